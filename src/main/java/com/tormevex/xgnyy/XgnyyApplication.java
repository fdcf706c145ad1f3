package com.tormevex.xgnyy;

import android.app.Application;

import com.tormevex.base.http.SuperDataMan;

/**
 * Hands the application context to the data managers, the toasts and the image loader.
 */
public class XgnyyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SuperDataMan.context = this;
    }
}
