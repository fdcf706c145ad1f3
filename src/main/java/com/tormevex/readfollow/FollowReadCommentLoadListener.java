/*
 * Passes the loaded comments to the activity, which replaces its list and its rows together.
 */
package com.tormevex.readfollow;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.comment.Comment;

import java.util.List;

class FollowReadCommentLoadListener implements HttpModuleHandleListener {
    final FollowReadCommentActivity activity;

    FollowReadCommentLoadListener(FollowReadCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        // The result is cast unchecked to a comment list.
        activity.showComments((List<Comment>) m);
    }
}
