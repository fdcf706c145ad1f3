/*
 * Takes the comment count for the radio screen and writes it on the comment button. A failed
 * request leaves the button's text as it was.
 */
package com.tormevex.tradio;

import com.tormevex.base.http.HttpModuleHandleListener;

class RadioCommentCountListener implements HttpModuleHandleListener {
    final RadioNewBrowserActivity activity;

    RadioCommentCountListener(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        activity.commentBtn.setText(String.valueOf(m));
    }
}
