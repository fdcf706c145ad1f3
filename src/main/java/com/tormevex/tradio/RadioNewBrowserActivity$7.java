package com.tormevex.tradio;

import android.view.View;

import com.tormevex.base.util.ToastUtils;

class RadioNewBrowserActivity$7 implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioNewBrowserActivity$7(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.show(activity, "播放速度 " + RadioMgr.stepSpeed() + "x");
    }
}
