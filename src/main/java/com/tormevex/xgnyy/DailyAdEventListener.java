/*
 * Reports each daily-list ad impression and click to the monitor data manager, naming the event
 * and the ad's creative id.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.http.MonitorDataMan;
import com.tormevex.sdk.nativeads.NativeResponse;
import com.tormevex.sdk.nativeads.TataNative;

class DailyAdEventListener implements TataNative.TataNativeEventListener {
    final NewDailyIndexFragment fragment;

    DailyAdEventListener(NewDailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeImpression(View nativeView, NativeResponse adinfo) {
        // Concatenating with "" turns the creative id into a string whatever its type; for
        // example, 42 becomes "42".
        String mc = "" + adinfo.getCreativeId();
        MonitorDataMan.getDataMan().transfer(mc, "etata-daily-impress");
    }

    @Override
    public void onNativeClick(View nativeView, NativeResponse adinfo) {
        String mc = "" + adinfo.getCreativeId();
        MonitorDataMan.getDataMan().transfer(mc, "etata-daily-click");
    }
}
