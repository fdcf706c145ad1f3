/*
 * Shows an about dialog built from the package manager, with the app's label as its title and its
 * version name in the message.
 */
package com.tormevex.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The about dialog: the app's name and version.
 */
public class SettingsLauncher {

    public static void openAbout(Context context) {
        PackageManager pm = context.getPackageManager();
        String version = "";
        try {
            // A package that cannot be found leaves version empty, so the message shows only the
            // version prefix.
            version = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A null listener on the positive button means the button only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(context.getApplicationInfo().loadLabel(pm))
                .setMessage("版本 " + version)
                .setPositiveButton("确定", null)
                .show();
    }
}
