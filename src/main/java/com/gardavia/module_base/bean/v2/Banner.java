/*
 * Holds one carousel entry and adapts it to the banner library's item type by extending
 * SimpleBannerInfo. The library-facing getXBannerUrl forwards to getXBannerUrl_2, which returns
 * img. The image address is therefore the only field that reaches the carousel through the
 * override. The remaining fields hold the entry's link, type codes, ordering, title and timestamps
 * through plain accessors, and stay null or 0 until their setters run.
 */
package com.gardavia.module_base.bean.v2;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public final class Banner extends SimpleBannerInfo {

    /**
     * 创建时间
     */
    private String createdTime;
    /**
     * banner地址
     */
    private String href;
    /**
     * 当前banner主键
     */
    private int id;
    /**
     * 图片地址
     */
    private String img;
    /**
     * 位置类型
     */
    private int positionType;
    /**
     * 展示类型
     */
    private int showType;
    /**
     * 排序
     */
    private int sortNum;
    private String target;
    /**
     * 标题
     */
    private String title;
    /**
     * 更新时间
     */
    private String updatedTime;

    /**
     * Overrides the base class hook with an Object return type, so the caller receives the img
     * String untyped and must cast it.
     */
    @Override
    public Object getXBannerUrl() {
        // Delegates instead of reading img directly, so any change made in getXBannerUrl_2 also
        // changes what the carousel is given.
        return getXBannerUrl_2();
    }

    /**
     * 轮播图展示的图片地址
     */
    public String getXBannerUrl_2() {
        // Returns the same value as getImg; when no image was set this is null, and that null is
        // what the override hands on.
        return img;
    }

    public final String getCreatedTime() {
        return createdTime;
    }

    public final String getHref() {
        return href;
    }

    public final int getId() {
        return id;
    }

    public final String getImg() {
        return img;
    }

    public final int getPositionType() {
        return positionType;
    }

    public final int getShowType() {
        return showType;
    }

    /**
     * Plain int with no ordering applied in this class; any sorting by it happens in the caller,
     * and an unset value reads 0.
     */
    public final int getSortNum() {
        return sortNum;
    }

    public final String getTarget() {
        return target;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUpdatedTime() {
        return updatedTime;
    }

    public final void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setHref(String href) {
        this.href = href;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    public final void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public final void setTarget(String target) {
        this.target = target;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
