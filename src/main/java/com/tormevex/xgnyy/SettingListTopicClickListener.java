/*
 * Opens the topic screen from the settings fragment, using the fragment's hosting activity as
 * context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.quanzi.QuanziForwardHelper;

class SettingListTopicClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListTopicClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuanziForwardHelper.toTopicActivity(fragment.getActivity());
    }
}
