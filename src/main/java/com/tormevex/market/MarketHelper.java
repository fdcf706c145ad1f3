package com.tormevex.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tormevex.base.UserConfig;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.util.DialogUtils;

/**
 * This app's page in the market, sharing the app, and the one-time request to rate it.
 */
public class MarketHelper {
    private static final String RATE_ASKED = "market_rate_asked";

    public static void openMarket(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, UserConfig.APP_NAME);
        intent.putExtra(Intent.EXTRA_TEXT, UserConfig.APP_NAME + " http://www.app.example/page.html");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Asks once whether to rate the app; yes opens the market page.
     */
    public static void afterUpdateCheck(Context context) {
        if (!SuperDataMan.getPref(RATE_ASKED, false)) {
            SuperDataMan.savePref(RATE_ASKED, true);
            DialogUtils.showConfirmNormalDia("给个好评", "喜欢" + UserConfig.APP_NAME + "吗？去应用市场给个好评吧！",
                    "去好评", "以后再说", context, new MarketRateClickListener(context));
        }
    }
}
