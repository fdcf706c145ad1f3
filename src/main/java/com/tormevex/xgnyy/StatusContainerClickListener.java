/*
 * On a tap on the course home header's status container, opens FragmentHostActivity showing
 * IndexFragment; the fragment is named by its class so the host can instantiate it.
 */
package com.tormevex.xgnyy;

import android.view.View;

/**
 * Opens the grouped daily list.
 */
class StatusContainerClickListener implements View.OnClickListener {
    final XgnyyIndexFragment fragment;

    StatusContainerClickListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentHostActivity.open(fragment.getActivity(), IndexFragment.class);
    }
}
