/*
 * Receives the daily menus for the daily page, stops its refresh spinner first, then hands the
 * menus to the fragment to show.
 */
package com.tormevex.xgnyy;

import com.tormevex.ebase.basic.GetTypeActiclesListener;
import com.tormevex.ebase.data.TataActicleMenu;

import java.util.List;

class DailyActicleLoadListener implements GetTypeActiclesListener {
    final NewDailyIndexFragment fragment;

    DailyActicleLoadListener(NewDailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void listArticle(List<TataActicleMenu> menus) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.showMenuArticles(menus);
    }
}
