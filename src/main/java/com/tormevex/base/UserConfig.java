package com.tormevex.base;

/**
 * Settings of this app. SERVER is the content server's base address (ending with "/"); the start
 * and the tests point it at their own server.
 */
public class UserConfig {
    public static String SERVER = "http://api.example.com/";
    public static String product = "xgnyy";
    public static String APP_NAME = "新概念英语";
    public static String WX_APP_ID = "wx_xgnyy_app";
    public static boolean TATA_MENU_FAVOR_SUPPORT = true;
}
