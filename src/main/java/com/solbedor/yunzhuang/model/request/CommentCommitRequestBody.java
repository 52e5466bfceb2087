/*
 * Holds the values of a comment being submitted: its source and source type, text, own id, author,
 * parent, the comment and member it targets, plus counts and a status. All eleven fields are
 * strings with one getter and one setter each, copied through unchanged, so numbers such as
 * likeCount arrive as text and anything not set stays null.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: myproject2
 * @description: 评论提交
 */
public class CommentCommitRequestBody implements Serializable {
    /**
     * commentSourceId :
     * commentSourceType :
     * content :
     * id :
     * likeCount :
     * memberId :
     * parentId :
     * replyCount :
     * status :
     * targetCommentId :
     * targetMemberId :
     */

    private String commentSourceId;
    private String commentSourceType;
    private String content;
    /**
     * id is separate from parentId and targetCommentId, and nothing here fills one from another,
     * so each must be set on its own.
     */
    private String id;
    /**
     * Counts are strings, not integers, so a value like "3" must be parsed by its reader, and a
     * non-numeric value is not rejected here.
     */
    private String likeCount;
    private String memberId;
    private String parentId;
    private String replyCount;
    private String status;
    /**
     * targetCommentId and targetMemberId have independent setters, so setting one leaves the other
     * untouched and possibly null.
     */
    private String targetCommentId;
    private String targetMemberId;

    public String getCommentSourceId() {
        return commentSourceId;
    }

    public String getCommentSourceType() {
        return commentSourceType;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetCommentId() {
        return targetCommentId;
    }

    public String getTargetMemberId() {
        return targetMemberId;
    }

    public void setCommentSourceId(String commentSourceId) {
        this.commentSourceId = commentSourceId;
    }

    public void setCommentSourceType(String commentSourceType) {
        this.commentSourceType = commentSourceType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetCommentId(String targetCommentId) {
        this.targetCommentId = targetCommentId;
    }

    public void setTargetMemberId(String targetMemberId) {
        this.targetMemberId = targetMemberId;
    }
}
