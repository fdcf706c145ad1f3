/*
 * Logs the current user out, shows a toast, and finishes the settings activity, which returns the
 * user to the screen beneath it.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.util.ToastUtils;
import com.tormevex.user.UserDataMan;

class SettingLogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserDataMan.getUserDataMan().unLogin();
        ToastUtils.show("退出成功！");
        activity.finish();
    }
}
