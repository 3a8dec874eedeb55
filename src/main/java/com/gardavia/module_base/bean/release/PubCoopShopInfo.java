/*
 * Holds the fields of a cooperative-shop listing and carries them between Android components as a
 * Parcelable. It is filled through the setters, through the all-arguments constructor, or by
 * unparcelling through CREATOR. writeToParcel and the protected Parcel constructor form a pair:
 * the first writes every field in a fixed sequence and the second reads them back in exactly that
 * sequence, so the two must always be edited together. Nested RegionInfo and CfgData values are
 * parcelled through their own Parcelable code.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

public class PubCoopShopInfo implements Parcelable {

    public String commKey;
    /**
     * Boxed so it can be null; writeToParcel encodes that null with a marker byte, because a
     * Parcel long cannot hold it.
     */
    public Long id;
    public String publisherKey;
    public String title; //标题
    public String area; //门店面积 - 数值
    public String floorHeight;  //门店层高
    public String format;  //门店楼层
    public List<CfgData> selectIndustryList;  //行业类别配置列表
    public String stateStr; //状态描述（如：审核中）
    public String state;  //状态
    public int stateOption;  //发布/ 草稿标识
    public RegionInfo leftArea;  //合作区域:省
    public RegionInfo childArea;  //合作区域:市
    public String capital;  //需多少资金投资
    public String district;  //门店所在区域
    public String address;  //门店地址
    public double lat;   //纬度
    public double lng;  //经度
    public String requirement;  //规划和来意
    public String label;   //输入的标签信息
    public List<CfgData> selectLabelList;  //标签信息集合

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCapital() {
        return capital;
    }

    public RegionInfo getChildArea() {
        return childArea;
    }

    public String getCommKey() {
        return commKey;
    }

    public String getDistrict() {
        return district;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public String getFormat() {
        return format;
    }

    public Long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public double getLat() {
        return lat;
    }

    public RegionInfo getLeftArea() {
        return leftArea;
    }

    public double getLng() {
        return lng;
    }

    public String getPublisherKey() {
        return publisherKey;
    }

    public String getRequirement() {
        return requirement;
    }

    public List<CfgData> getSelectIndustryList() {
        return selectIndustryList;
    }

    public List<CfgData> getSelectLabelList() {
        return selectLabelList;
    }

    public String getState() {
        return state;
    }

    public int getStateOption() {
        return stateOption;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setChildArea(RegionInfo childArea) {
        this.childArea = childArea;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLeftArea(RegionInfo leftArea) {
        this.leftArea = leftArea;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPublisherKey(String publisherKey) {
        this.publisherKey = publisherKey;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setSelectIndustryList(List<CfgData> selectIndustryList) {
        this.selectIndustryList = selectIndustryList;
    }

    public void setSelectLabelList(List<CfgData> selectLabelList) {
        this.selectLabelList = selectLabelList;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateOption(int stateOption) {
        this.stateOption = stateOption;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PubCoopShopInfo() {
    }

    /**
     * Android's unparcelling entry point: createFromParcel hands the parcel to the protected
     * constructor, and newArray returns a typed array of the requested size with every slot null.
     */
    public static final Creator<PubCoopShopInfo> CREATOR = new Creator<PubCoopShopInfo>() {
        @Override
        public PubCoopShopInfo createFromParcel(Parcel in) {
            return new PubCoopShopInfo(in);
        }

        @Override
        public PubCoopShopInfo[] newArray(int size) {
            return new PubCoopShopInfo[size];
        }
    };

    /**
     * Zero declares that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel stores no field names, so the reader recovers each value purely by position;
     * inserting, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commKey);
        // writeLong takes a primitive, so a flag byte goes first: for id 42 the parcel gets byte 1
        // then long 42, and for null it gets only byte 0 with no long after it.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(publisherKey);
        dest.writeString(title);
        dest.writeString(area);
        dest.writeString(floorHeight);
        dest.writeString(format);
        // writeTypedList records the size before the items, or -1 for a null list, which
        // createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(selectIndustryList);
        dest.writeString(stateStr);
        dest.writeString(state);
        dest.writeInt(stateOption);
        // writeParcelable stores the concrete class name ahead of the data, which lets a null
        // region come back as null; flags are passed through unchanged.
        dest.writeParcelable(leftArea, flags);
        dest.writeParcelable(childArea, flags);
        dest.writeString(capital);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(requirement);
        dest.writeString(label);
        dest.writeTypedList(selectLabelList);
    }

    /**
     * Reads back in the order writeToParcel wrote; protected, so outside code normally goes
     * through CREATOR.
     */
    protected PubCoopShopInfo(Parcel in) {
        commKey = in.readString();
        // Mirrors the flag byte: 0 means no long follows, so readLong must be skipped or every
        // later field would be read from the wrong position.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        publisherKey = in.readString();
        title = in.readString();
        area = in.readString();
        floorHeight = in.readString();
        format = in.readString();
        // The CREATOR given here must match the element type written by writeTypedList, which is
        // CfgData for both lists in this class.
        selectIndustryList = in.createTypedArrayList(CfgData.CREATOR);
        stateStr = in.readString();
        state = in.readString();
        stateOption = in.readInt();
        // Supplies a class loader that can resolve the class name that writeParcelable stored.
        leftArea = in.readParcelable(RegionInfo.class.getClassLoader());
        childArea = in.readParcelable(RegionInfo.class.getClassLoader());
        capital = in.readString();
        district = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        requirement = in.readString();
        label = in.readString();
        selectLabelList = in.createTypedArrayList(CfgData.CREATOR);
    }

    /**
     * Assigns each argument straight to its field with no checks, so the lists passed in are held
     * by reference rather than copied.
     */
    public PubCoopShopInfo(String commKey, Long id, String publisherKey, String title, String area, String floorHeight, String format, List<CfgData> selectIndustryList, String stateStr, String state, int stateOption, RegionInfo leftArea, RegionInfo childArea, String capital, String district, String address, double lat, double lng, String requirement, String label, List<CfgData> selectLabelList) {
        this.commKey = commKey;
        this.id = id;
        this.publisherKey = publisherKey;
        this.title = title;
        this.area = area;
        this.floorHeight = floorHeight;
        this.format = format;
        this.selectIndustryList = selectIndustryList;
        this.stateStr = stateStr;
        this.state = state;
        this.stateOption = stateOption;
        this.leftArea = leftArea;
        this.childArea = childArea;
        this.capital = capital;
        this.district = district;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.requirement = requirement;
        this.label = label;
        this.selectLabelList = selectLabelList;
    }
}
