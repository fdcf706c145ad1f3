package com.tormevex.xgnyy;

import com.tormevex.base.http.HttpModuleHandleListener;

/** The splash asks for the ad slots; AdMgr keeps what comes, so nothing is left to do here. */
class AdConfigLoadListener implements HttpModuleHandleListener {
    final MainActivity activity;

    AdConfigLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {

    }
}
