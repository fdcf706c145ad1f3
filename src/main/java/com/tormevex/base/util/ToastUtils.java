/*
 * Shows short toasts, by default on the application context kept in SuperDataMan.
 */
package com.tormevex.base.util;

import android.content.Context;
import android.widget.Toast;

import com.tormevex.base.http.SuperDataMan;

public class ToastUtils {

    public static void show(String text) {
        // SuperDataMan.context must already be set, so this works from anywhere once the
        // application has started.
        show(SuperDataMan.context, text);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
