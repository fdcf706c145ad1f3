// Stand-in for the Tata ad SDK (com.tormevex.sdk.nativeads): an ad request; the network never has
// an ad, so the listener hears that none came.
package com.tormevex.sdk.nativeads;

import android.content.Context;
import android.view.View;

public class TataNative {
    private final TataNativeNetworkListener listener;

    public TataNative(Context context, String product, TataNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeRequest() {
        listener.onNativeFail("no ad");
    }

    public interface TataNativeNetworkListener {
        void onNativeLoad(NativeResponse response);

        void onNativeFail(String reason);
    }

    public interface TataNativeEventListener {
        void onNativeImpression(View view, NativeResponse response);

        void onNativeClick(View view, NativeResponse response);
    }
}
