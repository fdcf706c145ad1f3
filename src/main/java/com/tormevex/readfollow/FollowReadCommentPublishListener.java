/*
 * After a successful post it leaves reply mode, empties the input and reloads the comments from
 * the server; a failure only shows "发送失败" and keeps the typed text.
 */
package com.tormevex.readfollow;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.util.ToastUtils;

class FollowReadCommentPublishListener implements HttpModuleHandleListener {
    final FollowReadCommentActivity activity;

    FollowReadCommentPublishListener(FollowReadCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {
        ToastUtils.show(activity, "发送失败");
    }

    @Override
    public void onComplete(Object t, Object m) {
        // Cleared first, so the next send is a plain comment unless a row is tapped again.
        activity.isReply = false;
        activity.publishView.setText("");
        activity.loadComments();
    }
}
