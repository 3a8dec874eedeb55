/*
 * Holds a payment signing payload together with the pre-pay order number, amount and pay method.
 * All values pass through accessors unchanged and are stored as Strings except payAmt, a double.
 * The package value needs a Gson name mapping because its natural field name is a Java keyword.
 */
package com.gardavia.module_base.bean.v2;

import com.google.gson.annotations.SerializedName;

public final class PaySignV2 {

    private String appid;
    private String body;
    private String noncestr;
    /**
     * package is a Java keyword, so the field is named packageX and this Gson annotation maps it
     * to the JSON key package when reading and writing.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String sign;
    /**
     * Kept as a String, so no numeric conversion or time zone handling is done here.
     */
    private String timestamp;

    /**
     * 预支付单号
     */
    private String prepayNo;

    /**
     * 预支付订单信息
     */
    private String prepayid;

    /**
     * 支付金额
     */
    private double payAmt;

    /**
     * 支付方式
     */
    private String payType;

    public final String getAppid() {
        return appid;
    }

    public final String getBody() {
        return body;
    }

    public final String getNoncestr() {
        return noncestr;
    }

    /**
     * The accessor keeps the packageX name; only the serialized key is package.
     */
    public final String getPackageX() {
        return packageX;
    }

    public final String getPartnerid() {
        return partnerid;
    }

    /**
     * A double, so decimal amounts may carry binary rounding; reads 0.0 when unset.
     */
    public final double getPayAmt() {
        return payAmt;
    }

    /**
     * A String here, whereas ConsumeRecord stores its payType as an int.
     */
    public final String getPayType() {
        return payType;
    }

    public final String getPrepayNo() {
        return prepayNo;
    }

    public final String getPrepayid() {
        return prepayid;
    }

    public final String getSign() {
        return sign;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final void setAppid(String appid) {
        this.appid = appid;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public final void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public final void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public final void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final void setPrepayNo(String prepayNo) {
        this.prepayNo = prepayNo;
    }

    public final void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
