/*
 * Describes one promotional good offered for purchase. It holds the good's id, name, image, type
 * codes and validity days, its list, sale and VIP prices and discount, plus audit fields for who
 * created and updated it and when. All prices and the discount are Strings, so they need parsing
 * before any comparison. A local selection flag, defaulting to false, sits alongside the data.
 */
package com.gardavia.module_base.bean.v2;

public final class PromoGoods {
    private String createdBy;
    private String createdTime;
    /**
     * Plain int number of days; 0 until set.
     */
    private int days;
    private String discount;
    private String goodsId;
    private String goodsName;
    /**
     * goodsPrice, salePrice and vipPrice are all Strings, so none of them is compared or totalled
     * numerically here.
     */
    private String goodsPrice;
    private int goodsSubType;
    private int goodsType;
    private String goodsUrl;
    private String salePrice;
    /**
     * Raw int status code with no named values defined in this class.
     */
    private int status;
    private String updatedBy;
    private String updatedTime;
    private String vipPrice;
    /**
     * 是否选中
     */
    private boolean isChoosed;

    public final String getCreatedBy() {
        return createdBy;
    }

    public final String getCreatedTime() {
        return createdTime;
    }

    public final int getDays() {
        return days;
    }

    public final String getDiscount() {
        return discount;
    }

    public final String getGoodsId() {
        return goodsId;
    }

    public final String getGoodsName() {
        return goodsName;
    }

    public final String getGoodsPrice() {
        return goodsPrice;
    }

    public final int getGoodsSubType() {
        return goodsSubType;
    }

    public final int getGoodsType() {
        return goodsType;
    }

    public final String getGoodsUrl() {
        return goodsUrl;
    }

    public final String getSalePrice() {
        return salePrice;
    }

    public final int getStatus() {
        return status;
    }

    public final String getUpdatedBy() {
        return updatedBy;
    }

    public final String getUpdatedTime() {
        return updatedTime;
    }

    public final String getVipPrice() {
        return vipPrice;
    }

    /**
     * Returns the selection flag, which is false on a new instance until setChoosed(true) runs.
     */
    public final boolean isChoosed() {
        return isChoosed;
    }

    /**
     * Setter paired with isChoosed(); it writes only this object, so selecting one good does not
     * clear any other.
     */
    public final void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    public final void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public final void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public final void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public final void setGoodsSubType(int goodsSubType) {
        this.goodsSubType = goodsSubType;
    }

    public final void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public final void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public final void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public final void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
