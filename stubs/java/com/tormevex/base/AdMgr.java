// Stand-in for the ad configuration service (com.tormevex.base): no ad slots are configured, and
// asking the server for them answers that none came.
package com.tormevex.base;

import com.tormevex.base.http.HttpModuleHandleListener;

import java.util.ArrayList;
import java.util.List;

public class AdMgr {
    private static final AdMgr adMgr = new AdMgr();

    public static AdMgr getAdMgr() {
        return adMgr;
    }

    public List<Integer> getTataIndexPos() {
        return new ArrayList<Integer>();
    }

    public List<Integer> getRadioListPos() {
        return new ArrayList<Integer>();
    }

    public void loadAdConfigsFromServer(HttpModuleHandleListener listener) {
        listener.onFail(null, "no ad config");
    }
}
