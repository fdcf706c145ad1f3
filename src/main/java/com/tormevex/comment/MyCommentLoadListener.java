/*
 * Passes the loaded list of Comment objects to MyCommentActivity for filtering and display; a
 * failed load leaves the screen's list empty.
 */
package com.tormevex.comment;

import com.tormevex.base.http.HttpModuleHandleListener;

import java.util.List;

class MyCommentLoadListener implements HttpModuleHandleListener {
    final MyCommentActivity activity;

    MyCommentLoadListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        // The cast matches listParser(Comment.class), which listMyComments uses.
        activity.showComments((List<Comment>) m);
    }
}
