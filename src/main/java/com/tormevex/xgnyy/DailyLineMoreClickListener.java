/*
 * Hosts DailyIndexFragment in the generic fragment host screen, started from the fragment's
 * activity.
 */
package com.tormevex.xgnyy;

import android.view.View;

/**
 * Opens the today screen.
 */
class DailyLineMoreClickListener implements View.OnClickListener {
    final XgnyyIndexFragment fragment;

    DailyLineMoreClickListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentHostActivity.open(fragment.getActivity(), DailyIndexFragment.class);
    }
}
