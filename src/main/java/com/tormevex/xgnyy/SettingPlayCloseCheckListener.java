/*
 * Works as the counterpart of the background-play rule. Turning the close switch off also unchecks
 * background play and stores both preferences as false, while turning it on stores only
 * SETTING_PLAY_CLOSE.
 */
package com.tormevex.xgnyy;

import android.widget.CompoundButton;

import com.tormevex.base.http.SuperDataMan;

class SettingPlayCloseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingPlayCloseCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_CLOSE, true);
        } else {
            activity.toggleBackground.setChecked(false);
            SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, false);
            SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_CLOSE, false);
        }
    }
}
