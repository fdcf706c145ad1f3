package com.tormevex.appupdate;

/**
 * One APK download: the url it comes from, the name it is saved under, and whether it still runs.
 */
public class AppDData {
    final String url;
    final String name;
    volatile boolean downloading;

    public AppDData(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public boolean isDownloading() {
        return downloading;
    }
}
