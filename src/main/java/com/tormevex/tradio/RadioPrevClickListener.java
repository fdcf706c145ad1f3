/*
 * Moves the player screen to the radio before the current one in the data manager's order, by
 * reopening the screen with that neighbour.
 */
package com.tormevex.tradio;

import android.view.View;

import com.tormevex.ebase.data.RadioDataMan;

class RadioPrevClickListener implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioPrevClickListener(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // open does nothing at either end of the list.
        RadioNewBrowserActivity.open(RadioDataMan.getDataMan().getNeighbour(activity.radio, -1), activity);
    }
}
