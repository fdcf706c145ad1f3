/*
 * Opens the message list screen from the settings fragment, using the fragment's hosting activity
 * as context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.msg.MsgForwardHelper;

class SettingListMsgClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListMsgClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MsgForwardHelper.toMsgListActivity(fragment.getActivity());
    }
}
