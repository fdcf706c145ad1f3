/*
 * On each tap, opens the word book menu screen through WordBookForwardHelper, with the settings
 * fragment's host activity as context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.rwordbook.WordBookForwardHelper;

class SettingListWordbookClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListWordbookClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WordBookForwardHelper.toWordBookMenuActivity(fragment.getActivity());
    }
}
