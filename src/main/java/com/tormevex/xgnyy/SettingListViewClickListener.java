package com.tormevex.xgnyy;

import android.view.View;

class SettingListViewClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListViewClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Delegates to onProfileClick, passing the clicked view through unchanged.
        fragment.onProfileClick(v);
    }
}
