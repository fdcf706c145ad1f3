/*
 * Opens the read browser for a comment's target. The id comes either from the Comment's string
 * target id or ready-made as a Long.
 */
package com.tormevex.xgnyy;

import com.tormevex.comment.Comment;
import com.tormevex.comment.CommentHandler;
import com.tormevex.read.ReadBrowserActivity;

class SettingListReadCommentHandler implements CommentHandler {
    final SettingListFragment fragment;

    SettingListReadCommentHandler(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleClick(Comment comment) {
        // Any exception, such as a target id that parseLong rejects, is swallowed, and the click
        // has no effect.
        try {
            ReadBrowserActivity.open(Long.parseLong(comment.getTargetId()), fragment.getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public void handleClick(String type, Long targetId) {
        // Exceptions raised while opening the browser are swallowed here as well.
        try {
            ReadBrowserActivity.open(targetId, fragment.getActivity());
        } catch (Exception e) {
        }
    }
}
