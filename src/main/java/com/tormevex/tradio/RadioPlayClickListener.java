package com.tormevex.tradio;

import android.view.View;

import de.greenrobot.event.EventBus;

class RadioPlayClickListener implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioPlayClickListener(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RadioMgr.togglePlay(activity);
        // The status and button follow at once rather than at the next tick.
        EventBus.getDefault().post("play");
    }
}
