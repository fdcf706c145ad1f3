/*
 * Receives the result of the app update check: on success the response is cast to AppUpdate,
 * stored on Tabhome and passed to onUpdateChecked; a failure changes nothing.
 */
package com.tormevex.xgnyy;

import com.tormevex.appupdate.AppUpdate;
import com.tormevex.base.http.HttpModuleHandleListener;

class TabhomeUpdateCheckListener implements HttpModuleHandleListener {
    final Tabhome tabhome;

    TabhomeUpdateCheckListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        // Kept on the activity: downloadApp reads its url.
        tabhome.appUpdate = (AppUpdate) m;
        tabhome.onUpdateChecked(tabhome.appUpdate);
    }
}
