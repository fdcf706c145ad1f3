/*
 * Opens the settings screen through SettingsHelper, with the hosting SettingActivity as the
 * context argument.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.settings.SettingsHelper;

class SettingOpenSettingsClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingOpenSettingsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingsHelper.open(activity);
    }
}
