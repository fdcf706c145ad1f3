package com.tormevex.quanzi;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;

/**
 * Community profiles from the server (quanzi/profile/&lt;openId&gt;.json), kept as the load's cache.
 */
public class QuanziDataMan extends SuperDataMan {
    private static final QuanziDataMan dataMan = new QuanziDataMan();

    public static QuanziDataMan getDataMan() {
        return dataMan;
    }

    public void pullProfile(String openId, HttpModuleHandleListener listener) {
        load("quanzi/profile/" + openId + ".json", objectParser(UserProfile.class), listener);
    }

    /** The kept profile, or null when none was loaded. */
    public UserProfile getUserProfile(String openId) {
        return (UserProfile) loadCache("quanzi/profile/" + openId + ".json", objectParser(UserProfile.class));
    }
}
