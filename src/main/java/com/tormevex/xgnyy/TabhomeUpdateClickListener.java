/*
 * Binds one AppUpdate to a view: each tap passes that update's url to Tabhome.downloadApp,
 * whatever update Tabhome has stored since.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.appupdate.AppUpdate;

class TabhomeUpdateClickListener implements View.OnClickListener {
    final Tabhome tabhome;

    private final AppUpdate update;

    TabhomeUpdateClickListener(Tabhome tabhome, AppUpdate update) {
        this.tabhome = tabhome;

        this.update = update;
    }

    @Override
    public void onClick(View v) {
        tabhome.downloadApp(update.getUrl());
    }
}
