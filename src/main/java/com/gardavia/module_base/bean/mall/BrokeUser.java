/*
 * Carries ten string fields with names such as userId, nickName, companyName, mobile and
 * businessPic, with a final getter and setter for each. Values pass through unchanged: no field is
 * validated, parsed or defaulted here, so any field that was never set reads back as null.
 */
package com.gardavia.module_base.bean.mall;

public final class BrokeUser {

    private String userId;
    private String nickName;
    private String avatar;
    /**
     * Counts such as this one and infoNum are stored as text, so a caller that needs a number must
     * convert it and deal with null or non-numeric values itself.
     */
    private String complaintNum;
    private String infoNum;
    private String companyName;
    private String mobile;
    /**
     * Kept as a plain string with no date parsing, so its format is whatever the supplier of the
     * value used.
     */
    private String openDate;
    private String picType;
    private String businessPic;

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final String getComplaintNum() {
        return complaintNum;
    }

    public final void setComplaintNum(String complaintNum) {
        this.complaintNum = complaintNum;
    }

    public final String getInfoNum() {
        return infoNum;
    }

    public final void setInfoNum(String infoNum) {
        this.infoNum = infoNum;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getOpenDate() {
        return openDate;
    }

    public final void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public final String getPicType() {
        return picType;
    }

    public final void setPicType(String picType) {
        this.picType = picType;
    }

    public final String getBusinessPic() {
        return businessPic;
    }

    public final void setBusinessPic(String businessPic) {
        this.businessPic = businessPic;
    }
}
