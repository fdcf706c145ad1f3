/*
 * Handles the server reply for a menu's article list on NewTataActicleMenuActivity: both outcomes
 * stop the pull-to-refresh spinner, and success hands the list to showArticles before scanning it.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.ebase.data.TataActicle;

import java.util.List;

/**
 * Shows the menu's articles from the server; the download button shows when they hold a listen
 * article.
 */
class MenuActicleLoadListener implements HttpModuleHandleListener {
    final NewTataActicleMenuActivity activity;

    MenuActicleLoadListener(NewTataActicleMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onComplete(Object t, Object m) {
        activity.refreshLayout.setRefreshing(false);
        List<TataActicle> acticles = (List<TataActicle>) m;
        activity.showArticles(acticles);
        // showArticles has already run even for a null list; only the scan is skipped.
        if (acticles == null) {
            return;
        }
        for (TataActicle acticle : acticles) {
            if (acticle.isListen()) {
                // The first listen article is enough, so the loop stops there; the button is never
                // hidden here, so it stays visible after an earlier load showed it.
                activity.downloadButton.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
