/*
 * Opens the article behind a tapped row in the category article list, looking it up in the
 * activity's adapter by the row position.
 */
package com.tormevex.xgnyy;

import android.view.View;
import android.widget.AdapterView;

import com.tormevex.ebase.data.TataActicle;

class CategoryActicleItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryActicleActivity activity;

    CategoryActicleItemClickListener(CategoryActicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TataActicle tataActicle = activity.adapter.getArticle(position);
        // A position with no article gives null, and the tap is then ignored.
        if (tataActicle != null) {
            activity.openActicle(tataActicle);
        }
    }
}
