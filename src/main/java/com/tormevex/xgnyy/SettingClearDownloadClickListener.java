/*
 * Clears downloaded listen content by deleting the files and then the download records kept by
 * ListenDataMan. It then shows a confirmation toast, using the settings activity as the toast's
 * context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.util.ToastUtils;
import com.tormevex.listen.FileDownload;
import com.tormevex.listen.ListenDataMan;

class SettingClearDownloadClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingClearDownloadClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileDownload.removeListenFiles();
        ListenDataMan.getListenDataMan().removeAllDownloadListen();
        ToastUtils.show(activity, "已清除");
    }
}
