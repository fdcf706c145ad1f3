/*
 * Opens a tapped comment's target through the handler registered for its type in CommentDataMan.
 */
package com.tormevex.comment;

import android.view.View;
import android.widget.AdapterView;

class MyCommentItemClickListener implements AdapterView.OnItemClickListener {
    final MyCommentActivity activity;

    MyCommentItemClickListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is an index into comments because MyCommentActivity adds to both in the
        // same order.
        Comment comment = activity.comments.get(position);
        CommentHandler handler = CommentDataMan.getCommentDataMan().getCommentHandler(comment.getType());
        // Taps on comment types with no registered handler do nothing.
        if (handler != null) {
            handler.handleClick(comment);
        }
    }
}
