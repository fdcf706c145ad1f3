package com.tormevex.tradio;

import android.view.View;

import com.tormevex.ebase.data.RadioDataMan;

class RadioNewBrowserActivity$9 implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioNewBrowserActivity$9(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // open does nothing at either end of the list.
        RadioNewBrowserActivity.open(RadioDataMan.getDataMan().getNeighbour(activity.news, 1), activity);
    }
}
