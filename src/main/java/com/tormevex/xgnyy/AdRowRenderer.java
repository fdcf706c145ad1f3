package com.tormevex.xgnyy;

import com.tormevex.sdk.nativeads.TataNativeAdRenderer;
import com.tormevex.sdk.nativeads.ViewBinder;

/** Draws the ad rows of the daily lists with the ad_row layout. */
class AdRowRenderer extends TataNativeAdRenderer {

    AdRowRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }
}
