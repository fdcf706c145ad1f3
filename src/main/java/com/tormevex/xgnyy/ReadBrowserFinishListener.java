/*
 * Lets Tabhome refresh its notices whenever the read browser calls finish; the context argument is
 * not used.
 */
package com.tormevex.xgnyy;

import android.content.Context;

import com.tormevex.read.ReadBrowserActivity;

class ReadBrowserFinishListener implements ReadBrowserActivity.ReadBrowserFinishListener {
    final Tabhome tabhome;

    ReadBrowserFinishListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void finish(Context context) {
        tabhome.refreshNotices();
    }
}
