/*
 * Play button handler: it toggles the shared ListenMgr player first, then relabels the button from
 * the player's new state.
 */
package com.tormevex.listen;

import android.view.View;

class ListenPlayClickListener implements View.OnClickListener {
    final ListenerBrowserActivity activity;

    ListenPlayClickListener(ListenerBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListenMgr.togglePlay();
        activity.refreshPlay();
    }
}
