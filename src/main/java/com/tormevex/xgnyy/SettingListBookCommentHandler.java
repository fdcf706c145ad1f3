/*
 * Opens the book detail page for a comment shown in the settings fragment. The target id comes
 * either from a Comment, as a string, or ready-made as a Long.
 */
package com.tormevex.xgnyy;

import com.tormevex.comment.Comment;
import com.tormevex.comment.CommentHandler;
import com.tormevex.ebook.BookDetailActivity;

class SettingListBookCommentHandler implements CommentHandler {
    final SettingListFragment fragment;

    SettingListBookCommentHandler(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleClick(Comment comment) {
        // If the target id is not a valid long, parseLong throws and the click does nothing.
        try {
            BookDetailActivity.openBookDetail(Long.parseLong(comment.getTargetId()), fragment.getActivity());
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void handleClick(String type, Long targetId) {
        try {
            BookDetailActivity.openBookDetail(targetId, fragment.getActivity());
        } catch (NumberFormatException e) {
        }
    }
}
