/*
 * On each tap, shows TimerSettingUtils' timer setting dialog from the settings fragment's
 * activity; the listener holds only the fragment and keeps no timer state.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.ebase.basic.TimerSettingUtils;

/**
 * Behaves the same as SettingListTimerClickListener: shows the timer setting dialog.
 */
class SettingListTimerTextClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListTimerTextClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TimerSettingUtils.showTimerSettingDialog(fragment.getActivity());
    }
}
