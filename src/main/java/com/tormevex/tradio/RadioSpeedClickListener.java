/*
 * Cycles the play speed and toasts the new value. For example, from 1x a tap shows "1.25x", and
 * the step after 0.75 wraps back to "1.0x".
 */
package com.tormevex.tradio;

import android.view.View;

import com.tormevex.base.util.ToastUtils;

class RadioSpeedClickListener implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioSpeedClickListener(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.show(activity, "播放速度 " + RadioMgr.stepSpeed() + "x");
    }
}
