/*
 * Opens the listen query screen from the index fragment, using the fragment's hosting activity as
 * context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.listen.ListenForwardHelper;

class XgnyyIndexListenQueryClickListener implements View.OnClickListener {
    final XgnyyIndexFragment fragment;

    XgnyyIndexListenQueryClickListener(XgnyyIndexFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        ListenForwardHelper.toListenQuery(fragment.getActivity());
    }
}
