/*
 * Holds one listing's brand name, fee and rate figures, an industry entry and a list of selected
 * CfgData options, and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the fields in one fixed sequence, and the protected Parcel constructor reads them back in
 * exactly that sequence. CREATOR exposes that constructor to the framework. A Parcel carries no
 * field names, so adding, removing or reordering a field must be done identically in both methods,
 * or every later read picks up the wrong bytes.
 */
package com.gardavia.module_base.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

public class JoinInfo implements Parcelable {

    public String commKey;
    public Long id;
    public String publisherKey;
    public String brandName;
    public String invest;
    public String waterRate;
    public String initialfee;
    public CfgData industry;
    public String area_required;
    public String numberOfStores;
    public String advantage;
    public String service_content;
    public String address_required;
    public String operation_principle;
    /**
     * Nested CfgData values here and in industry are written as Parcelables, so CfgData must
     * itself implement Parcelable and supply a CREATOR for the reads below to compile.
     */
    public List<CfgData> selectOperationList;

    public String getCommKey() {
        return commKey;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPublisherKey() {
        return publisherKey;
    }

    public void setPublisherKey(String publisherKey) {
        this.publisherKey = publisherKey;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getInvest() {
        return invest;
    }

    public void setInvest(String invest) {
        this.invest = invest;
    }

    public String getWaterRate() {
        return waterRate;
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = waterRate;
    }

    public String getInitialfee() {
        return initialfee;
    }

    public void setInitialfee(String initialfee) {
        this.initialfee = initialfee;
    }

    public CfgData getIndustry() {
        return industry;
    }

    public void setIndustry(CfgData industry) {
        this.industry = industry;
    }

    public String getArea_required() {
        return area_required;
    }

    public void setArea_required(String area_required) {
        this.area_required = area_required;
    }

    public String getNumberOfStores() {
        return numberOfStores;
    }

    public void setNumberOfStores(String numberOfStores) {
        this.numberOfStores = numberOfStores;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getAddress_required() {
        return address_required;
    }

    public void setAddress_required(String address_required) {
        this.address_required = address_required;
    }

    public String getOperation_principle() {
        return operation_principle;
    }

    public void setOperation_principle(String operation_principle) {
        this.operation_principle = operation_principle;
    }

    public List<CfgData> getSelectOperationList() {
        return selectOperationList;
    }

    public void setSelectOperationList(List<CfgData> selectOperationList) {
        this.selectOperationList = selectOperationList;
    }

    public JoinInfo() {
    }

    /**
     * The parameter order puts selectOperationList right after numberOfStores, matching the parcel
     * sequence rather than the field declarations, so positional callers must follow this order.
     */
    public JoinInfo(String commKey, Long id, String publisherKey, String brandName, String invest, String waterRate, String initialfee, CfgData industry, String area_required, String numberOfStores, List<CfgData> selectOperationList, String advantage, String service_content, String address_required, String operation_principle) {
        this.commKey = commKey;
        this.id = id;
        this.publisherKey = publisherKey;
        this.brandName = brandName;
        this.invest = invest;
        this.waterRate = waterRate;
        this.initialfee = initialfee;
        this.industry = industry;
        this.area_required = area_required;
        this.numberOfStores = numberOfStores;
        this.selectOperationList = selectOperationList;
        this.advantage = advantage;
        this.service_content = service_content;
        this.address_required = address_required;
        this.operation_principle = operation_principle;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commKey);
        // Presence flag for the nullable id
        if (this.id == null) {
            // Example: a null id writes the single byte 0 and no long, while an id of 42 writes
            // byte 1 followed by the long 42; the reader mirrors both cases.
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.publisherKey);
        dest.writeString(this.brandName);
        dest.writeString(this.invest);
        dest.writeString(this.waterRate);
        dest.writeString(this.initialfee);
        // Writes the concrete class name before the data so the reader can rebuild the right type;
        // a null industry is written as null and read back as null.
        dest.writeParcelable(this.industry, flags);
        dest.writeString(this.area_required);
        dest.writeString(this.numberOfStores);
        // A null list is written as length -1, and createTypedArrayList then returns null, so null
        // and empty lists stay distinct through the round trip.
        dest.writeTypedList(this.selectOperationList);
        dest.writeString(this.advantage);
        dest.writeString(this.service_content);
        dest.writeString(this.address_required);
        dest.writeString(this.operation_principle);
    }

    protected JoinInfo(Parcel in) {
        this.commKey = in.readString();
        // The presence byte must be consumed before the long; skipping it would misalign every
        // later read.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.publisherKey = in.readString();
        this.brandName = in.readString();
        this.invest = in.readString();
        this.waterRate = in.readString();
        this.initialfee = in.readString();
        // Passes CfgData's class loader so the class name written by writeParcelable can be
        // resolved to the app's type.
        this.industry = in.readParcelable(CfgData.class.getClassLoader());
        this.area_required = in.readString();
        this.numberOfStores = in.readString();
        this.selectOperationList = in.createTypedArrayList(CfgData.CREATOR);
        this.advantage = in.readString();
        this.service_content = in.readString();
        this.address_required = in.readString();
        this.operation_principle = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild one instance and newArray to get a correctly
     * sized array of nulls for typed-array reads.
     */
    public static final Creator<JoinInfo> CREATOR = new Creator<JoinInfo>() {
        @Override
        public JoinInfo createFromParcel(Parcel source) {
            return new JoinInfo(source);
        }

        @Override
        public JoinInfo[] newArray(int size) {
            return new JoinInfo[size];
        }
    };
}
