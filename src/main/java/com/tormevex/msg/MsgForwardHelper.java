/*
 * Opens the plain screen titled "我的消息" as the message list.
 */
package com.tormevex.msg;

import android.content.Context;

import com.tormevex.base.PlainActivity;

public class MsgForwardHelper {

    public static void toMsgListActivity(Context context) {
        PlainActivity.open(context, "我的消息");
    }
}
