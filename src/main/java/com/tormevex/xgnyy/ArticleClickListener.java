/*
 * Opens one fixed article on click, reaching the fragment through the pager adapter it was built
 * with.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.ebase.data.TataActicle;

class ArticleClickListener implements View.OnClickListener {
    final DailyIndexFragment.DailyIndexPagerAdapter holder;
    private final TataActicle article;

    ArticleClickListener(DailyIndexFragment.DailyIndexPagerAdapter holder, TataActicle acticle) {
        this.holder = holder;
        article = acticle;
    }

    @Override
    public void onClick(View v) {
        // The article is bound when the listener is built, so each clicked view needs its own
        // listener.
        holder.fragment.openArticle(article);
    }
}
