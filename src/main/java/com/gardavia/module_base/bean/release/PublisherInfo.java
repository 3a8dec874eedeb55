/*
 * Mutable Parcelable holder for one listing's form data. It has about fifty public fields, a
 * getter and setter for most of them, an empty constructor and a constructor that takes every
 * field. Setters and direct field writes change the same public state, so callers may use either.
 * writeToParcel and the protected Parcel constructor move every field through a Parcel in one
 * fixed order, and CREATOR uses that constructor to rebuild an instance on the receiving side. The
 * nested CfgData, RegionInfo and PublishUrl values must themselves be Parcelable, since they are
 * written and read inside the same Parcel.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

public class PublisherInfo implements Parcelable {

    /**
     * Boxed Long, so "no id" (null) can be told apart from 0; writeToParcel sends a presence byte
     * ahead of it for exactly this reason.
     */
    public Long id;
    public String commKey;           //公共key
    public String publisherKey;    //信息key
    public String title;            //标题
    public String rent;   //租金意向
    public String rentFree;    //免租期
    /**
     * Stored independently of the rentFree text; no code in this class keeps the two consistent,
     * so a caller that changes one must update the other itself.
     */
    public int rentFreeOption;
    /**
     * payment1/payment2 and payOption1/payOption2 are four unrelated fields as far as this class
     * goes; each getter and setter touches only its own field.
     */
    public String payment1;     //付款方式
    public String payment2;     //付款方式
    public String payModeString;     //付款方式详情
    public int payOption1;
    public int payOption2;
    /**
     * The initial 0 applies only to objects made with the no-arg constructor; the Parcel and
     * all-field constructors overwrite it.
     */
    public int isTransfer = 0;              //是否转让
    /**
     * The int isTransfer and this string are separate fields with no syncing between them; both
     * are parcelled, one as an int and one as a string.
     */
    public String isTransferStr;              //是否转让
    public int transferOption = 0;
    public String transferMoney;    //转让金额
    /**
     * Primitive long, so an unset value reads as 0 and is always parcelled; unlike id it has no
     * null state.
     */
    public long tid;                  //行业ID
    /**
     * Parcelled with writeParcelable, so a null shopType is allowed and comes back as null after
     * the round trip.
     */
    public CfgData shopType;
    public int typeOption;
    public String nature;
    public int natureOption;
    public String state;           //经营状态
    public int isOpen;
    public int openOption;
    /**
     * Starts at 1 rather than 0, so an object from new PublisherInfo() reports 1 from
     * getRental_way() until it is set; the other two constructors replace this value.
     */
    public int rental_way = 1;//租赁方式
    public String scaleTypeStr;           //规模
    public int scaleOption;

    public String history;          //营业历史
    public String range;            // 经营范围
    public String floor;            //楼层
    public String area;             //面积
    public String depth;
    public String areaW;
    public String floorHeight;        //层高
    public String description;   //描述
    public String name;          //姓名
    public int sex = 0;              //性别
    public String phone;            //手机号
    public int isAgent = 0;             //是否中介
    /**
     * leftArea and rightArea are held by reference and parcelled one after the other, each read
     * back with RegionInfo's class loader, so their relative order in both parcel methods matters.
     */
    public RegionInfo leftArea;        //左边地址
    public RegionInfo rightArea;       //右边地址
    public String regionId;                //区域ID
    public String detailsAddress;       //详细地址
    /**
     * lat and lng are primitive doubles: never set means 0.0, and 0.0 cannot be told apart from an
     * unset position.
     */
    public double lat;                 //纬度
    public double lng;                 //经度
    /**
     * Lists are stored by reference and never copied here, so later changes to the caller's list
     * show through this object; after a parcel round trip they become new ArrayList instances.
     */
    public List<CfgData> selectMatingList;       //已选配套
    public List<CfgData> selectLabelList;        // 标签
    public List<CfgData> selectIndustryList;     //可做行业 多个
    public long pid;
    /**
     * PublishUrl must expose a CREATOR, because the Parcel constructor rebuilds this list with
     * createTypedArrayList(PublishUrl.CREATOR).
     */
    public List<PublishUrl> urls;           //路径集合(照片视频)

    /**
     * Getters return the stored values directly; for lists and RegionInfo/CfgData values that is
     * the live object, not a copy.
     */
    public String getArea() {
        return area;
    }

    public String getAreaW() {
        return areaW;
    }

    public String getCommKey() {
        return commKey;
    }

    public String getDepth() {
        return depth;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public String getHistory() {
        return history;
    }

    public Long getId() {
        return id;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsTransfer() {
        return isTransfer;
    }

    public String getIsTransferStr() {
        return isTransferStr;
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

    public String getName() {
        return name;
    }

    public String getNature() {
        return nature;
    }

    public int getNatureOption() {
        return natureOption;
    }

    public int getOpenOption() {
        return openOption;
    }

    public String getPayModeString() {
        return payModeString;
    }

    public int getPayOption1() {
        return payOption1;
    }

    public int getPayOption2() {
        return payOption2;
    }

    public String getPayment1() {
        return payment1;
    }

    public String getPayment2() {
        return payment2;
    }

    public String getPhone() {
        return phone;
    }

    public long getPid() {
        return pid;
    }

    public String getPublisherKey() {
        return publisherKey;
    }

    public String getRange() {
        return range;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRent() {
        return rent;
    }

    public String getRentFree() {
        return rentFree;
    }

    public int getRentFreeOption() {
        return rentFreeOption;
    }

    public int getRental_way() {
        return rental_way;
    }

    public RegionInfo getRightArea() {
        return rightArea;
    }

    public int getScaleOption() {
        return scaleOption;
    }

    public String getScaleTypeStr() {
        return scaleTypeStr;
    }

    public List<CfgData> getSelectIndustryList() {
        return selectIndustryList;
    }

    public List<CfgData> getSelectLabelList() {
        return selectLabelList;
    }

    public List<CfgData> getSelectMatingList() {
        return selectMatingList;
    }

    /**
     * Returns selectIndustryList, so this and getSelectIndustryList give the very same list
     * object; no separate range list is stored or parcelled.
     */
    public List<CfgData> getSelectRangeList() {
        return selectIndustryList;
    }

    public int getSex() {
        return sex;
    }

    public CfgData getShopType() {
        return shopType;
    }

    public String getState() {
        return state;
    }

    public long getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getTransferMoney() {
        return transferMoney;
    }

    public int getTransferOption() {
        return transferOption;
    }

    public int getTypeOption() {
        return typeOption;
    }

    public List<PublishUrl> getUrls() {
        return urls;
    }

    /**
     * Setters assign without any checks, so null strings and any int value are accepted as-is.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaW(String areaW) {
        this.areaW = areaW;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    public void setIsTransferStr(String isTransferStr) {
        this.isTransferStr = isTransferStr;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setNatureOption(int natureOption) {
        this.natureOption = natureOption;
    }

    public void setOpenOption(int openOption) {
        this.openOption = openOption;
    }

    public void setPayModeString(String payModeString) {
        this.payModeString = payModeString;
    }

    public void setPayOption1(int payOption1) {
        this.payOption1 = payOption1;
    }

    public void setPayOption2(int payOption2) {
        this.payOption2 = payOption2;
    }

    public void setPayment1(String payment1) {
        this.payment1 = payment1;
    }

    public void setPayment2(String payment2) {
        this.payment2 = payment2;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setPublisherKey(String publisherKey) {
        this.publisherKey = publisherKey;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setRentFree(String rentFree) {
        this.rentFree = rentFree;
    }

    public void setRentFreeOption(int rentFreeOption) {
        this.rentFreeOption = rentFreeOption;
    }

    public void setRental_way(int rental_way) {
        this.rental_way = rental_way;
    }

    public void setRightArea(RegionInfo rightArea) {
        this.rightArea = rightArea;
    }

    public void setScaleOption(int scaleOption) {
        this.scaleOption = scaleOption;
    }

    public void setScaleTypeStr(String scaleTypeStr) {
        this.scaleTypeStr = scaleTypeStr;
    }

    public void setSelectIndustryList(List<CfgData> selectIndustryList) {
        this.selectIndustryList = selectIndustryList;
    }

    public void setSelectLabelList(List<CfgData> selectLabelList) {
        this.selectLabelList = selectLabelList;
    }

    public void setSelectMatingList(List<CfgData> selectMatingList) {
        this.selectMatingList = selectMatingList;
    }

    /**
     * Writes selectIndustryList, so a call here replaces whatever setSelectIndustryList stored,
     * and the reverse holds too.
     */
    public void setSelectRangeList(List<CfgData> selectIndustryList) {
        this.selectIndustryList = selectIndustryList;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShopType(CfgData shopType) {
        this.shopType = shopType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransferMoney(String transferMoney) {
        this.transferMoney = transferMoney;
    }

    public void setTransferOption(int transferOption) {
        this.transferOption = transferOption;
    }

    public void setTypeOption(int typeOption) {
        this.typeOption = typeOption;
    }

    public void setUrls(List<PublishUrl> urls) {
        this.urls = urls;
    }

    /**
     * Leaves every field at its declared default: null for objects, strings and lists, 0 or 0.0
     * for numbers, except rental_way, which is 1.
     */
    public PublisherInfo() {
    }
    /**
     * Android's Parcel machinery looks up this static CREATOR field to rebuild instances;
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<PublisherInfo> CREATOR = new Creator<PublisherInfo>() {
        @Override
        public PublisherInfo createFromParcel(Parcel in) {
            return new PublisherInfo(in);
        }

        @Override
        public PublisherInfo[] newArray(int size) {
            return new PublisherInfo[size];
        }
    };

    /**
     * Reports no special contents, so the CONTENTS_FILE_DESCRIPTOR bit is never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor's read order, one for one. It is not
     * the field declaration order, since commKey and publisherKey come before id. Adding or moving
     * a field therefore means changing both methods at the same position; otherwise every later
     * read shifts and returns wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commKey);
        dest.writeString(this.publisherKey);
        // Example: with id null only the byte 0 is written; with id 42 the byte 1 is written,
        // followed by the long 42.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.title);
        dest.writeString(this.rent);
        dest.writeString(this.rentFree);
        dest.writeInt(this.rentFreeOption);
        dest.writeString(this.payment1);
        dest.writeString(this.payment2);
        dest.writeString(this.payModeString);
        dest.writeInt(this.payOption1);
        dest.writeInt(this.payOption2);
        dest.writeInt(this.isTransfer);
        dest.writeString(this.isTransferStr);
        dest.writeInt(this.transferOption);
        dest.writeString(this.transferMoney);
        dest.writeLong(this.tid);
        // writeParcelable records the concrete class name along with the content, and passes flags
        // on to the nested object.
        dest.writeParcelable(this.shopType, flags);
        dest.writeInt(this.typeOption);
        dest.writeString(this.nature);
        dest.writeInt(this.natureOption);
        dest.writeString(this.state);
        dest.writeInt(this.isOpen);
        dest.writeInt(this.openOption);
        dest.writeInt(this.rental_way);
        dest.writeString(this.scaleTypeStr);
        dest.writeInt(this.scaleOption);
        dest.writeString(this.history);
        dest.writeString(this.range);
        dest.writeString(this.floor);
        dest.writeString(this.area);
        dest.writeString(this.depth);
        dest.writeString(this.areaW);
        dest.writeString(this.floorHeight);
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeString(this.phone);
        dest.writeInt(this.isAgent);
        dest.writeParcelable(this.leftArea, flags);
        dest.writeParcelable(this.rightArea, flags);
        dest.writeString(this.regionId);
        dest.writeString(this.detailsAddress);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        // writeTypedList writes the element count, or -1 for a null list, and then each element,
        // so null and empty lists stay distinct.
        dest.writeTypedList(this.selectMatingList);
        dest.writeTypedList(this.selectLabelList);
        dest.writeTypedList(this.selectIndustryList);
        dest.writeLong(this.pid);
        dest.writeTypedList(this.urls);
    }

    /**
     * Reached through CREATOR.createFromParcel. Each read consumes the next value in write order,
     * so any read that does not match its write corrupts every field after it.
     */
    protected PublisherInfo(Parcel in) {
        this.commKey = in.readString();
        this.publisherKey = in.readString();
        // A 0 byte means id was null; any other byte means a long follows and must be consumed
        // before title is read.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.title = in.readString();
        this.rent = in.readString();
        this.rentFree = in.readString();
        this.rentFreeOption = in.readInt();
        this.payment1 = in.readString();
        this.payment2 = in.readString();
        this.payModeString = in.readString();
        this.payOption1 = in.readInt();
        this.payOption2 = in.readInt();
        this.isTransfer = in.readInt();
        this.isTransferStr = in.readString();
        this.transferOption = in.readInt();
        this.transferMoney = in.readString();
        this.tid = in.readLong();
        // readParcelable needs a class loader that can find the class name written by
        // writeParcelable; CfgData's own loader is used here, and RegionInfo's loader for the two
        // areas below.
        this.shopType = in.readParcelable(CfgData.class.getClassLoader());
        this.typeOption = in.readInt();
        this.nature = in.readString();
        this.natureOption = in.readInt();
        this.state = in.readString();
        this.isOpen = in.readInt();
        this.openOption = in.readInt();
        this.rental_way = in.readInt();
        this.scaleTypeStr = in.readString();
        this.scaleOption = in.readInt();
        this.history = in.readString();
        this.range = in.readString();
        this.floor = in.readString();
        this.area = in.readString();
        this.depth = in.readString();
        this.areaW = in.readString();
        this.floorHeight = in.readString();
        this.description = in.readString();
        this.name = in.readString();
        this.sex = in.readInt();
        this.phone = in.readString();
        this.isAgent = in.readInt();
        this.leftArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.rightArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.regionId = in.readString();
        this.detailsAddress = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        // createTypedArrayList reads the count written by writeTypedList and builds a fresh
        // ArrayList, or returns null when the count is -1.
        this.selectMatingList = in.createTypedArrayList(CfgData.CREATOR);
        this.selectLabelList = in.createTypedArrayList(CfgData.CREATOR);
        this.selectIndustryList = in.createTypedArrayList(CfgData.CREATOR);
        this.pid = in.readLong();
        this.urls = in.createTypedArrayList(PublishUrl.CREATOR);
    }

    /**
     * The parameter order matches neither the field order nor the parcel order (commKey, then id,
     * then publisherKey), so positional callers must follow this signature exactly. Values are
     * stored as given, lists and nested objects by reference, and no defaults apply, so rental_way
     * takes whatever value is passed.
     */
    public PublisherInfo(String commKey, Long id, String publisherKey, String title, String rent, String rentFree, int rentFreeOption, String payment1, String payment2, String payModeString, int payOption1, int payOption2, int isTransfer, String isTransferStr, int transferOption, String transferMoney, long tid, CfgData shopType, int typeOption, String nature, int natureOption, String state, int isOpen, int openOption, int rental_way, String scaleTypeStr, int scaleOption, String history, String range, String floor, String area, String depth, String areaW, String floorHeight, String description, String name, int sex, String phone, int isAgent, RegionInfo leftArea, RegionInfo rightArea, String regionId, String detailsAddress, double lat, double lng, List<CfgData> selectMatingList, List<CfgData> selectLabelList, List<CfgData> selectIndustryList, long pid, List<PublishUrl> urls) {
        this.commKey = commKey;
        this.id = id;
        this.publisherKey = publisherKey;
        this.title = title;
        this.rent = rent;
        this.rentFree = rentFree;
        this.rentFreeOption = rentFreeOption;
        this.payment1 = payment1;
        this.payment2 = payment2;
        this.payModeString = payModeString;
        this.payOption1 = payOption1;
        this.payOption2 = payOption2;
        this.isTransfer = isTransfer;
        this.isTransferStr = isTransferStr;
        this.transferOption = transferOption;
        this.transferMoney = transferMoney;
        this.tid = tid;
        this.shopType = shopType;
        this.typeOption = typeOption;
        this.nature = nature;
        this.natureOption = natureOption;
        this.state = state;
        this.isOpen = isOpen;
        this.openOption = openOption;
        this.rental_way = rental_way;
        this.scaleTypeStr = scaleTypeStr;
        this.scaleOption = scaleOption;
        this.history = history;
        this.range = range;
        this.floor = floor;
        this.area = area;
        this.depth = depth;
        this.areaW = areaW;
        this.floorHeight = floorHeight;
        this.description = description;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.isAgent = isAgent;
        this.leftArea = leftArea;
        this.rightArea = rightArea;
        this.regionId = regionId;
        this.detailsAddress = detailsAddress;
        this.lat = lat;
        this.lng = lng;
        this.selectMatingList = selectMatingList;
        this.selectLabelList = selectLabelList;
        this.selectIndustryList = selectIndustryList;
        this.pid = pid;
        this.urls = urls;
    }

}
