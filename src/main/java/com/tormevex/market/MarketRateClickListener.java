/*
 * Positive button of the rate dialog: it opens this app's market page with the context the dialog
 * was built with.
 */
package com.tormevex.market;

import android.content.Context;
import android.view.View;

class MarketRateClickListener implements View.OnClickListener {
    final Context context;

    MarketRateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MarketHelper.openMarket(context);
    }
}
