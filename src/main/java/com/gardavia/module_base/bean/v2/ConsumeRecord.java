/*
 * Describes one purchase record for a promotional good. It combines the good's identity and type
 * codes, the ad period it buys, and the prices, discount and payment details, plus order status
 * and user id. All accessors store or return values unchanged and do no validation or conversion.
 * Prices are split across types: buyPrice, discount and payBalance are Strings while salePrice is
 * an int. Likewise the order id is an int while goodsId, infoId and userId are Strings, so callers
 * must match each field's own type.
 */
package com.gardavia.module_base.bean.v2;

public final class ConsumeRecord {
    /**
     * 广告开始日期
     */
    private String adBeginDate;
    /**
     * 广告结束日期
     */
    private String adEndDate;
    /**
     * 购买价
     */
    private String buyPrice;
    /**
     * 创建时间
     */
    private String createdTime;
    /**
     * 天数
     */
    private int days;
    /**
     * 折扣
     */
    private String discount;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品子分类
     */
    private int goodsSubType;
    /**
     * 商品分类
     */
    private int goodsType;
    /**
     * 商品图片地址
     */
    private String goodsUrl;
    private String groupHead;
    /**
     * 订单id
     */
    private int id;
    /**
     * 信息id
     */
    private String infoId;
    /**
     * 信息类型
     */
    private String infoType;
    /**
     * 支付余额
     */
    private String payBalance;
    /**
     * 支付日期
     */
    private String payDate;
    /**
     * 支付状态
     */
    private int payType;
    /**
     * 预支付单号
     */
    private String prepayNo;
    /**
     * 售价
     */
    private int salePrice;
    /**
     * 来源
     */
    private int source;
    /**
     * 订单状态
     */
    private int status;
    private int treeNodeNum;
    /**
     * 更新时间
     */
    private String updatedTime;
    /**
     * 用户id
     */
    private String userId;

    /**
     * The begin and end dates are raw Strings; this class neither parses them nor checks that the
     * end date follows the begin date or matches days.
     */
    public final String getAdBeginDate() {
        return adBeginDate;
    }

    public final String getAdEndDate() {
        return adEndDate;
    }

    /**
     * Returned as the raw String; unlike salePrice it is not numeric here, so any calculation
     * needs a parse and a null check first.
     */
    public final String getBuyPrice() {
        return buyPrice;
    }

    public final String getCreatedTime() {
        return createdTime;
    }

    /**
     * Plain int count; 0 both when unset and when really zero, so the two cannot be told apart
     * here.
     */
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

    /**
     * goodsSubType and goodsType are bare int codes; no constants or mapping to names exist in
     * this class.
     */
    public final int getGoodsSubType() {
        return goodsSubType;
    }

    public final int getGoodsType() {
        return goodsType;
    }

    public final String getGoodsUrl() {
        return goodsUrl;
    }

    public final String getGroupHead() {
        return groupHead;
    }

    /**
     * The order id is an int, whereas the other ids in this record are Strings, so compare it as a
     * number.
     */
    public final int getId() {
        return id;
    }

    public final String getInfoId() {
        return infoId;
    }

    public final String getInfoType() {
        return infoType;
    }

    /**
     * Kept as a String like buyPrice and discount; null when unset.
     */
    public final String getPayBalance() {
        return payBalance;
    }

    public final String getPayDate() {
        return payDate;
    }

    /**
     * Numeric code returned unchanged; the class defines no named values for it, so callers must
     * know the codes.
     */
    public final int getPayType() {
        return payType;
    }

    public final String getPrepayNo() {
        return prepayNo;
    }

    /**
     * An int, so a fractional sale price cannot be held here; an unset price reads 0, the same as
     * a real zero.
     */
    public final int getSalePrice() {
        return salePrice;
    }

    public final int getSource() {
        return source;
    }

    /**
     * Order status as a raw int code, 0 until set.
     */
    public final int getStatus() {
        return status;
    }

    /**
     * Plain int, 0 until set; the class does nothing else with it.
     */
    public final int getTreeNodeNum() {
        return treeNodeNum;
    }

    public final String getUpdatedTime() {
        return updatedTime;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setAdBeginDate(String adBeginDate) {
        this.adBeginDate = adBeginDate;
    }

    public final void setAdEndDate(String adEndDate) {
        this.adEndDate = adEndDate;
    }

    public final void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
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

    public final void setGoodsSubType(int goodsSubType) {
        this.goodsSubType = goodsSubType;
    }

    public final void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public final void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public final void setGroupHead(String groupHead) {
        this.groupHead = groupHead;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public final void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public final void setPayBalance(String payBalance) {
        this.payBalance = payBalance;
    }

    public final void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    public final void setPrepayNo(String prepayNo) {
        this.prepayNo = prepayNo;
    }

    /**
     * Stores the int as given with no range check, so negative values are kept.
     */
    public final void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTreeNodeNum(int treeNodeNum) {
        this.treeNodeNum = treeNodeNum;
    }

    public final void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
