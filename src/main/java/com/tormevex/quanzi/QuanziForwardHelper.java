/*
 * Opens plain screens for community pages, each titled by a label; the friend lists also add the
 * user id, so user "42" gives "粉丝 42".
 */
package com.tormevex.quanzi;

import android.content.Context;

import com.tormevex.base.PlainActivity;

public class QuanziForwardHelper {

    public static void toQuanziHisFriendActivity(Context context, String userId) {
        PlainActivity.open(context, "粉丝 " + userId);
    }

    public static void toQuanziMyFriendActivity(Context context, String userId) {
        PlainActivity.open(context, "我的好友 " + userId);
    }

    public static void toTopicActivity(Context context) {
        PlainActivity.open(context, "我的话题");
    }

    public static void toQuanziIndexActivity(Context context, String extra) {
        PlainActivity.open(context, "社区");
    }
}
