/*
 * Hands the fragment's hosting activity to TimerSettingUtils. getActivity returns null while the
 * fragment is detached, and this code passes that value on unchecked.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.ebase.basic.TimerSettingUtils;

/**
 * Shows the timer setting dialog, exactly as SettingListTimerTextClickListener does.
 */
class SettingListTimerClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListTimerClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TimerSettingUtils.showTimerSettingDialog(fragment.getActivity());
    }
}
