package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.http.ThreadHelper;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebase.data.Radio;
import com.tormevex.ebase.data.RadioDataMan;
import com.tormevex.listen.ListenMgr;

/**
 * Finds what the play panel reopens (the current listen article, else the last radio) and shows
 * its title; with neither the panel is hidden.
 */
class TabhomeRefreshTask implements ThreadHelper.ThreadListener {
    final Tabhome tabhome;

    TabhomeRefreshTask(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public Object getInput() {
        ListenActicle acticle = ListenMgr.getCurrent();
        if (acticle != null) {
            return acticle.getTitle();
        }
        Radio radio = RadioDataMan.getDataMan().getLastRadio();
        return radio == null ? null : radio.getName();
    }

    @Override
    public void onResult(Object result) {
        if (result == null) {
            tabhome.playPanel.setVisibility(View.GONE);
        } else {
            tabhome.playPanel.setVisibility(View.VISIBLE);
            tabhome.playTitle.setText((String) result);
            tabhome.startPlayAnimation();
        }
    }
}
