/*
 * Wraps a single comment id String with one getter and one setter.
 */
package com.gardavia.module_base.bean.v2;

public final class CommentResp {

    private String commentId;

    public final String getCommentId() {
        return commentId;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
