/*
 * Passes the search button tap, with its view, to the daily fragment's openSearch.
 */
package com.tormevex.xgnyy;

import android.view.View;

class DailyQueryClickListener implements View.OnClickListener {
    final NewDailyIndexFragment fragment;

    DailyQueryClickListener(NewDailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openSearch(v);
    }
}
