/*
 * Turns a tap on an index row into opening either one article or a list of articles of its type.
 */
package com.tormevex.xgnyy;

import android.view.View;
import android.widget.AdapterView;

import com.tormevex.ebase.data.TataActicle;

class IndexItemClickListener implements AdapterView.OnItemClickListener {
    final DailyIndexFragment fragment;

    IndexItemClickListener(DailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The row is reduced by one (row 3 becomes 2), then mapped through the ad adapter to an
        // article index.
        TataActicle act = fragment.articleAdapter.getArticle(fragment.adAdapter.getOriginalPosition(position - 1));
        if (act != null) {
            // An id of -1 routes to a list for the article's type and title rather than to one
            // article.
            if (act.getId() == -1) {
                LaunchHelper.openTypeList(fragment.getActivity(), act.getType(),
                        act.getTitle());
            } else {
                fragment.openArticle(act);
            }
        }
    }
}
