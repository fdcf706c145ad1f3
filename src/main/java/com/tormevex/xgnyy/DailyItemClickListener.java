/*
 * Maps a tapped row of the ad-mixed daily list back to an article, then opens either its category
 * list or the article itself.
 */
package com.tormevex.xgnyy;

import android.view.View;
import android.widget.AdapterView;

import com.tormevex.ebase.data.TataActicle;

class DailyItemClickListener implements AdapterView.OnItemClickListener {
    final NewDailyIndexFragment fragment;

    DailyItemClickListener(NewDailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Position 0 is the header; a title row (id -1) opens its category's list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // First subtracts one to skip the header, then undoes the ad rows with
        // getOriginalPosition, then looks up the article. getArticle gives null outside the rows,
        // so such taps do nothing.
        TataActicle act = fragment.adapter.getArticle(fragment.adAdapter.getOriginalPosition(position - 1));
        if (act != null) {
            if (act.getId() == -1) {
                LaunchHelper.openTypeList(fragment.getActivity(), act.getType(), act.getTitle());
            } else {
                fragment.openArticle(act);
            }
        }
    }
}
