/*
 * Sends the user from the daily index fragment's activity to the listening query screen when a
 * view is clicked.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.listen.ListenForwardHelper;

class ListenClickListener implements View.OnClickListener {
    final DailyIndexFragment fragment;

    ListenClickListener(DailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ListenForwardHelper.toListenQuery(fragment.getActivity());
    }
}
