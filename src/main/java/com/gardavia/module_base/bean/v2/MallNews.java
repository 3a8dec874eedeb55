/*
 * Describes one mall news item. It holds the adviser's identity and contact, the item's title,
 * content, type and store id, an update time, and a list of media entries. All fields pass through
 * plain getters and setters with no validation. Unset Strings and the list read null.
 */
package com.gardavia.module_base.bean.v2;

import java.util.List;

public final class MallNews {

    private String adviserAvatar;
    private String adviserName;
    /**
     * Phone number kept as a String, which keeps leading zeros and symbols intact.
     */
    private String adviserTel;
    private String adviserUserId;
    private String content;
    /**
     * Numeric news type code with no constants defined here; 0 until set.
     */
    private int newsType;
    private String storeId;
    private String title;
    /**
     * Spelled updateTime, unlike the updatedTime field in the sibling classes, and its accessors
     * follow that spelling.
     */
    private String updateTime;
    private List<MediaUrlModel> urls;

    public final String getAdviserAvatar() {
        return adviserAvatar;
    }

    public final String getAdviserName() {
        return adviserName;
    }

    public final String getAdviserTel() {
        return adviserTel;
    }

    public final String getAdviserUserId() {
        return adviserUserId;
    }

    public final String getContent() {
        return content;
    }

    public final int getNewsType() {
        return newsType;
    }

    public final String getStoreId() {
        return storeId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the stored list reference itself, so edits through it change this object; null until
     * setUrls runs.
     */
    public final List<MediaUrlModel> getUrls() {
        return urls;
    }

    public final void setAdviserAvatar(String adviserAvatar) {
        this.adviserAvatar = adviserAvatar;
    }

    public final void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public final void setAdviserTel(String adviserTel) {
        this.adviserTel = adviserTel;
    }

    public final void setAdviserUserId(String adviserUserId) {
        this.adviserUserId = adviserUserId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUrls(List<MediaUrlModel> urls) {
        this.urls = urls;
    }
}
