package com.tormevex.tradio;

import com.tormevex.base.http.HttpModuleHandleListener;

class RadioNewBrowserActivity$1 implements HttpModuleHandleListener {
    final RadioNewBrowserActivity activity;

    RadioNewBrowserActivity$1(RadioNewBrowserActivity activity) {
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
