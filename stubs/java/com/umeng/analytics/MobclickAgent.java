// Stand-in for Umeng analytics (com.umeng.analytics): page views are not reported anywhere.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
