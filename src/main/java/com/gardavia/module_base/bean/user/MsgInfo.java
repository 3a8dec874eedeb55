/*
 * Holds one message record in sixteen private fields, each exposed only through a final getter and
 * setter that store and return the value unchanged, with no checks. Ints start at 0, the boolean
 * at false and the strings at null until a setter runs. Compared with MsgList, it adds content,
 * groupId and platformId, and it stores receiverId and senderId as int rather than String, so
 * copying between the two classes needs a conversion.
 */
package com.gardavia.module_base.bean.user;

public final class MsgInfo {

    private int click;
    private String content;
    private String createDate;
    private String desc;
    private int groupId;
    private int id;
    /**
     * The field is named isIfRead, but its accessors are isIfRead() and setIfRead, which bean
     * conventions read as a property called ifRead. A tool that maps by field name uses isIfRead
     * instead, so renaming either side changes which key it matches.
     */
    private boolean isIfRead;
    private int platformId;
    private int receiverId;
    private String receiverObject;
    private int senderId;
    private int state;
    private String title;
    private int type;
    private String updateDate;
    private String url;

    public final int getClick() {
        return this.click;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPlatformId() {
        return this.platformId;
    }

    public final int getReceiverId() {
        return this.receiverId;
    }

    public final String getReceiverObject() {
        return this.receiverObject;
    }

    public final int getSenderId() {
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

    /**
     * Returns the stored flag as it is, which is false until setIfRead(true) is called.
     */
    public final boolean isIfRead() {
        return this.isIfRead;
    }

    public final void setClick(int click) {
        this.click = click;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Writes the isIfRead field; there is no setter named setIsIfRead.
     */
    public final void setIfRead(boolean isIfRead) {
        this.isIfRead = isIfRead;
    }

    public final void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public final void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public final void setReceiverObject(String receiverObject) {
        this.receiverObject = receiverObject;
    }

    public final void setSenderId(int senderId) {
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
