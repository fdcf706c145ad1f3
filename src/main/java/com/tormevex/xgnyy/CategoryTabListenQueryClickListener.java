/*
 * Sends the user from the category tab to the listen query screen, using the fragment's hosting
 * activity as the launch context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.listen.ListenForwardHelper;

class CategoryTabListenQueryClickListener implements View.OnClickListener {
    final CategoryTabFragment fragment;

    CategoryTabListenQueryClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ListenForwardHelper.toListenQuery(fragment.getActivity());
    }
}
