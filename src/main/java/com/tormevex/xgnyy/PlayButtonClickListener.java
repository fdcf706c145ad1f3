/*
 * Toggles playback through ListenMgr, then asks Tabhome to refresh its notices so the screen
 * follows the new play state.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.listen.ListenMgr;

class PlayButtonClickListener implements View.OnClickListener {
    final Tabhome tabhome;

    PlayButtonClickListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void onClick(View v) {
        ListenMgr.togglePlay();
        tabhome.refreshNotices();
    }
}
