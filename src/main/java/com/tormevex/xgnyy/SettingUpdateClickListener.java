/*
 * Starts the app download for the update captured at construction. The name is the title and
 * version code joined by a space, for example "Title 42".
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.appupdate.AppUpdate;

class SettingUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    private final AppUpdate update;

    SettingUpdateClickListener(SettingActivity activity, AppUpdate update) {
        this.activity = activity;

        this.update = update;
    }

    @Override
    public void onClick(View v) {
        String name = update.getTitle() + " " + update.getVerCode();
        activity.downloadApp(name);
    }
}
