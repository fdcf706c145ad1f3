/*
 * Receives the result of the update check. onComplete stores the AppUpdate on the activity, shows
 * its info and passes it to onUpdateReceived; failures are ignored.
 */
package com.tormevex.xgnyy;

import com.tormevex.appupdate.AppUpdate;
import com.tormevex.base.http.HttpModuleHandleListener;

class SettingUpdateCheckListener implements HttpModuleHandleListener {
    final SettingActivity activity;

    SettingUpdateCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        // Stored on the activity so that a later tap handled by SettingRetryUpdateClickListener
        // can deliver it again.
        activity.appUpdate = (AppUpdate) m;
        activity.showUpdateInfo();
        activity.onUpdateReceived(activity.appUpdate);
    }
}
