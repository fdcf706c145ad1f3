/*
 * Opens the listen browser for a comment's target. The id comes either from the Comment's string
 * target id or ready-made as a Long.
 */
package com.tormevex.xgnyy;

import com.tormevex.comment.Comment;
import com.tormevex.comment.CommentHandler;
import com.tormevex.listen.ListenerBrowserActivity;

class SettingListListenCommentHandler implements CommentHandler {
    final SettingListFragment fragment;

    SettingListListenCommentHandler(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleClick(Comment comment) {
        // Any exception, including a target id that parseLong rejects, is caught here, and the
        // click then has no effect.
        try {
            ListenerBrowserActivity.openById(Long.parseLong(comment.getTargetId()), fragment.getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public void handleClick(String type, Long targetId) {
        try {
            ListenerBrowserActivity.openById(targetId, fragment.getActivity());
        } catch (NumberFormatException e) {
        }
    }
}
