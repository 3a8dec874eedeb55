/*
 * Holds a set of search filter values, all strings. It can be built through one of four
 * constructors or filled field by field through setters, and read back through getters. Every
 * field a caller never sets stays null. userId breaks the accessor pattern: it is public, has no
 * getter or setter, and is set only by the three-argument constructor or by direct field access.
 * toString renders all twelve fields in declaration order.
 */
package com.gardavia.module_base.bean.home;

public final class FilterParam {
    private String cityCode;
    private String title;
    /**
     * Public with no accessor pair, unlike the other eleven fields, so code outside the class
     * reads and writes it directly.
     */
    public String userId;
    private String regionId;
    private String streetId;
    private String businessType;
    private String publishSource;
    private String storeType;
    private String officeType;
    private String splitType;
    private String registType;
    private String industryId;

    /**
     * Leaves every field null until setters or direct access fill them.
     */
    public FilterParam() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPublishSource() {
        return publishSource;
    }

    public void setPublishSource(String publishSource) {
        this.publishSource = publishSource;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public String getSplitType() {
        return splitType;
    }

    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }

    public String getRegistType() {
        return registType;
    }

    public void setRegistType(String registType) {
        this.registType = registType;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    @Override
    public String toString() {
        // String concatenation turns each null field into the text null inside the quotes, so new
        // FilterParam("c1") prints cityCode='c1', title='null' and the same for every remaining
        // field.
        return "FilterParam{" +
                "cityCode='" + cityCode + '\'' +
                ", title='" + title + '\'' +
                ", userId='" + userId + '\'' +
                ", regionId='" + regionId + '\'' +
                ", streetId='" + streetId + '\'' +
                ", businessType='" + businessType + '\'' +
                ", publishSource='" + publishSource + '\'' +
                ", storeType='" + storeType + '\'' +
                ", officeType='" + officeType + '\'' +
                ", splitType='" + splitType + '\'' +
                ", registType='" + registType + '\'' +
                ", industryId='" + industryId + '\'' +
                '}';
    }

    public FilterParam(String cityCode, String title) {
        this.cityCode = cityCode;
        this.title = title;
    }

    public FilterParam(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * The only constructor that sets userId; the other nine filter fields stay null.
     */
    public FilterParam(String cityCode, String title, String userId) {
        this.cityCode = cityCode;
        this.title = title;
        this.userId = userId;
    }
}
