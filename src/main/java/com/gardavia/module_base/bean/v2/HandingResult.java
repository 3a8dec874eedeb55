/*
 * Records one message about the outcome of a handled business item. It holds the business id and
 * type, sender details, recipient user id, status, remark and timestamps behind getters and
 * setters. Title and content sit beside them as public fields. Accessors store and return values
 * unchanged, so unset Strings read null and ints read 0.
 */
package com.gardavia.module_base.bean.v2;

public final class HandingResult {

    /**
     * bizId is an int while messageId, senderId and userId are Strings, so each id must be
     * compared with its own type.
     */
    private int bizId;
    private int bizType;
    private String createdTime;
    private String messageId;
    private String remark;
    private String senderAvatar;
    private String senderId;
    private String senderName;
    /**
     * Raw int status code with no named values defined here.
     */
    private int status;
    private String updatedTime;
    private String userId;

    /**
     * content and title are public with no accessors, so they are read and written directly,
     * unlike every private field above.
     */
    public String content;
    public String title;

    public final int getBizId() {
        return bizId;
    }

    public final int getBizType() {
        return bizType;
    }

    public final String getCreatedTime() {
        return createdTime;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getSenderAvatar() {
        return senderAvatar;
    }

    public final String getSenderId() {
        return senderId;
    }

    public final String getSenderName() {
        return senderName;
    }

    public final int getStatus() {
        return status;
    }

    public final String getUpdatedTime() {
        return updatedTime;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public final void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public final void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public final void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public final void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
