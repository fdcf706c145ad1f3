package com.tormevex.xgnyy;

import com.tormevex.sdk.nativeads.NativeResponse;
import com.tormevex.sdk.nativeads.TataNative;

/** Keeps the splash ad that came; without one the countdown still opens the main screen. */
class SplashAdListener implements TataNative.TataNativeNetworkListener {
    final MainActivity activity;

    SplashAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeLoad(NativeResponse response) {
        activity.nativeResponse = response;
    }

    @Override
    public void onNativeFail(String reason) {

    }
}
