/*
 * Counts unread messages from the cached message list alone, without a network call.
 */
package com.tormevex.msg;

import com.tormevex.base.http.SuperDataMan;

import java.util.List;

/**
 * Reads the messages kept by MsgDataMan.
 */
public class MsgSQLDataMan extends SuperDataMan {
    private static final MsgSQLDataMan dataMan = new MsgSQLDataMan();

    public static MsgSQLDataMan getDbDataManager() {
        return dataMan;
    }

    public int getUnReadedMsgNum(String openId) {
        // Uses MsgDataMan's path, so it reads what that class's load cached; nothing cached gives
        // 0.
        List<Msg> msgs = (List<Msg>) loadCache(MsgDataMan.path(openId), listParser(Msg.class));
        int num = 0;
        if (msgs != null) {
            for (Msg msg : msgs) {
                // For example, three cached messages with one read give 2.
                if (!msg.read) {
                    num++;
                }
            }
        }
        return num;
    }
}
