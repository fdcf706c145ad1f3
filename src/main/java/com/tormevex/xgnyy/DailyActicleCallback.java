/*
 * Stops the category screen's refresh spinner whether the load fails or succeeds. On success it
 * shows the answer, cast to an article list.
 */
package com.tormevex.xgnyy;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.ebase.data.TataActicle;

import java.util.List;

class DailyActicleCallback implements HttpModuleHandleListener {
    final CategoryActicleActivity activity;

    DailyActicleCallback(CategoryActicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {
        activity.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onComplete(Object t, Object m) {
        activity.swipeContainer.setRefreshing(false);
        activity.showList((List<TataActicle>) m);
    }
}
