/*
 * Passes the finish report of BaikeDetailActivity to Tabhome, which refreshes its notices at that
 * moment.
 */
package com.tormevex.xgnyy;

import android.content.Context;

import com.tormevex.baike.BaikeDetailActivity;

class BaikeDetailFinishListener implements BaikeDetailActivity.BaikeDetailFinishListener {
    final Tabhome tabhome;

    BaikeDetailFinishListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void finish(Context context) {
        tabhome.refreshNotices();
    }
}
