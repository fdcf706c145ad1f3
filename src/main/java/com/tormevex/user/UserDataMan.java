package com.tormevex.user;

import com.tormevex.base.http.SuperDataMan;

/**
 * Keeps the signed-in user on the device.
 */
public class UserDataMan extends SuperDataMan {
    private static final String USER = "user";
    private static final UserDataMan dataMan = new UserDataMan();

    public static UserDataMan getUserDataMan() {
        return dataMan;
    }

    /** The kept user, or null when logged out. */
    public User getUser() {
        return (User) readObject(USER);
    }

    public void unLogin() {
        saveObject(USER, null);
    }

    /** Keeps the user of the login server's answer; a missing or unreadable answer keeps nobody. */
    public void weixinToUser(String json, String product) {
        try {
            saveObject(USER, parseObject(json, User.class));
        } catch (Exception e) {
        }
    }
}
