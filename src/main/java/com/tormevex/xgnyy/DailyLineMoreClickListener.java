package com.tormevex.xgnyy;

import android.view.View;

/**
 * Opens the today screen.
 */
class DailyLineMoreClickListener implements View.OnClickListener {
    final OXgnyyIndexFragment fragment;

    DailyLineMoreClickListener(OXgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentHostActivity.open(fragment.getActivity(), DailyIndexFragment.class);
    }
}
