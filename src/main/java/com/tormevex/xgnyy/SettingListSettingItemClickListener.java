/*
 * Forwards each click to the settings fragment's onProfileClick, passing the clicked view along
 * unchanged.
 */
package com.tormevex.xgnyy;

import android.view.View;

class SettingListSettingItemClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListSettingItemClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onProfileClick(v);
    }
}
