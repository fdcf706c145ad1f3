package com.tormevex.xgnyy;

import android.view.View;

/**
 * Opens the article of the daily line shown, by its type.
 */
class DailyLineDetailClickListener implements View.OnClickListener {
    final XgnyyIndexFragment fragment;

    DailyLineDetailClickListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        XgnyyIndexFragment.openArticle(fragment.dailyLine, fragment.getActivity());
    }
}
