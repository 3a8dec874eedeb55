/*
 * Carries one application version record: its version number, download link, update notes, a
 * force-update flag and parent grouping data. The fields are public and are also exposed through
 * getters and setters that only read or assign them, so field access and accessor calls are
 * interchangeable. Of the two constructors, one takes all eleven values in field declaration order
 * and the empty one leaves every String null and parentId at 0.
 */
package com.gardavia.module_base.bean.config;

public class AppVersion {
    public String id;
    public String remarks; //备注
    public String updateDate; //更新时间
    /**
     * versionNo is a String, so callers must parse it to order versions. A plain string comparison
     * puts "1.10" before "1.9".
     */
    public String versionNo; //版本号
    public String updateContent; //更新内容
    public String downloadUrl;//下载地址
    /**
     * forceUpdate is a String rather than a boolean, so whether an update is forced depends on how
     * callers read its text, and null means unset.
     */
    public String forceUpdate;//强制更新标识
    public String appFlag;//标识
    public long parentId;
    public String parentName;
    public String commKey;

    public String getAppFlag() {
        return appFlag;
    }

    public String getCommKey() {
        return commKey;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Arguments are assigned one-to-one in field declaration order. Neighbouring String parameters
     * can be swapped without any compiler error, so check the order at each call.
     */
    public AppVersion(String id, String remarks, String updateDate, String versionNo, String updateContent, String downloadUrl, String forceUpdate, String appFlag, long parentId, String parentName, String commKey) {
        this.id = id;
        this.remarks = remarks;
        this.updateDate = updateDate;
        this.versionNo = versionNo;
        this.updateContent = updateContent;
        this.downloadUrl = downloadUrl;
        this.forceUpdate = forceUpdate;
        this.appFlag = appFlag;
        this.parentId = parentId;
        this.parentName = parentName;
        this.commKey = commKey;
    }

    public AppVersion() {

    }
}
