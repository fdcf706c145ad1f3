package com.tormevex.xgnyy;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final NewTataActicleMenuActivity activity;

    DownloadClickListener(NewTataActicleMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toDownload();
    }
}
