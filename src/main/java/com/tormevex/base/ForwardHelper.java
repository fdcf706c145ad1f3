/*
 * Opens WebActivity with the given url and title as extras.
 */
package com.tormevex.base;

import android.content.Context;
import android.content.Intent;

public class ForwardHelper {

    public static void toWebActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
