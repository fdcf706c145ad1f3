/*
 * Reports native ad events on the menu screen to MonitorDataMan: impressions and clicks each send
 * the ad's creative id as text, with a tag naming the event.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.http.MonitorDataMan;
import com.tormevex.sdk.nativeads.NativeResponse;
import com.tormevex.sdk.nativeads.TataNative;

class MenuAdEventListener implements TataNative.TataNativeEventListener {
    final NewTataActicleMenuActivity activity;

    MenuAdEventListener(NewTataActicleMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeImpression(View nativeView, NativeResponse adinfo) {
        String mc = "" + adinfo.getCreativeId();
        // The tag is the only difference between the two callbacks.
        MonitorDataMan.getDataMan().transfer(mc, "etata-menu-impress");
    }

    @Override
    public void onNativeClick(View nativeView, NativeResponse adinfo) {
        String mc = "" + adinfo.getCreativeId();
        MonitorDataMan.getDataMan().transfer(mc, "etata-menu-click");
    }
}
