/*
 * Flips the favourite mark of the radio on show, keyed by its id string, then has the screen
 * redraw the mark so it matches the stored state.
 */
package com.tormevex.tradio;

import android.view.View;

import com.tormevex.ebase.data.RadioDataMan;

class RadioFavorClickListener implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioFavorClickListener(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RadioDataMan.getDataMan().toggleFavor(String.valueOf(activity.radio.getId()));
        activity.refreshFavor();
    }
}
