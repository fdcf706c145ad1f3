/*
 * Gives one shared manager that fetches the update description and keeps a day stamp in the
 * preferences. isShowUpdateToday and setShowUpdateToday work on the same key, so the dialog can be
 * shown at most once per calendar day.
 */
package com.tormevex.appupdate;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Asks the server for the latest version; remembers the day the update dialog was last shown.
 */
public class AppUpdateDataMan extends SuperDataMan {
    private static final String SHOW_UPDATE_DAY = "show_update_day";
    /**
     * Built when the class loads; every caller gets this one instance.
     */
    private static AppUpdateDataMan dataMan = new AppUpdateDataMan();

    public static AppUpdateDataMan getAppUpdateDataMan() {
        return dataMan;
    }

    public void listAppUpdate(HttpModuleHandleListener listener) {
        // On success the listener gets an AppUpdate as m and "app/update.json" as t.
        load("app/update.json", objectParser(AppUpdate.class), listener);
    }

    /**
     * The day is formatted in the device's default time zone, and an empty stored value never
     * equals it.
     */
    public boolean isShowUpdateToday() {
        return today().equals(getPref(SHOW_UPDATE_DAY, ""));
    }

    public void setShowUpdateToday() {
        savePref(SHOW_UPDATE_DAY, today());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
