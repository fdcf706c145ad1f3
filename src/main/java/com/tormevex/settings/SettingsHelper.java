/*
 * Builds a package URI from this app's package name, so the system settings open at this app's own
 * detail page rather than a general list.
 */
package com.tormevex.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's settings page of this app.
 */
public class SettingsHelper {

    public static void open(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
