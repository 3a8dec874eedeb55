/*
 * Holds every field of one office listing to be published, as public mutable fields with getter
 * and setter pairs, and carries it between Android components as a Parcelable. Callers either fill
 * it through the all-argument constructor or start from the empty constructor and set fields one
 * at a time. writeToParcel writes the fields in one fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence. CREATOR is what the platform calls to run
 * that constructor. Nested RegionInfo and CfgData values go through their own Parcelable code, so
 * their layouts must also agree on both ends.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

/**
 * Fields are public and also reachable through accessors, so code that assigns a field directly
 * skips the setter. Nothing here validates values or applies defaults beyond Java's own: null, 0,
 * 0.0 and false.
 */
public class PublishOfficeInfo implements Parcelable {
    /**
     *城市key
     */
    public String commKey;
    /**
     *发布ID
     */
    public Long id;
    /**
     *用户Id：用户key
     */
    public String publisherKey;
    /**
     *写字楼标题
     */
    public String title;
    /**
     *写字楼名称
     */
    public String officeName;
    /**
     *写字楼实际名称
     */
    public String name;
    /**
     *左上角地址
     */
    public RegionInfo leftArea;
    /**
     *右上角地址
     */
    public RegionInfo rightArea;
    /**
     *地址
     */
    public String address;
    /**
     *纬度
     */
    public double lat;
    /**
     *经度
     */
    public double lng;

    /**
     *租金/月/㎡
     */
    public String monthRent;
    /**
     *面积
     */
    public String area;
    /**
     *装修
     */
    public String decoration;
    /**
     *装修级别
     */
    public int decorationOption;
    /**
     *楼层
     */
    public String floorNum;
    /**
     *所在楼层对应级别
     */
    public int floorZOption;
    /**
     *租赁楼层
     */
    public String rentFloor;
    /**
     *支付方式1
     */
    public String payment1;
    /**
     *支付方式2
     */
    public String payment2;
    /**
     *自定义支付方式
     */
    public String payModeString;
    /**
     *支付方式1的option
     */
    public int payOption1;
    /**
     *支付方式2的option
     */
    public int payOption2;
    /**
     * setSegment is overloaded. setSegment(String) writes this text field, while
     * setSegment(boolean) writes isSegment instead, so the argument type decides which field
     * changes.
     */
    public String segment;
    /**
     * Read by both isSegment() and getIsSegment(), and written by both setSegment(boolean) and
     * setIsSegment. In the parcel it travels as one byte, 1 for true and 0 for false.
     */
    public boolean isSegment;
    public int segmentOption;
    /**
     *物业费
     */
    public String property_fee;
    /**
     *租赁优惠
     */
    public String rent_holiday;
    /**
     *租赁优惠级别
     */
    public int rentFreeOption;
    /**
     *出租类型
     */
    public String type;
    /**
     * Parcelled as an int between type and typeOption. No code here ties its value to either of
     * them.
     */
    public int typeId;
    /**
     *出租类型级别
     */
    public int typeOption;
    /**
     *写字楼注册
     */
    public String regist;
    /**
     *写字楼是否注册
     */
    public boolean isRegist;
    /**
     *注册级别
     */
    public int registOption;
    /**
     *装修交付标准
     */
    public String fitStation;
    /**
     *层高
     */
    public String floorHeight;
    /**
     *开发商
     */
    public String developers;
    /**
     *物业运营商
     */
    public String operation;
    /**
     *周边配套设施
     */
    public List<CfgData> selectMatingList;
    /**
     *描述
     */
    public String desc;
    /**
     *标签
     */
    private List<String> label;
    /**
     *位置Id
     */
    public String regionId;

    /**
     * Assigns all 43 arguments straight to fields, with no checks and no copies. The
     * selectMatingList and label lists are therefore shared with the caller, and later edits to
     * them show up here. Many neighbouring parameters are Strings, so swapping two of them still
     * compiles.
     */
    public PublishOfficeInfo(String commKey, Long id, String publisherKey, String title, String officeName, String name, RegionInfo leftArea, RegionInfo rightArea, String address, double lat, double lng, String monthRent, String area, String decoration, int decorationOption, String floorNum, int floorZOption, String rentFloor, String payment1, String payment2, String payModeString, int payOption1, int payOption2, String segment, boolean isSegment, int segmentOption, String property_fee, String rent_holiday, int rentFreeOption, String type, int typeId, int typeOption, String regist, boolean isRegist, int registOption, String fitStation, String floorHeight, String developers, String operation, List<CfgData> selectMatingList, String desc, List<String> label, String regionId) {
        this.commKey = commKey;
        this.id = id;
        this.publisherKey = publisherKey;
        this.title = title;
        this.officeName = officeName;
        this.name = name;
        this.leftArea = leftArea;
        this.rightArea = rightArea;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.monthRent = monthRent;
        this.area = area;
        this.decoration = decoration;
        this.decorationOption = decorationOption;
        this.floorNum = floorNum;
        this.floorZOption = floorZOption;
        this.rentFloor = rentFloor;
        this.payment1 = payment1;
        this.payment2 = payment2;
        this.payModeString = payModeString;
        this.payOption1 = payOption1;
        this.payOption2 = payOption2;
        this.segment = segment;
        this.isSegment = isSegment;
        this.segmentOption = segmentOption;
        this.property_fee = property_fee;
        this.rent_holiday = rent_holiday;
        this.rentFreeOption = rentFreeOption;
        this.type = type;
        this.typeId = typeId;
        this.typeOption = typeOption;
        this.regist = regist;
        this.isRegist = isRegist;
        this.registOption = registOption;
        this.fitStation = fitStation;
        this.floorHeight = floorHeight;
        this.developers = developers;
        this.operation = operation;
        this.selectMatingList = selectMatingList;
        this.desc = desc;
        this.label = label;
        this.regionId = regionId;
    }

    /**
     * Leaves every reference field null, ints at 0, lat and lng at 0.0, and both flags false.
     * Callers then fill it through setters or direct field writes.
     */
    public PublishOfficeInfo() {
    }

    public String getCommKey() {
        return commKey;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    /**
     * Returns the boxed Long. It is null when no id was set or when a parcel carried the absent
     * marker, and unboxing a null into a long throws NullPointerException.
     */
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RegionInfo getLeftArea() {
        return leftArea;
    }

    public void setLeftArea(RegionInfo leftArea) {
        this.leftArea = leftArea;
    }

    public RegionInfo getRightArea() {
        return rightArea;
    }

    public void setRightArea(RegionInfo rightArea) {
        this.rightArea = rightArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Defaults to 0.0 when never set, so a stored 0.0 cannot be told apart from a missing
     * coordinate here.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public int getDecorationOption() {
        return decorationOption;
    }

    public void setDecorationOption(int decorationOption) {
        this.decorationOption = decorationOption;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public int getFloorZOption() {
        return floorZOption;
    }

    public void setFloorZOption(int floorZOption) {
        this.floorZOption = floorZOption;
    }

    public String getRentFloor() {
        return rentFloor;
    }

    public void setRentFloor(String rentFloor) {
        this.rentFloor = rentFloor;
    }

    public String getPayment1() {
        return payment1;
    }

    public void setPayment1(String payment1) {
        this.payment1 = payment1;
    }

    public String getPayment2() {
        return payment2;
    }

    public void setPayment2(String payment2) {
        this.payment2 = payment2;
    }

    public String getPayModeString() {
        return payModeString;
    }

    public void setPayModeString(String payModeString) {
        this.payModeString = payModeString;
    }

    public int getPayOption1() {
        return payOption1;
    }

    public void setPayOption1(int payOption1) {
        this.payOption1 = payOption1;
    }

    public int getPayOption2() {
        return payOption2;
    }

    public void setPayOption2(int payOption2) {
        this.payOption2 = payOption2;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    /**
     * Reads the same field as getIsSegment(), so either getter name gives the same answer.
     */
    public boolean isSegment() {
        return isSegment;
    }

    /**
     * Shares its name with setSegment(String), but only changes isSegment. The segment text is
     * left as it was.
     */
    public void setSegment(boolean segment) {
        isSegment = segment;
    }

    public int getSegmentOption() {
        return segmentOption;
    }

    public void setSegmentOption(int segmentOption) {
        this.segmentOption = segmentOption;
    }

    public String getProperty_fee() {
        return property_fee;
    }

    public void setProperty_fee(String property_fee) {
        this.property_fee = property_fee;
    }

    public String getRent_holiday() {
        return rent_holiday;
    }

    public void setRent_holiday(String rent_holiday) {
        this.rent_holiday = rent_holiday;
    }

    public int getRentFreeOption() {
        return rentFreeOption;
    }

    public void setRentFreeOption(int rentFreeOption) {
        this.rentFreeOption = rentFreeOption;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeOption() {
        return typeOption;
    }

    public void setTypeOption(int typeOption) {
        this.typeOption = typeOption;
    }

    public String getRegist() {
        return regist;
    }

    public void setRegist(String regist) {
        this.regist = regist;
    }

    /**
     * Reads the same field as getIsRegist().
     */
    public boolean isRegist() {
        return isRegist;
    }

    /**
     * Like setSegment(boolean), this overload only changes isRegist and leaves the regist text
     * untouched.
     */
    public void setRegist(boolean regist) {
        isRegist = regist;
    }

    public int getRegistOption() {
        return registOption;
    }

    public void setRegistOption(int registOption) {
        this.registOption = registOption;
    }

    public String getFitStation() {
        return fitStation;
    }

    public void setFitStation(String fitStation) {
        this.fitStation = fitStation;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public List<CfgData> getSelectMatingList() {
        return selectMatingList;
    }

    public void setSelectMatingList(List<CfgData> selectMatingList) {
        this.selectMatingList = selectMatingList;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object's labels. label is the only private field, so this getter and setLabel are the only
     * way to reach it from outside.
     */
    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Second accessor pair for isRegist. It reads and writes the same field as isRegist() and
     * setRegist(boolean).
     */
    public boolean getIsRegist() {
        return isRegist;
    }

    public void setIsRegist(boolean registNo) {
        isRegist = registNo;
    }

    /**
     * Same field as isSegment() and setSegment(boolean). Any of the three names reaches it.
     */
    public boolean getIsSegment() {
        return isSegment;
    }

    public void setIsSegment(boolean segmentNo) {
        isSegment = segmentNo;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, only values in sequence. Inserting, removing or reordering
        // a write here without the matching read in the Parcel constructor shifts every later
        // value into the wrong field.
        dest.writeString(this.commKey);
        // id is a nullable Long, so a marker byte goes first. A null id writes just 0, while id 42
        // writes 1 and then the long 42. The reader checks the byte before deciding whether to
        // read a long.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.publisherKey);
        dest.writeString(this.title);
        dest.writeString(this.officeName);
        dest.writeString(this.name);
        // writeParcelable records the class name before the contents. A null area writes a null
        // marker that reads back as null.
        dest.writeParcelable(this.leftArea, flags);
        dest.writeParcelable(this.rightArea, flags);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.monthRent);
        dest.writeString(this.area);
        dest.writeString(this.decoration);
        dest.writeInt(this.decorationOption);
        dest.writeString(this.floorNum);
        dest.writeInt(this.floorZOption);
        dest.writeString(this.rentFloor);
        dest.writeString(this.payment1);
        dest.writeString(this.payment2);
        dest.writeString(this.payModeString);
        dest.writeInt(this.payOption1);
        dest.writeInt(this.payOption2);
        dest.writeString(this.segment);
        // Booleans go out as a single byte, 1 or 0. The reader turns any nonzero byte back into
        // true.
        dest.writeByte(this.isSegment ? (byte) 1 : (byte) 0);
        dest.writeInt(this.segmentOption);
        dest.writeString(this.property_fee);
        dest.writeString(this.rent_holiday);
        dest.writeInt(this.rentFreeOption);
        dest.writeString(this.type);
        dest.writeInt(this.typeId);
        dest.writeInt(this.typeOption);
        dest.writeString(this.regist);
        dest.writeByte(this.isRegist ? (byte) 1 : (byte) 0);
        dest.writeInt(this.registOption);
        dest.writeString(this.fitStation);
        dest.writeString(this.floorHeight);
        dest.writeString(this.developers);
        dest.writeString(this.operation);
        // writeTypedList writes the size, then each CfgData through its own writeToParcel. A null
        // list writes -1, which createTypedArrayList reads back as null, not as an empty list.
        dest.writeTypedList(this.selectMatingList);
        dest.writeString(this.desc);
        // Uses the same size-then-items layout, so a null label comes back null and an empty one
        // comes back empty.
        dest.writeStringList(this.label);
        dest.writeString(this.regionId);
    }

    /**
     * Protected, so outside code reaches it through CREATOR. Each read below must mirror the write
     * at the same position in writeToParcel, type for type, or later fields receive bytes meant
     * for earlier ones.
     */
    protected PublishOfficeInfo(Parcel in) {
        this.commKey = in.readString();
        // Byte 0 means the writer had a null id and no long follows. Any other byte means the next
        // long is the id.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.publisherKey = in.readString();
        this.title = in.readString();
        this.officeName = in.readString();
        this.name = in.readString();
        // The RegionInfo class loader lets the platform load the class named in the parcel. The
        // same loader serves both areas.
        this.leftArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.rightArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.monthRent = in.readString();
        this.area = in.readString();
        this.decoration = in.readString();
        this.decorationOption = in.readInt();
        this.floorNum = in.readString();
        this.floorZOption = in.readInt();
        this.rentFloor = in.readString();
        this.payment1 = in.readString();
        this.payment2 = in.readString();
        this.payModeString = in.readString();
        this.payOption1 = in.readInt();
        this.payOption2 = in.readInt();
        this.segment = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for isSegment. The same rule
        // applies to isRegist below.
        this.isSegment = in.readByte() != 0;
        this.segmentOption = in.readInt();
        this.property_fee = in.readString();
        this.rent_holiday = in.readString();
        this.rentFreeOption = in.readInt();
        this.type = in.readString();
        this.typeId = in.readInt();
        this.typeOption = in.readInt();
        this.regist = in.readString();
        this.isRegist = in.readByte() != 0;
        this.registOption = in.readInt();
        this.fitStation = in.readString();
        this.floorHeight = in.readString();
        this.developers = in.readString();
        this.operation = in.readString();
        // Builds each element with CfgData.CREATOR into a new ArrayList, so the rebuilt object
        // does not share this list with the sender.
        this.selectMatingList = in.createTypedArrayList(CfgData.CREATOR);
        this.desc = in.readString();
        this.label = in.createStringArrayList();
        this.regionId = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances. createFromParcel
     * hands the parcel to the protected constructor, and newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<PublishOfficeInfo> CREATOR = new Creator<PublishOfficeInfo>() {
        @Override
        public PublishOfficeInfo createFromParcel(Parcel source) {
            return new PublishOfficeInfo(source);
        }

        @Override
        public PublishOfficeInfo[] newArray(int size) {
            return new PublishOfficeInfo[size];
        }
    };
}
