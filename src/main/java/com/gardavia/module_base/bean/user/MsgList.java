/*
 * Holds a message summary in thirteen private fields with final getters and setters that pass
 * values through unchecked. It shares most fields with MsgInfo but omits content, groupId and
 * platformId. It also keeps receiverId and senderId as String, so a value such as "42" stays text
 * and is never parsed.
 */
package com.gardavia.module_base.bean.user;

public final class MsgList {

    private int click;
    private String createDate;
    private String desc;
    private int id;
    /**
     * As in MsgInfo, the field name isIfRead differs from the bean property ifRead implied by
     * isIfRead() and setIfRead, so tools that map by field and tools that map by accessor see
     * different names.
     */
    private boolean isIfRead;
    /**
     * Both ids are strings in this class; a null or non-numeric value is stored as it is, since
     * nothing parses it.
     */
    private String receiverId;
    private String receiverObject;
    private String senderId;
    private int state;
    private String title;
    private int type;
    private String updateDate;
    private String url;

    /**
     * Unset int fields such as click read 0, and unset strings read null.
     */
    public final int getClick() {
        return this.click;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getId() {
        return this.id;
    }

    public final String getReceiverId() {
        return this.receiverId;
    }

    public final String getReceiverObject() {
        return this.receiverObject;
    }

    public final String getSenderId() {
        return this.senderId;
    }

    public final int getState() {
        return this.state;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUpdateDate() {
        return this.updateDate;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isIfRead() {
        return this.isIfRead;
    }

    public final void setClick(int click) {
        this.click = click;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIfRead(boolean isIfRead) {
        this.isIfRead = isIfRead;
    }

    public final void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public final void setReceiverObject(String receiverObject) {
        this.receiverObject = receiverObject;
    }

    public final void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
