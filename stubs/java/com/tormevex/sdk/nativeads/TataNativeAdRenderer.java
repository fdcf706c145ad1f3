// Stand-in for the Tata ad SDK (com.tormevex.sdk.nativeads): draws ad rows with a ViewBinder's layout.
package com.tormevex.sdk.nativeads;

public class TataNativeAdRenderer {
    protected final ViewBinder viewBinder;

    public TataNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
