/*
 * Reports impressions and clicks of native ads on the index page to the monitoring data manager,
 * keyed by each ad's creative id.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.http.MonitorDataMan;
import com.tormevex.sdk.nativeads.NativeResponse;
import com.tormevex.sdk.nativeads.TataNative;

class IndexNativeAdListener implements TataNative.TataNativeEventListener {
    final DailyIndexFragment fragment;

    IndexNativeAdListener(DailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeImpression(View nativeView, NativeResponse adinfo) {

        // Concatenating with an empty string turns the creative id into text, whatever its type.
        String mc = "" + adinfo.getCreativeId();
        MonitorDataMan.getDataMan().transfer(mc, "etata-index-impress");

    }

    @Override
    public void onNativeClick(View nativeView, NativeResponse adinfo) {

        String mc = "" + adinfo.getCreativeId();
        // Clicks use a different tag from impressions, so the two counts stay apart.
        MonitorDataMan.getDataMan().transfer(mc, "etata-index-click");
    }
}
