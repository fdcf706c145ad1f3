package com.tormevex.msg;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.user.UserDataMan;

/**
 * The logged-in user's messages from the server, kept as the load's cache.
 */
public class MsgDataMan extends SuperDataMan {
    private static final MsgDataMan dataMan = new MsgDataMan();

    public static MsgDataMan getDataMan() {
        return dataMan;
    }

    /** Loads all the user's messages; the listener gets the List&lt;Msg&gt;. */
    public void receiveMsgsFromUI(String types, HttpModuleHandleListener listener) {
        load(path(UserDataMan.getUserDataMan().getUser().getOpenId()), listParser(Msg.class), listener);
    }

    static String path(String openId) {
        return "msg/" + openId + ".json";
    }
}
