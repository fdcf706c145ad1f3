/*
 * Ties the background-play switch to the play-close switch. Turning background play on also checks
 * the close switch and stores both preferences as true.
 */
package com.tormevex.xgnyy;

import android.widget.CompoundButton;

import com.tormevex.base.http.SuperDataMan;

class SettingPlayBackgroundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingPlayBackgroundCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.togglePlayClose.setChecked(true);
            SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, true);
            SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_CLOSE, true);
        } else {
            // Turning background play off stores only that preference and leaves the close switch
            // and its preference as they are.
            SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, false);
        }
    }
}
