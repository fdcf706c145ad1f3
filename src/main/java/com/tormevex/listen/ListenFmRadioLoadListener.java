/*
 * Passes the server's radio list to the FM page, whose showRadios keeps it and rebuilds the rows.
 */
package com.tormevex.listen;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.ebase.data.Radio;

import java.util.List;

/**
 * Shows the radios the server sent in the FM page.
 */
class ListenFmRadioLoadListener implements HttpModuleHandleListener {
    final ListenFmCategoryFragment fragment;

    ListenFmRadioLoadListener(ListenFmCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        // The result is cast unchecked to a radio list.
        fragment.showRadios((List<Radio>) m);
    }
}
