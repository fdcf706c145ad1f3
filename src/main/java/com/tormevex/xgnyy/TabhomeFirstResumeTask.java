/*
 * A Runnable that hides Tabhome's prevLoading view by setting it to GONE, which also frees its
 * layout space.
 */
package com.tormevex.xgnyy;

import android.view.View;

class TabhomeFirstResumeTask implements Runnable {
    final Tabhome tabhome;

    TabhomeFirstResumeTask(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void run() {
        tabhome.prevLoading.setVisibility(View.GONE);
    }
}
