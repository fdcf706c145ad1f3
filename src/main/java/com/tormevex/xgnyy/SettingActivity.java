/*
 * Shows the app's settings screen: four toggles backed by stored preferences, cache clearing,
 * update checking and download, logout, feedback and market links. Each toggle is loaded from
 * SuperDataMan before its change listener is attached, and onResume reloads all four and checks
 * for an update again. Update results come back through SettingUpdateCheckListener, which is given
 * this activity. appUpdate and appData are the state shared by the display, dialog and download
 * methods.
 */
package com.tormevex.xgnyy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tormevex.appupdate.AppDData;
import com.tormevex.appupdate.AppDownload;
import com.tormevex.appupdate.AppUpdate;
import com.tormevex.appupdate.AppUpdateDataMan;
import com.tormevex.base.ETActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.util.AndroidUtils;
import com.tormevex.base.util.DialogUtils;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.user.UserDataMan;
import com.umeng.message.PushAgent;

public class SettingActivity extends ETActivity {
    PushAgent pushAgent;
    ToggleButton toggleBackground;

    ToggleButton togglePush;
    ToggleButton togglePlayClose;
    private ToggleButton toggle2g;
    AppUpdate appUpdate;
    private TextView updateInfo;
    private View clearCacheBtn;
    private View updateAppBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_xgnyy);

        // Defaults differ per preference: 2G and background play start off, while close-after-play
        // and push start on when nothing is stored.
        toggle2g = (ToggleButton) this.findViewById(R.id.togg1);
        toggle2g.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_2G, false));
        // The listener is attached after setChecked, so loading the stored value here does not
        // fire it.
        toggle2g.setOnCheckedChangeListener(new SettingActivity2gCheckListener(this));

        togglePlayClose = (ToggleButton) this.findViewById(R.id.togg2);
        togglePlayClose.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, true));
        togglePlayClose.setOnCheckedChangeListener(new SettingPlayCloseCheckListener(this));

        toggleBackground = (ToggleButton) this.findViewById(R.id.togg3);
        toggleBackground.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, false));
        toggleBackground.setOnCheckedChangeListener(new SettingPlayBackgroundCheckListener(this));

        pushAgent = PushAgent.getInstance(this);
        togglePush = (ToggleButton) this.findViewById(R.id.togg4);
        togglePush.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PUSH, true));
        togglePush.setOnCheckedChangeListener(new SettingPushCheckListener(this));

        updateAppBtn = findViewById(R.id.updateAppBtn);
        updateInfo = (TextView) findViewById(R.id.updateInfo);
        clearCacheBtn = findViewById(R.id.clearCacheBtn);
        clearCacheBtn.setOnClickListener(new SettingClearDownloadClickListener(this));
        updateAppBtn.setOnClickListener(new SettingRetryUpdateClickListener(this));
        View exitBtn = findViewById(R.id.exitBtn);
        exitBtn.setOnClickListener(new SettingLogoutClickListener(this));
        // The exit button becomes visible only when a user is logged in; otherwise it keeps the
        // visibility set in the layout.
        if (UserDataMan.getUserDataMan().getUser() != null)
            exitBtn.setVisibility(View.VISIBLE);

        findViewById(R.id.toAdviceBtn).setOnClickListener(new SettingOpenSettingsClickListener(this));
        findViewById(R.id.toMarketBtn).setOnClickListener(new SettingMarketClickListener(this));
    }

    public void checkUpdate() {
        // Called on every resume, so returning to this screen always asks for update data again.
        AppUpdateDataMan.getAppUpdateDataMan().listAppUpdate(new SettingUpdateCheckListener(this));
    }


    public void toAbout(View v) {
        com.tormevex.settings.SettingsLauncher.openAbout(SettingActivity.this);
    }

    public void showUpdateInfo() {
        // Nothing is shown until appUpdate holds data. With data, the label shows either the new
        // version name or the up-to-date text, depending on AndroidUtils.isUpdate for its version
        // code.
        if (appUpdate != null) {
            int newVersionCode = appUpdate.getVerCode();
            String newVersionDes = appUpdate.getVer();
            if (AndroidUtils.isUpdate(newVersionCode, this)) {
                updateInfo.setText("发现新版本" + newVersionDes);
            } else {
                updateInfo.setText("已是最新版本");
            }
        }
    }

    public void onUpdateReceived(AppUpdate au) {
        // A dialog appears only when AndroidUtils.isUpdate accepts the received version code. Here
        // it is not limited to once a day.
        if (AndroidUtils.isUpdate(au.getVerCode(), this)) {
            showUpdateDialog(au);
        }
    }

    private void showUpdateDialog(final AppUpdate au) {
        DialogUtils.showConfirmNormalDia("发现新版本：" + au.getTitle() + " " + au.getVerCode(), au.getRemark(), "升级", "取消", SettingActivity.this,
                new SettingUpdateClickListener(this, au));
    }


    private AppDData appData;

    public void downloadApp(String url) {
        // A second tap while the current AppDData reports isDownloading only shows a toast;
        // otherwise a new download record replaces the old one.
        if (appData != null && appData.isDownloading()) {
            ToastUtils.show(SettingActivity.this, "已在下载了，请稍后!");
        } else {
            appData = new AppDData(appUpdate.getUrl(), "新概念英语");
            AppDownload appDown = new AppDownload(this, appData);
            appDown.startDownload();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads use the same defaults as onCreate. Because a CompoundButton calls its listener
        // whenever its checked state changes, a stored value that differs from the toggle's state
        // runs that toggle's listener here.
        toggle2g.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_2G, false));
        togglePlayClose.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, true));
        toggleBackground.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, false));
        togglePush.setChecked(SuperDataMan.getPref(SuperDataMan.SETTING_PUSH, true));
        checkUpdate();
    }
}
