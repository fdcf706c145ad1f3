/*
 * Sends the stored update info to onUpdateReceived again. It does nothing until an update check
 * has stored appUpdate on the activity.
 */
package com.tormevex.xgnyy;

import android.view.View;

class SettingRetryUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingRetryUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.appUpdate != null) {
            activity.onUpdateReceived(activity.appUpdate);
        }
    }
}
