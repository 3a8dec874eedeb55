/*
 * Models one shop listing as a large mutable bean in which most fields are paired with a final
 * getter and setter that read or overwrite the value directly, plus one derived check, isHasVideo,
 * that tests the storeVideo string. Several values appear twice under camelCase and snake_case
 * names (infoType and info_type, rentMonth and rent_month, totalArea and total_area, userId and
 * user_id); each twin is stored separately and no method copies one into the other. Many
 * numeric-looking values are strings, others are ints or doubles, and nested data is held in lists
 * and SOMInfo model objects.
 */
package com.gardavia.module_base.bean.v2;

import android.text.TextUtils;

import java.util.List;

import kotlin.text.StringsKt;

public final class ShopInfo {
    /**
     * Every int field defaults to 0 and the boolean to false when never set, so a 0 read back is
     * indistinguishable from an explicit 0.
     */
    private int adType;
    private String address;
    private int appType;
    private String area;
    /**
     * Dates and times in this class are unparsed strings; no format is checked here, so callers
     * parse them before comparing.
     */
    private String auditDate;
    private int auditStatus;
    private String auditUserId;
    private String brandName;
    private String brandPicture;
    private String brandVideo;
    private String businessDate;
    private int businessStatus;
    private String businessType;
    private String cityCode;
    private String companyBackground;
    /**
     * Held by reference and null until set; nothing in this class reads into it.
     */
    private SOMInfo.ConfigCfgDataModel configCfgDataModel;
    /**
     * Lists are stored and returned by reference with no copy, so editing the list returned by a
     * getter edits this object's list too; every list field is null until set.
     */
    private List<ConfigLabel> configLabelList;
    private String content;
    /**
     * countClick, countConsume and countShow are strings such as "120"; turning them into numbers,
     * and handling null or non-digit text, is left to the caller.
     */
    private String countClick;
    private String countConsume;
    private String countShow;
    private String createdTime;
    private String decorateSubsidy;
    /**
     * depositMonth, freeRentMonth and paymentMonth are ints while rentMonth and rent_month are
     * strings, so arithmetic that mixes them needs a parse first.
     */
    private int depositMonth;
    private String developers;
    private int facadeType;
    private String faceWidth;
    private String floor;
    private String floorHeight;
    /**
     * franchiseFee, propertyFee and decorateSubsidy are strings, so callers parse them before any
     * arithmetic.
     */
    private String franchiseFee;
    private int freeRentMonth;
    private String goDeep;
    /**
     * Holds String elements, unlike hardwareMatchList; the two are set separately and nothing here
     * keeps them in step.
     */
    private List<String> hardwareMatchIds;
    /**
     * Wildcard element type: elements come back as Object and must be cast, and the setter accepts
     * a list of any element type.
     */
    private List<?> hardwareMatchList;
    private String historicalFormat;
    private String id;
    private String industryId;
    private String industryType;
    /**
     * infoType and info_type are two separate ints; setting one leaves the other untouched, so
     * code reading the other spelling still sees 0 unless that one was filled too.
     */
    private int infoType;
    private int info_type;
    private String investment;
    /**
     * The field is named isChoosed but is reached through isChoosed() and setChoosed(), which
     * under JavaBeans naming form a property called choosed.
     */
    private boolean isChoosed;
    /**
     * An int, separate from transferFee; neither field has a setter in this class, so for a plain
     * new instance both stay 0 unless written by reflection.
     */
    private int isTransferFee;
    private String label;
    private String labelId;
    private List<String> labelIds;
    private String labelName;
    /**
     * latitude and longitude default to 0.0, so an unset location reads back as the point 0.0,
     * 0.0.
     */
    private double latitude;
    private int leasMode;
    private double longitude;
    private String managementIdea;
    private String managementModel;
    private String mediaNo;
    private String officeName;
    private String officeType;
    private String operators;
    private int paymentMonth;
    private String projectAdvantages;
    private String propertyFee;
    private SOMInfo.PropertyMallModel propertyInfoModel;
    private int publishSource;
    private String regionId;
    private int registType;
    private String remark;
    private String rentDay;
    private String rentMonth;
    /**
     * rentMonth and rent_month are independent strings; writing one does not change the other.
     */
    private String rent_month;
    private String serviceContent;
    private String settledWelfare;
    private String shopNumber;
    private String siteRequirement;
    private int source;
    private String splitType;
    private int status;
    private List<?> storeIdphotoListModel;
    private String storeLicense;
    /**
     * The only media list with a named element type, MediaUrlModel; the other list fields typed
     * List<?> need casts.
     */
    private List<MediaUrlModel> storeMediaModelList;
    private int storeNature;
    private String storePicture;
    private int storeType;
    /**
     * The only input to isHasVideo; brandVideo is a separate field and does not affect that check.
     */
    private String storeVideo;
    private List<?> suitableSperationList;
    private List<?> suitables;
    private String syncDate;
    private int syncStatus;
    private String title;
    private String totalArea;
    private String totalFloor;
    /**
     * total_area and totalArea are independent strings, so the caller must choose which spelling
     * to read.
     */
    private String total_area;
    private int transferFee;
    private String updatedTime;
    private String userId;
    /**
     * user_id and userId are independent strings, neither derived from the other.
     */
    private String user_id;
    private String workNumber;

    /**
     * Getters return the stored field with no conversion or defaulting, so reference fields give
     * null when unset.
     */
    public final int getAdType() {
        return this.adType;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getAppType() {
        return this.appType;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getAuditDate() {
        return this.auditDate;
    }

    public final int getAuditStatus() {
        return this.auditStatus;
    }

    public final String getAuditUserId() {
        return this.auditUserId;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getBrandPicture() {
        return this.brandPicture;
    }

    public final String getBrandVideo() {
        return this.brandVideo;
    }

    public final String getBusinessDate() {
        return this.businessDate;
    }

    public final int getBusinessStatus() {
        return this.businessStatus;
    }

    public final String getBusinessType() {
        return this.businessType;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final String getCompanyBackground() {
        return this.companyBackground;
    }

    public final SOMInfo.ConfigCfgDataModel getConfigCfgDataModel() {
        return this.configCfgDataModel;
    }

    /**
     * Returns the live list, not a copy, or null if none was set.
     */
    public final List<ConfigLabel> getConfigLabelList() {
        return this.configLabelList;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCountClick() {
        return this.countClick;
    }

    public final String getCountConsume() {
        return this.countConsume;
    }

    public final String getCountShow() {
        return this.countShow;
    }

    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final String getDecorateSubsidy() {
        return this.decorateSubsidy;
    }

    public final int getDepositMonth() {
        return this.depositMonth;
    }

    public final String getDevelopers() {
        return this.developers;
    }

    public final int getFacadeType() {
        return this.facadeType;
    }

    public final String getFaceWidth() {
        return this.faceWidth;
    }

    public final String getFloor() {
        return this.floor;
    }

    public final String getFloorHeight() {
        return this.floorHeight;
    }

    public final String getFranchiseFee() {
        return this.franchiseFee;
    }

    public final int getFreeRentMonth() {
        return this.freeRentMonth;
    }

    public final String getGoDeep() {
        return this.goDeep;
    }

    public final List<String> getHardwareMatchIds() {
        return this.hardwareMatchIds;
    }

    /**
     * Typed List<?>, so each element read from it must be cast by the caller.
     */
    public final List<?> getHardwareMatchList() {
        return this.hardwareMatchList;
    }

    public final String getHistoricalFormat() {
        return this.historicalFormat;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIndustryId() {
        return this.industryId;
    }

    public final String getIndustryType() {
        return this.industryType;
    }

    public final int getInfoType() {
        return this.infoType;
    }

    /**
     * Reads only info_type, never infoType, so the two getters can return different values.
     */
    public final int getInfo_type() {
        return this.info_type;
    }

    public final String getInvestment() {
        return this.investment;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLabelId() {
        return this.labelId;
    }

    public final List<String> getLabelIds() {
        return this.labelIds;
    }

    public final String getLabelName() {
        return this.labelName;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final int getLeasMode() {
        return this.leasMode;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getManagementIdea() {
        return this.managementIdea;
    }

    public final String getManagementModel() {
        return this.managementModel;
    }

    public final String getMediaNo() {
        return this.mediaNo;
    }

    public final String getOfficeName() {
        return this.officeName;
    }

    public final String getOfficeType() {
        return this.officeType;
    }

    public final String getOperators() {
        return this.operators;
    }

    public final int getPaymentMonth() {
        return this.paymentMonth;
    }

    public final String getProjectAdvantages() {
        return this.projectAdvantages;
    }

    public final String getPropertyFee() {
        return this.propertyFee;
    }

    public final SOMInfo.PropertyMallModel getPropertyInfoModel() {
        return this.propertyInfoModel;
    }

    public final int getPublishSource() {
        return this.publishSource;
    }

    public final String getRegionId() {
        return this.regionId;
    }

    public final int getRegistType() {
        return this.registType;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getRentDay() {
        return this.rentDay;
    }

    public final String getRentMonth() {
        return this.rentMonth;
    }

    /**
     * Reads only rent_month; getRentMonth reads the other field.
     */
    public final String getRent_month() {
        return this.rent_month;
    }

    public final String getServiceContent() {
        return this.serviceContent;
    }

    public final String getSettledWelfare() {
        return this.settledWelfare;
    }

    public final String getShopNumber() {
        return this.shopNumber;
    }

    public final String getSiteRequirement() {
        return this.siteRequirement;
    }

    public final int getSource() {
        return this.source;
    }

    public final String getSplitType() {
        return this.splitType;
    }

    public final int getStatus() {
        return this.status;
    }

    public final List<?> getStoreIdphotoListModel() {
        return this.storeIdphotoListModel;
    }

    public final String getStoreLicense() {
        return this.storeLicense;
    }

    public final List<MediaUrlModel> getStoreMediaModelList() {
        return this.storeMediaModelList;
    }

    public final int getStoreNature() {
        return this.storeNature;
    }

    public final String getStorePicture() {
        return this.storePicture;
    }

    public final int getStoreType() {
        return this.storeType;
    }

    public final String getStoreVideo() {
        return this.storeVideo;
    }

    public final List<?> getSuitableSperationList() {
        return this.suitableSperationList;
    }

    public final List<?> getSuitables() {
        return this.suitables;
    }

    public final String getSyncDate() {
        return this.syncDate;
    }

    public final int getSyncStatus() {
        return this.syncStatus;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTotalArea() {
        return this.totalArea;
    }

    public final String getTotalFloor() {
        return this.totalFloor;
    }

    public final String getTotal_area() {
        return this.total_area;
    }

    /**
     * Returns the transferFee int, which has no matching setter, so it is 0 unless the field was
     * written by reflection.
     */
    public final int getTransferFee() {
        return this.transferFee;
    }

    public final String getUpdatedTime() {
        return this.updatedTime;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final String getWorkNumber() {
        return this.workNumber;
    }

    /**
     * Boolean getter for the isChoosed field; the matching setter is setChoosed, not setIsChoosed.
     */
    public final boolean isChoosed() {
        return this.isChoosed;
    }

    /**
     * Derived from storeVideo on each call and never stored: true only when storeVideo is non-null
     * and has at least one character. TextUtils.isEmpty already yields true for null and for a
     * zero-length string, and the case-sensitive comparison with the empty string matches that
     * same empty case. Traces: null gives false, "" gives false, " " gives true because spaces are
     * not trimmed, "v.mp4" gives true.
     */
    public final boolean isHasVideo() {
        return (TextUtils.isEmpty(this.storeVideo) || StringsKt.equals(this.storeVideo, "", false)) ? false : true;
    }

    /**
     * Despite the is prefix this returns an int, not a boolean, and reads the isTransferFee field
     * rather than transferFee.
     */
    public final int isTransferFee() {
        return this.isTransferFee;
    }

    /**
     * Setters store the argument as given, with no range check, trimming or null guard; passing
     * null to a reference setter clears that field.
     */
    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAppType(int appType) {
        this.appType = appType;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public final void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public final void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setBrandPicture(String brandPicture) {
        this.brandPicture = brandPicture;
    }

    public final void setBrandVideo(String brandVideo) {
        this.brandVideo = brandVideo;
    }

    public final void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public final void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public final void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Writes the isChoosed field; together with isChoosed() it forms the boolean property.
     */
    public final void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final void setCompanyBackground(String companyBackground) {
        this.companyBackground = companyBackground;
    }

    public final void setConfigCfgDataModel(SOMInfo.ConfigCfgDataModel configCfgDataModel) {
        this.configCfgDataModel = configCfgDataModel;
    }

    public final void setConfigLabelList(List<ConfigLabel> configLabelList) {
        this.configLabelList = configLabelList;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCountClick(String countClick) {
        this.countClick = countClick;
    }

    public final void setCountConsume(String countConsume) {
        this.countConsume = countConsume;
    }

    public final void setCountShow(String countShow) {
        this.countShow = countShow;
    }

    public final void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setDecorateSubsidy(String decorateSubsidy) {
        this.decorateSubsidy = decorateSubsidy;
    }

    public final void setDepositMonth(int depositMonth) {
        this.depositMonth = depositMonth;
    }

    public final void setDevelopers(String developers) {
        this.developers = developers;
    }

    public final void setFacadeType(int facadeType) {
        this.facadeType = facadeType;
    }

    public final void setFaceWidth(String faceWidth) {
        this.faceWidth = faceWidth;
    }

    public final void setFloor(String floor) {
        this.floor = floor;
    }

    public final void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public final void setFranchiseFee(String franchiseFee) {
        this.franchiseFee = franchiseFee;
    }

    public final void setFreeRentMonth(int freeRentMonth) {
        this.freeRentMonth = freeRentMonth;
    }

    public final void setGoDeep(String goDeep) {
        this.goDeep = goDeep;
    }

    public final void setHardwareMatchIds(List<String> hardwareMatchIds) {
        this.hardwareMatchIds = hardwareMatchIds;
    }

    public final void setHardwareMatchList(List<?> hardwareMatchList) {
        this.hardwareMatchList = hardwareMatchList;
    }

    public final void setHistoricalFormat(String historicalFormat) {
        this.historicalFormat = historicalFormat;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public final void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public final void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    /**
     * Writes only info_type; infoType keeps its previous value.
     */
    public final void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public final void setInvestment(String investment) {
        this.investment = investment;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public final void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public final void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * No range check is made, so any double, NaN included, is stored.
     */
    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLeasMode(int leasMode) {
        this.leasMode = leasMode;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setManagementIdea(String managementIdea) {
        this.managementIdea = managementIdea;
    }

    public final void setManagementModel(String managementModel) {
        this.managementModel = managementModel;
    }

    public final void setMediaNo(String mediaNo) {
        this.mediaNo = mediaNo;
    }

    public final void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public final void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public final void setOperators(String operators) {
        this.operators = operators;
    }

    public final void setPaymentMonth(int paymentMonth) {
        this.paymentMonth = paymentMonth;
    }

    public final void setProjectAdvantages(String projectAdvantages) {
        this.projectAdvantages = projectAdvantages;
    }

    public final void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    public final void setPropertyInfoModel(SOMInfo.PropertyMallModel propertyInfoModel) {
        this.propertyInfoModel = propertyInfoModel;
    }

    public final void setPublishSource(int publishSource) {
        this.publishSource = publishSource;
    }

    public final void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public final void setRegistType(int registType) {
        this.registType = registType;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setRentDay(String rentDay) {
        this.rentDay = rentDay;
    }

    public final void setRentMonth(String rentMonth) {
        this.rentMonth = rentMonth;
    }

    public final void setRent_month(String rent_month) {
        this.rent_month = rent_month;
    }

    public final void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public final void setSettledWelfare(String settledWelfare) {
        this.settledWelfare = settledWelfare;
    }

    public final void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }

    public final void setSiteRequirement(String siteRequirement) {
        this.siteRequirement = siteRequirement;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public final void setSplitType(String splitType) {
        this.splitType = splitType;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStoreIdphotoListModel(List<?> storeIdphotoListModel) {
        this.storeIdphotoListModel = storeIdphotoListModel;
    }

    public final void setStoreLicense(String storeLicense) {
        this.storeLicense = storeLicense;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show through
     * getStoreMediaModelList.
     */
    public final void setStoreMediaModelList(List<MediaUrlModel> storeMediaModelList) {
        this.storeMediaModelList = storeMediaModelList;
    }

    public final void setStoreNature(int storeNature) {
        this.storeNature = storeNature;
    }

    public final void setStorePicture(String storePicture) {
        this.storePicture = storePicture;
    }

    public final void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    /**
     * Changes what isHasVideo reports on its next call, since that check reads storeVideo every
     * time.
     */
    public final void setStoreVideo(String storeVideo) {
        this.storeVideo = storeVideo;
    }

    public final void setSuitableSperationList(List<?> suitableSperationList) {
        this.suitableSperationList = suitableSperationList;
    }

    public final void setSuitables(List<?> suitables) {
        this.suitables = suitables;
    }

    public final void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public final void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public final void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    /**
     * Writes only total_area; totalArea keeps its previous value.
     */
    public final void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    public final void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Writes only user_id; userId keeps its previous value.
     */
    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }
}
