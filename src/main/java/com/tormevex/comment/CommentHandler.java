package com.tormevex.comment;

/**
 * Opens the target of a comment of one type.
 */
public interface CommentHandler {
    public void handleClick(Comment comment);

    public void handleClick(String type, Long targetId);
}
