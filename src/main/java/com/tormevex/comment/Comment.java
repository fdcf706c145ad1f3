/*
 * Holds one comment: its id, the target it belongs to, its author and reply label, and its text.
 * CommentDataMan writes these fields as JSON keys of the same names when it publishes a comment.
 */
package com.tormevex.comment;

import java.io.Serializable;

/**
 * A comment on a target (type + targetId); toLabel names the one it replies to.
 */
public class Comment implements Serializable {
    private long id;
    /**
     * Together with targetId, this picks the comment's file through CommentDataMan.path.
     */
    private String type;
    private String targetId;
    /**
     * Null for a guest; a published comment is then added only to its target's file, not to a
     * user's list.
     */
    private String fromId;
    private String fromLabel;
    private String toLabel;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromLabel() {
        return fromLabel;
    }

    public void setFromLabel(String fromLabel) {
        this.fromLabel = fromLabel;
    }

    public String getToLabel() {
        return toLabel;
    }

    public void setToLabel(String toLabel) {
        this.toLabel = toLabel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
