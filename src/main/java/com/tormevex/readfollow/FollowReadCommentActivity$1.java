package com.tormevex.readfollow;

import android.os.Handler;
import android.os.Message;

import com.tormevex.comment.Comment;

class FollowReadCommentActivity$1 extends Handler
{
    final FollowReadCommentActivity activity;

    FollowReadCommentActivity$1(FollowReadCommentActivity dubShowActivity)
    {
        super();
        activity = dubShowActivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Message 10 starts a reply. obj must be an Integer index into list, and that position is
        // kept so the publish box can answer that comment.
        if (message.what == 10)
        {
            activity.isReply = true;
            activity.position = ((Integer) message.obj).intValue();
            String s = ((Comment) activity.list.get(activity.position)).getFromLabel();
            activity.publishView.setText((new StringBuilder()).append("\u56DE\u590D").append(s).append(" : ").toString());
            activity.publishView.showInput();
        }
    }
}
