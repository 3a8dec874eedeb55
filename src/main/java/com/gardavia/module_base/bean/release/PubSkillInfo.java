/*
 * Holds a skill or technology cooperation listing and passes it between Android components as a
 * Parcelable. It is filled through the setters, the all-arguments constructor, or CREATOR.
 * writeToParcel and the protected Parcel constructor must list the fields in the same order, since
 * values are read back purely by position. It nests CfgData and RegionInfo values, including a
 * list of RegionInfo, each parcelled through its own Parcelable code.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

public class PubSkillInfo implements Parcelable {

    public String commKey;
    /**
     * Boxed so it can be null; a marker byte written before it records whether a long follows.
     */
    public Long id;
    public String publisherKey;
    public String title; //技术名称
    public String capitalNeeds;  //所需资金
    public List<CfgData> technoligyList; //技术行业
    public RegionInfo leftArea;  //合作区域:省
    public RegionInfo childArea;  //合作区域:市
    public String countyFirst;  //合作区域:区县标识
    public List<RegionInfo> selectCountyList; //合作区域:选中区县集合
    public String reqAres;    //合作要求地址
    public String divideInto;      //股份占比     百分比 - [数值]%
    public int divideOption;      //股份占比     可协商
    public String skillIntro; //技术说明

    public String getCapitalNeeds() {
        return capitalNeeds;
    }

    public RegionInfo getChildArea() {
        return childArea;
    }

    public String getCommKey() {
        return commKey;
    }

    public String getCountyFirst() {
        return countyFirst;
    }

    public String getDivideInto() {
        return divideInto;
    }

    public int getDivideOption() {
        return divideOption;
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

    public String getReqAres() {
        return reqAres;
    }

    public List<RegionInfo> getSelectCountyList() {
        return selectCountyList;
    }

    public String getSkillIntro() {
        return skillIntro;
    }

    public List<CfgData> getTechnoligyList() {
        return technoligyList;
    }

    public String getTitle() {
        return title;
    }

    public void setCapitalNeeds(String capitalNeeds) {
        this.capitalNeeds = capitalNeeds;
    }

    public void setChildArea(RegionInfo childArea) {
        this.childArea = childArea;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public void setCountyFirst(String countyFirst) {
        this.countyFirst = countyFirst;
    }

    public void setDivideInto(String divideInto) {
        this.divideInto = divideInto;
    }

    public void setDivideOption(int divideOption) {
        this.divideOption = divideOption;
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

    public void setReqAres(String reqAres) {
        this.reqAres = reqAres;
    }

    public void setSelectCountyList(List<RegionInfo> selectCountyList) {
        this.selectCountyList = selectCountyList;
    }

    public void setSkillIntro(String skillIntro) {
        this.skillIntro = skillIntro;
    }

    public void setTechnoligyList(List<CfgData> technoligyList) {
        this.technoligyList = technoligyList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PubSkillInfo() {
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns a typed array
     * whose slots are all null.
     */
    public static final Creator<PubSkillInfo> CREATOR = new Creator<PubSkillInfo>() {
        @Override
        public PubSkillInfo createFromParcel(Parcel in) {
            return new PubSkillInfo(in);
        }

        @Override
        public PubSkillInfo[] newArray(int size) {
            return new PubSkillInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here has a matching read at the same position in the Parcel constructor; a new
     * field must be added at the same point in both, or each later field is decoded from the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commKey);
        // For id 7 the parcel gets byte 1 then long 7; for null it gets only byte 0, and the
        // reader must then skip readLong.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(publisherKey);
        dest.writeString(title);
        dest.writeString(capitalNeeds);
        // writeTypedList writes the size and then each item, or -1 for a null list, which reads
        // back as null rather than as an empty list.
        dest.writeTypedList(technoligyList);
        dest.writeParcelable(leftArea, flags);
        dest.writeParcelable(childArea, flags);
        dest.writeString(countyFirst);
        // Typed-list items are written without their class names, so the reader must name
        // RegionInfo.CREATOR explicitly to rebuild them.
        dest.writeTypedList(selectCountyList);
        dest.writeString(reqAres);
        dest.writeString(divideInto);
        dest.writeInt(divideOption);
        dest.writeString(skillIntro);
    }

    /**
     * Restores fields in the order writeToParcel wrote them.
     */
    protected PubSkillInfo(Parcel in) {
        commKey = in.readString();
        // A 0 byte means no long was written, so id stays null and the next read is publisherKey.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        publisherKey = in.readString();
        title = in.readString();
        capitalNeeds = in.readString();
        technoligyList = in.createTypedArrayList(CfgData.CREATOR);
        // Uses the RegionInfo class loader so that the class name stored by writeParcelable can be
        // resolved; a null region comes back as null.
        leftArea = in.readParcelable(RegionInfo.class.getClassLoader());
        childArea = in.readParcelable(RegionInfo.class.getClassLoader());
        countyFirst = in.readString();
        // The CREATOR here must match the element type of the list written at the same position,
        // RegionInfo in this case.
        selectCountyList = in.createTypedArrayList(RegionInfo.CREATOR);
        reqAres = in.readString();
        divideInto = in.readString();
        divideOption = in.readInt();
        skillIntro = in.readString();
    }

    /**
     * Assigns each argument straight to its field with no checks, so both lists are held by
     * reference rather than copied.
     */
    public PubSkillInfo(String commKey, Long id, String publisherKey, String title, String capitalNeeds, List<CfgData> technoligyList, RegionInfo leftArea, RegionInfo childArea, String countyFirst, List<RegionInfo> selectCountyList, String reqAres, String divideInto, int divideOption, String skillIntro) {
        this.commKey = commKey;
        this.id = id;
        this.publisherKey = publisherKey;
        this.title = title;
        this.capitalNeeds = capitalNeeds;
        this.technoligyList = technoligyList;
        this.leftArea = leftArea;
        this.childArea = childArea;
        this.countyFirst = countyFirst;
        this.selectCountyList = selectCountyList;
        this.reqAres = reqAres;
        this.divideInto = divideInto;
        this.divideOption = divideOption;
        this.skillIntro = skillIntro;
    }
}
