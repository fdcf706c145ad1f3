/*
 * Stores the 2G switch. Each change of its checked state writes the new boolean to the SETTING_2G
 * preference, so the stored value follows the switch.
 */
package com.tormevex.xgnyy;

import android.widget.CompoundButton;

import com.tormevex.base.http.SuperDataMan;

class SettingActivity2gCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingActivity2gCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SuperDataMan.savePref(SuperDataMan.SETTING_2G, true);
        } else {
            SuperDataMan.savePref(SuperDataMan.SETTING_2G, false);
        }
    }
}
