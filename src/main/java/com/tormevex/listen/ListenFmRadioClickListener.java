package com.tormevex.listen;

import android.view.View;
import android.widget.AdapterView;

import com.tormevex.tradio.RadioNewBrowserActivity;

/**
 * Opens the radio player with the radio tapped in the FM page.
 */
class ListenFmRadioClickListener implements AdapterView.OnItemClickListener {
    final ListenFmCategoryFragment fragment;

    ListenFmRadioClickListener(ListenFmCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RadioNewBrowserActivity.open(fragment.radios.get(position), fragment.getActivity());
    }
}
