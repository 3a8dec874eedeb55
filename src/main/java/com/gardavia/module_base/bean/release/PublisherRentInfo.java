/*
 * Parcelable holder of eighteen public form fields with no accessors, only an empty constructor
 * and the parcel pair. writeToParcel and the protected Parcel constructor handle the same eighteen
 * fields in the same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

public class PublisherRentInfo implements Parcelable {

    public String title;            //标题
    public RegionInfo leftArea;        //左边地址
    public RegionInfo rightArea;       //右边地址
    public String countyFirst;
    public String area;                      // 所在城市
    public String rentTerm;                  // 租期
    public String floor;                     // 匹配楼层
    public List<CfgData> selectIndustryList;     // 匹配行业 多个
    /**
     * This String and the int isTransferFee are separate fields; nothing here derives one from the
     * other.
     */
    public String is_transfer_cost;          // 是否有转让费
    public String rent_budget;               // 租金预算
    public String desc;                     //描述
    public List<CfgData> selectMatingList;       // 配套要求 已选配套
    public String name;          //姓名
    public int sex = 0;              //性别
    public String phone;            //手机号
    public String workStation;
    /**
     * Parcelled with writeList and readArrayList rather than a typed list, so each element carries
     * its own type tag and no RegionInfo CREATOR is passed.
     */
    public List<RegionInfo> countyList;        // 所有区县
    public int isTransferFee;

    public PublisherRentInfo() {
    }

    public static final Creator<PublisherRentInfo> CREATOR = new Creator<PublisherRentInfo>() {
        @Override
        public PublisherRentInfo createFromParcel(Parcel in) {
            return new PublisherRentInfo(in);
        }

        @Override
        public PublisherRentInfo[] newArray(int size) {
            return new PublisherRentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.leftArea, flags);
        dest.writeParcelable(this.rightArea, flags);
        dest.writeString(this.countyFirst);
        dest.writeString(this.area);
        dest.writeString(this.rentTerm);
        dest.writeString(this.floor);
        dest.writeTypedList(this.selectIndustryList);
        dest.writeString(this.is_transfer_cost);
        dest.writeString(this.rent_budget);
        dest.writeString(this.desc);
        dest.writeTypedList(this.selectMatingList);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeString(this.phone);
        dest.writeString(this.workStation);
        // writeList writes -1 for a null list, and readArrayList turns that back into null; an
        // empty list comes back empty.
        dest.writeList(this.countyList);
        dest.writeInt(this.isTransferFee);
    }

    /**
     * Reads must follow writeToParcel exactly. sex and isTransferFee are ints placed among strings
     * and lists, so a swapped read would shift every later field.
     */
    protected PublisherRentInfo(Parcel in) {
        this.title = in.readString();
        this.leftArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.rightArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.countyFirst = in.readString();
        this.area = in.readString();
        this.rentTerm = in.readString();
        this.floor = in.readString();
        this.selectIndustryList = in.createTypedArrayList(CfgData.CREATOR);
        this.is_transfer_cost = in.readString();
        this.rent_budget = in.readString();
        this.desc = in.readString();
        this.selectMatingList = in.createTypedArrayList(CfgData.CREATOR);
        this.name = in.readString();
        this.sex = in.readInt();
        this.phone = in.readString();
        this.workStation = in.readString();
        this.countyList = in.readArrayList(RegionInfo.class.getClassLoader());
        this.isTransferFee = in.readInt();
    }
}
