package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.listen.ListenMgr;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.tradio.RadioNewBrowserActivity;

/**
 * Reopens the current listen article, or the last radio when no listen article is current.
 */
class PlayPanelClickListener implements View.OnClickListener {
    final Tabhome tabhome;

    PlayPanelClickListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void onClick(View v) {
        ListenActicle acticle = ListenMgr.getCurrent();
        if (acticle != null) {
            ListenerBrowserActivity.openById(acticle.getId(), tabhome);
        } else {
            RadioNewBrowserActivity.openLast(tabhome);
        }
    }
}
