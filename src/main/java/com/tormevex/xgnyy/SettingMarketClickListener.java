/*
 * Opens the app market through MarketHelper, passing the settings activity as the context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.market.MarketHelper;

class SettingMarketClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingMarketClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MarketHelper.openMarket(activity);
    }
}
