/*
 * Applies the push switch. Each change saves SETTING_PUSH and then enables or disables the
 * activity's push agent to match. The checked branch also sets togglePush to checked.
 */
package com.tormevex.xgnyy;

import android.widget.CompoundButton;

import com.tormevex.base.http.SuperDataMan;

class SettingPushCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingPushCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.togglePush.setChecked(true);
            SuperDataMan.savePref(SuperDataMan.SETTING_PUSH, true);
            activity.pushAgent.enable();
        } else {
            SuperDataMan.savePref(SuperDataMan.SETTING_PUSH, false);
            activity.pushAgent.disable();
        }
    }
}
