/*
 * Puts the comment screen into reply mode when it gets a message whose what is 10. message.obj
 * must hold the Integer list position, and that item's getFromLabel() is placed after a fixed
 * prefix in publishView before its input opens. Other what values are ignored.
 */
package com.tormevex.readfollow;

import android.os.Handler;
import android.os.Message;

class FollowReadCommentReplyHandler extends Handler
{
    final FollowReadCommentActivity activity;

    FollowReadCommentReplyHandler(FollowReadCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 10)
        {
            activity.isReply = true;
            activity.position = ((Integer) message.obj).intValue();
            String s = activity.list.get(activity.position).getFromLabel();
            activity.publishView.setText("\u56DE\u590D" + s + " : ");
            activity.publishView.showInput();
        }
    }
}
