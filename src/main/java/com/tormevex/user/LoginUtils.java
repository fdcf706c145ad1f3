package com.tormevex.user;

import com.tormevex.base.http.SuperDataMan;

import java.io.IOException;

public class LoginUtils {

    /** Trades a WeChat code for the server's user answer on the caller's thread; null on failure. */
    public static String loginBack(String code) {
        try {
            return SuperDataMan.httpGet("user/login?code=" + code);
        } catch (IOException e) {
            return null;
        }
    }
}
