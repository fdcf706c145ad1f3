package com.tormevex.xgnyy;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped article by its type; the ad adapter maps the row back to the article.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final NewTataActicleMenuActivity activity;

    MenuItemClickListener(NewTataActicleMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openArticle(activity.adapter.getItem(activity.adAdapter.getOriginalPosition(position)));
    }
}
