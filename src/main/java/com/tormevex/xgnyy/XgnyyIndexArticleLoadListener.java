/*
 * Shows the first loaded article as the fragment's daily line. A null or empty list, or a failed
 * load, leaves the fragment unchanged.
 */
package com.tormevex.xgnyy;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.ebase.data.TataActicle;

import java.util.List;

class XgnyyIndexArticleLoadListener implements HttpModuleHandleListener {
    final XgnyyIndexFragment fragment;

    XgnyyIndexArticleLoadListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        List<TataActicle> list = (List<TataActicle>) m;
        // Only element 0 is used, and any later articles in the list are ignored.
        if (list != null && list.size() > 0) {
            fragment.showDailyLine(list.get(0));
        }
    }
}
