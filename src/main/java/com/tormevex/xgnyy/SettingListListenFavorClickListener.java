/*
 * Opens the listen favorites list from the settings fragment, using the fragment's hosting
 * activity as the launch context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.listen.ListenForwardHelper;

class SettingListListenFavorClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListListenFavorClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ListenForwardHelper.toListenFavorListActivity(fragment.getActivity());
    }
}
