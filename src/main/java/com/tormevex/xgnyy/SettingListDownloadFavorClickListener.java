/*
 * On each tap, opens PlainActivity with a fixed title, using the settings fragment's host activity
 * as context, so the fragment must be attached.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.PlainActivity;

class SettingListDownloadFavorClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListDownloadFavorClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PlainActivity.open(fragment.getActivity(), "我的下载");
    }
}
