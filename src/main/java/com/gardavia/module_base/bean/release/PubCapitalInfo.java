/*
 * Holds the fields of one published record: keys, a nullable numeric id, title, selected
 * industries, region choices and free-text descriptions. Four fields also have snake_case getter
 * and setter aliases that read and write the same camelCase field, so either name reaches one
 * value. The class parcels itself field by field, encoding the nullable id with a leading presence
 * byte, and offers a no-arg constructor plus one that sets all fourteen fields.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

public class PubCapitalInfo implements Parcelable {

    public String commKey;
    /**
     * A boxed Long, so an absent id is represented as null, which the Parcel code preserves.
     */
    public Long id;
    public String publisherKey;
    public String title;
    public List<CfgData> selectIndustryList;
    public String cooperationRequired;
    public String capitalBudget;
    /**
     * Two single RegionInfo values written with writeParcelable, unlike selectCountyList, which is
     * written as a typed list.
     */
    public RegionInfo leftArea;
    public RegionInfo childArea;
    public String countyFirst;
    /**
     * selectCountyList and selectIndustryList may be null; Parcel writes a null list as length -1
     * and reads it back as null.
     */
    public List<RegionInfo> selectCountyList;
    public String divideInto;
    public String resources;
    public String selfIntroduction;

    public PubCapitalInfo() {
    }

    public String getCapitalBudget() {
        return capitalBudget;
    }

    public String getCapital_budget() {
        return capitalBudget;
    }

    public RegionInfo getChildArea() {
        return childArea;
    }

    public String getCommKey() {
        return commKey;
    }

    public String getCooperationRequired() {
        return cooperationRequired;
    }

    public String getCooperation_required() {
        return cooperationRequired;
    }

    public String getCountyFirst() {
        return countyFirst;
    }

    public String getDivideInto() {
        return divideInto;
    }

    public String getDivide_into() {
        return divideInto;
    }

    public Long getId() {
        return id;
    }

    public RegionInfo getLeftArea() {
        return leftArea;
    }

    public String getPublisherKey() {
        return publisherKey;
    }

    public String getResources() {
        return resources;
    }

    public List<RegionInfo> getSelectCountyList() {
        return selectCountyList;
    }

    public List<CfgData> getSelectIndustryList() {
        return selectIndustryList;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public String getSelf_introduction() {
        return selfIntroduction;
    }

    public String getTitle() {
        return title;
    }

    public void setCapitalBudget(String capitalBudget) {
        this.capitalBudget = capitalBudget;
    }

    /**
     * Both capital budget setters write capitalBudget, so whichever runs last decides the value.
     */
    public void setCapital_budget(String capitalBudget) {
        this.capitalBudget = capitalBudget;
    }

    public void setChildArea(RegionInfo childArea) {
        this.childArea = childArea;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public void setCooperationRequired(String cooperationRequired) {
        this.cooperationRequired = cooperationRequired;
    }

    public void setCooperation_required(String cooperationRequired) {
        this.cooperationRequired = cooperationRequired;
    }

    public void setCountyFirst(String countyFirst) {
        this.countyFirst = countyFirst;
    }

    public void setDivideInto(String divideInto) {
        this.divideInto = divideInto;
    }

    public void setDivide_into(String divideInto) {
        this.divideInto = divideInto;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeftArea(RegionInfo leftArea) {
        this.leftArea = leftArea;
    }

    public void setPublisherKey(String publisherKey) {
        this.publisherKey = publisherKey;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    public void setSelectCountyList(List<RegionInfo> selectCountyList) {
        this.selectCountyList = selectCountyList;
    }

    public void setSelectIndustryList(List<CfgData> selectIndustryList) {
        this.selectIndustryList = selectIndustryList;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public void setSelf_introduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commKey);
        // The byte tells the reader whether a long follows: a null id writes only byte 0, while id
        // 42 writes byte 1 followed by the long 42. Unboxing in writeLong is reached only after
        // the null check.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.publisherKey);
        dest.writeString(this.title);
        dest.writeTypedList(this.selectIndustryList);
        dest.writeString(this.cooperationRequired);
        dest.writeString(this.capitalBudget);
        // writeParcelable records the class name before the contents, and a null area is written
        // as a null name and read back as null.
        dest.writeParcelable(this.leftArea, flags);
        dest.writeParcelable(this.childArea, flags);
        dest.writeString(this.countyFirst);
        dest.writeTypedList(this.selectCountyList);
        dest.writeString(this.divideInto);
        dest.writeString(this.resources);
        dest.writeString(this.selfIntroduction);
    }

    protected PubCapitalInfo(Parcel in) {
        this.commKey = in.readString();
        // Mirrors the presence byte: 0 means no long follows, so reading a long here would consume
        // the next field's data.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.publisherKey = in.readString();
        this.title = in.readString();
        // The typed list carries no class names, so CfgData.CREATOR must match the type written
        // for selectIndustryList.
        this.selectIndustryList = in.createTypedArrayList(CfgData.CREATOR);
        this.cooperationRequired = in.readString();
        this.capitalBudget = in.readString();
        // RegionInfo's class loader lets the recorded class name resolve when the Parcel reads
        // each of the two areas.
        this.leftArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.childArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.countyFirst = in.readString();
        // RegionInfo.CREATOR rebuilds each county; a null list comes back as null and an empty one
        // as a new empty ArrayList.
        this.selectCountyList = in.createTypedArrayList(RegionInfo.CREATOR);
        this.divideInto = in.readString();
        this.resources = in.readString();
        this.selfIntroduction = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild a PubCapitalInfo from a Parcel.
     */
    public static final Parcelable.Creator<PubCapitalInfo> CREATOR = new Parcelable.Creator<PubCapitalInfo>() {
        @Override
        public PubCapitalInfo createFromParcel(Parcel source) {
            return new PubCapitalInfo(source);
        }

        @Override
        public PubCapitalInfo[] newArray(int size) {
            return new PubCapitalInfo[size];
        }
    };

    /**
     * Parameters follow the field order and are stored as given, so the lists and RegionInfo
     * objects stay shared with the caller.
     */
    public PubCapitalInfo(String commKey, Long id, String publisherKey, String title, List<CfgData> selectIndustryList, String cooperationRequired, String capitalBudget, RegionInfo leftArea, RegionInfo childArea, String countyFirst, List<RegionInfo> selectCountyList, String divideInto, String resources, String selfIntroduction) {
        this.commKey = commKey;
        this.id = id;
        this.publisherKey = publisherKey;
        this.title = title;
        this.selectIndustryList = selectIndustryList;
        this.cooperationRequired = cooperationRequired;
        this.capitalBudget = capitalBudget;
        this.leftArea = leftArea;
        this.childArea = childArea;
        this.countyFirst = countyFirst;
        this.selectCountyList = selectCountyList;
        this.divideInto = divideInto;
        this.resources = resources;
        this.selfIntroduction = selfIntroduction;
    }
}
