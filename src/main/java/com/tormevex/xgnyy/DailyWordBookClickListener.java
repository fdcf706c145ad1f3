/*
 * Passes the word book button tap, with its view, to the fragment's onWordBookClick.
 */
package com.tormevex.xgnyy;

import android.view.View;

class DailyWordBookClickListener implements View.OnClickListener {
    final NewDailyIndexFragment fragment;

    DailyWordBookClickListener(NewDailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onWordBookClick(v);
    }
}
