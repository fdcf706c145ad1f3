/*
 * Lets Tabhome refresh its notices whenever the listen browser calls finish; the passed context is
 * ignored.
 */
package com.tormevex.xgnyy;

import android.content.Context;

import com.tormevex.listen.ListenerBrowserActivity;

class ListenBrowserFinishListener implements ListenerBrowserActivity.ListenerBrowserFinishListener {
    final Tabhome tabhome;

    ListenBrowserFinishListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void finish(Context context) {
        tabhome.refreshNotices();
    }
}
