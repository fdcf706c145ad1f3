/*
 * On each tap, opens the quanzi index screen through QuanziForwardHelper from the settings
 * fragment's activity, passing null as the second argument.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.quanzi.QuanziForwardHelper;

class SettingListCommunityClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListCommunityClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuanziForwardHelper.toQuanziIndexActivity(fragment.getActivity(), null);
    }
}
