/*
 * Static entry points that start this app's screens: each either builds an intent for its target
 * activity or delegates to PlainActivity.open with a fixed title, then starts it from the given
 * context.
 */
package com.tormevex.xgnyy;

import android.content.Context;
import android.content.Intent;

import com.tormevex.base.PlainActivity;

/**
 * Opens the app's own screens.
 */
public class LaunchHelper {

    /** The category list of code, titled title. */
    public static void openTypeList(Context context, String code, String title) {
        // The title is sent under the extra key "category", not "title".
        context.startActivity(new Intent(context, CategoryActicleActivity.class)
                .putExtra("code", code).putExtra("category", title));
    }

    public static void openHelp(Context context) {
        PlainActivity.open(context, "帮助");
    }

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, Tabhome.class));
    }

    public static void openSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
