/*
 * On click, forwards from the daily index fragment's activity to the word book menu screen.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.rwordbook.WordBookForwardHelper;

class WordBookClickListener implements View.OnClickListener {
    final DailyIndexFragment fragment;

    WordBookClickListener(DailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WordBookForwardHelper.toWordBookMenuActivity(fragment.getActivity());
    }
}
