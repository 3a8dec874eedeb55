/*
 * Holds the fields of one mall listing (keys, state, rental terms, location, sizes, utility
 * prices, parking, parties and chosen labels) and lets Android carry it between components as a
 * Parcelable. An instance is filled either by the all-fields constructor, or by the empty
 * constructor followed by setters or direct writes to the public fields. writeToParcel and the
 * protected Parcel constructor work as a pair: the constructor reads back exactly the sequence
 * writeToParcel writes, and CREATOR is what Android calls to rebuild an instance from a parcel.
 * Any field added, removed or reordered must change in both methods together, or every value read
 * after that point lands in the wrong field.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

/**
 * Every field is public and also has a getter and setter; none of the setters check their input,
 * so any value, null included, is accepted and stored as is.
 */
public class PublishMallInfo implements Parcelable {
    public String commKey;//物业key
    /**
     * Boxed Long, so the id can be absent; parceling keeps null distinct from 0 by writing a
     * presence byte before the value.
     */
    public Long id;
    public String publisherKey;//发布者key
    /**
     * Primitive ints, so with the empty constructor state, stateOption and rentFreeOption start at
     * 0 and can never be null.
     */
    public int state;//状态码
    public String stateStr;//状态字符
    public int stateOption;//是否可操作
    /**
     * Money, dates, areas, floors and counts are all kept as Strings; nothing here parses or
     * validates them, and the same text (or null) comes back after parceling.
     */
    public String rent_free;//招商费
    public int rentFreeOption;
    public String date1;//招商期 开始
    public String date2;//招商期 结束
    public String title;//标题
    public String constructionTime;//投入使用时间
    public String attractTime;//招商时间
    /**
     * Both region objects go through writeParcelable and readParcelable, so each can be null and
     * is restored with its own parceling code.
     */
    public RegionInfo leftArea;
    public RegionInfo childArea;
    public String regionId;//区/县
    public String address;//详细地址
    /**
     * lat and lng are primitive doubles, so an unset position reads as 0.0, 0.0 and cannot be told
     * apart from a real point at those values.
     */
    public double lat;//纬度
    public double lng;//经度
    public String rentMonth;//月租（万）
    public String rentMonthTo;//月租（到）万
    public String subsidy;
    public String area;//地上面积
    public String investment_area;//开铺面积（合计）
    public String floorTotal;//地上楼层
    public String attract_floor;//招商层数
    public String planning_forms;
    public String carNumber;//车位数量
    public String waterRate;//水费价格（元）
    public String electric_charge;//电费价格（元）
    public String gas_fee;//燃气费价格（元）
    /**
     * carRatioStr is stored independently of carRatio1 and carRatio2; nothing in this class
     * rebuilds it when either bound changes.
     */
    public String carRatio1;//车位服务费车位数最小
    public String carRatio2;//车位服务费车位数最大
    public String carRatioStr;//车位服务费，用户看的字符串
    public String numberOfShops;//预铺商户数
    public String developers;//开发商
    public String operator;//运营商
    public String welfare;//房源福利
    /**
     * The reference is kept as given, with no copy made by the constructor or setter, so later
     * changes to the caller's list show up here.
     */
    public List<CfgData> selectLabelList; //标签列表


    /**
     * Assigns each argument to the field of the same name; the list and both RegionInfo references
     * are stored, not copied.
     */
    public PublishMallInfo(String commKey, Long id, String publisherKey, int state, String stateStr, int stateOption, String rent_free, int rentFreeOption, String date1, String date2, String title, String constructionTime, String attractTime, RegionInfo leftArea, RegionInfo childArea, String regionId, String address, double lat, double lng, String rentMonth, String rentMonthTo, String subsidy, String area, String investment_area, String floorTotal, String attract_floor, String planning_forms, String carNumber, String waterRate, String electric_charge, String gas_fee, String carRatio1, String carRatio2, String carRatioStr, String numberOfShops, String developers, String operator, String welfare, List<CfgData> selectLabelList) {
        this.commKey = commKey;
        this.id = id;
        this.publisherKey = publisherKey;
        this.state = state;
        this.stateStr = stateStr;
        this.stateOption = stateOption;
        this.rent_free = rent_free;
        this.rentFreeOption = rentFreeOption;
        this.date1 = date1;
        this.date2 = date2;
        this.title = title;
        this.constructionTime = constructionTime;
        this.attractTime = attractTime;
        this.leftArea = leftArea;
        this.childArea = childArea;
        this.regionId = regionId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.rentMonth = rentMonth;
        this.rentMonthTo = rentMonthTo;
        this.subsidy = subsidy;
        this.area = area;
        this.investment_area = investment_area;
        this.floorTotal = floorTotal;
        this.attract_floor = attract_floor;
        this.planning_forms = planning_forms;
        this.carNumber = carNumber;
        this.waterRate = waterRate;
        this.electric_charge = electric_charge;
        this.gas_fee = gas_fee;
        this.carRatio1 = carRatio1;
        this.carRatio2 = carRatio2;
        this.carRatioStr = carRatioStr;
        this.numberOfShops = numberOfShops;
        this.developers = developers;
        this.operator = operator;
        this.welfare = welfare;
        this.selectLabelList = selectLabelList;
    }

    public String getCommKey() {
        return commKey;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    /**
     * Can return null when no id was set or when the parcel carried the null marker.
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public int getStateOption() {
        return stateOption;
    }

    public void setStateOption(int stateOption) {
        this.stateOption = stateOption;
    }

    public String getRent_free() {
        return rent_free;
    }

    public void setRent_free(String rent_free) {
        this.rent_free = rent_free;
    }

    public int getRentFreeOption() {
        return rentFreeOption;
    }

    public void setRentFreeOption(int rentFreeOption) {
        this.rentFreeOption = rentFreeOption;
    }

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public String getDate2() {
        return date2;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(String constructionTime) {
        this.constructionTime = constructionTime;
    }

    public String getAttractTime() {
        return attractTime;
    }

    public void setAttractTime(String attractTime) {
        this.attractTime = attractTime;
    }

    public RegionInfo getLeftArea() {
        return leftArea;
    }

    public void setLeftArea(RegionInfo leftArea) {
        this.leftArea = leftArea;
    }

    public RegionInfo getChildArea() {
        return childArea;
    }

    public void setChildArea(RegionInfo childArea) {
        this.childArea = childArea;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getRentMonth() {
        return rentMonth;
    }

    public void setRentMonth(String rentMonth) {
        this.rentMonth = rentMonth;
    }

    public String getRentMonthTo() {
        return rentMonthTo;
    }

    public void setRentMonthTo(String rentMonthTo) {
        this.rentMonthTo = rentMonthTo;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getInvestment_area() {
        return investment_area;
    }

    public void setInvestment_area(String investment_area) {
        this.investment_area = investment_area;
    }

    public String getFloorTotal() {
        return floorTotal;
    }

    public void setFloorTotal(String floorTotal) {
        this.floorTotal = floorTotal;
    }

    public String getAttract_floor() {
        return attract_floor;
    }

    public void setAttract_floor(String attract_floor) {
        this.attract_floor = attract_floor;
    }

    public String getPlanning_forms() {
        return planning_forms;
    }

    public void setPlanning_forms(String planning_forms) {
        this.planning_forms = planning_forms;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getWaterRate() {
        return waterRate;
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = waterRate;
    }

    public String getElectric_charge() {
        return electric_charge;
    }

    public void setElectric_charge(String electric_charge) {
        this.electric_charge = electric_charge;
    }

    public String getGas_fee() {
        return gas_fee;
    }

    public void setGas_fee(String gas_fee) {
        this.gas_fee = gas_fee;
    }

    public String getCarRatio1() {
        return carRatio1;
    }

    public void setCarRatio1(String carRatio1) {
        this.carRatio1 = carRatio1;
    }

    public String getCarRatio2() {
        return carRatio2;
    }

    public void setCarRatio2(String carRatio2) {
        this.carRatio2 = carRatio2;
    }

    public String getCarRatioStr() {
        return carRatioStr;
    }

    public void setCarRatioStr(String carRatioStr) {
        this.carRatioStr = carRatioStr;
    }

    public String getNumberOfShops() {
        return numberOfShops;
    }

    public void setNumberOfShops(String numberOfShops) {
        this.numberOfShops = numberOfShops;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public List<CfgData> getSelectLabelList() {
        return selectLabelList;
    }

    public void setSelectLabelList(List<CfgData> selectLabelList) {
        this.selectLabelList = selectLabelList;
    }

    /**
     * Leaves every reference null, every int 0 and both doubles 0.0 until setters or field writes
     * fill them.
     */
    public PublishMallInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order in the Parcel constructor below; strings go through
        // writeString, which also carries null.
        dest.writeString(this.commKey);
        // Presence flag before the nullable id: a null id writes only byte 0; an id of 42 writes
        // byte 1 and then the long 42.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.publisherKey);
        dest.writeInt(this.state);
        dest.writeString(this.stateStr);
        dest.writeInt(this.stateOption);
        dest.writeString(this.rent_free);
        dest.writeInt(this.rentFreeOption);
        dest.writeString(this.date1);
        dest.writeString(this.date2);
        dest.writeString(this.title);
        dest.writeString(this.constructionTime);
        dest.writeString(this.attractTime);
        // writeParcelable records the object's class name before its data, or a null marker when
        // the region is null.
        dest.writeParcelable(this.leftArea, flags);
        dest.writeParcelable(this.childArea, flags);
        dest.writeString(this.regionId);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.rentMonth);
        dest.writeString(this.rentMonthTo);
        dest.writeString(this.subsidy);
        dest.writeString(this.area);
        dest.writeString(this.investment_area);
        dest.writeString(this.floorTotal);
        dest.writeString(this.attract_floor);
        dest.writeString(this.planning_forms);
        dest.writeString(this.carNumber);
        dest.writeString(this.waterRate);
        dest.writeString(this.electric_charge);
        dest.writeString(this.gas_fee);
        dest.writeString(this.carRatio1);
        dest.writeString(this.carRatio2);
        dest.writeString(this.carRatioStr);
        dest.writeString(this.numberOfShops);
        dest.writeString(this.developers);
        dest.writeString(this.operator);
        dest.writeString(this.welfare);
        // Writes the list length and then each element with its own writeToParcel; a null list is
        // written as length -1.
        dest.writeTypedList(this.selectLabelList);
    }

    protected PublishMallInfo(Parcel in) {
        this.commKey = in.readString();
        // Mirrors the presence flag: byte 0 leaves id null and reads no long, any other byte reads
        // the long that follows.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.publisherKey = in.readString();
        this.state = in.readInt();
        this.stateStr = in.readString();
        this.stateOption = in.readInt();
        this.rent_free = in.readString();
        this.rentFreeOption = in.readInt();
        this.date1 = in.readString();
        this.date2 = in.readString();
        this.title = in.readString();
        this.constructionTime = in.readString();
        this.attractTime = in.readString();
        // RegionInfo's class loader is used to find the class named in the parcel, so the object
        // is rebuilt by that class's own CREATOR.
        this.leftArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.childArea = in.readParcelable(RegionInfo.class.getClassLoader());
        this.regionId = in.readString();
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.rentMonth = in.readString();
        this.rentMonthTo = in.readString();
        this.subsidy = in.readString();
        this.area = in.readString();
        this.investment_area = in.readString();
        this.floorTotal = in.readString();
        this.attract_floor = in.readString();
        this.planning_forms = in.readString();
        this.carNumber = in.readString();
        this.waterRate = in.readString();
        this.electric_charge = in.readString();
        this.gas_fee = in.readString();
        this.carRatio1 = in.readString();
        this.carRatio2 = in.readString();
        this.carRatioStr = in.readString();
        this.numberOfShops = in.readString();
        this.developers = in.readString();
        this.operator = in.readString();
        this.welfare = in.readString();
        // Elements are rebuilt with CfgData.CREATOR; a length of -1 gives back null and a length
        // of 0 gives an empty list.
        this.selectLabelList = in.createTypedArrayList(CfgData.CREATOR);
    }

    /**
     * Android finds this public static field by its name CREATOR when it unparcels the type,
     * including inside lists and Intents.
     */
    public static final Creator<PublishMallInfo> CREATOR = new Creator<PublishMallInfo>() {
        @Override
        public PublishMallInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads every field in
            // writeToParcel's order.
            return new PublishMallInfo(source);
        }

        @Override
        public PublishMallInfo[] newArray(int size) {
            // Returns an array of the requested size with every element null, for Parcel to fill
            // when it reads arrays of this type.
            return new PublishMallInfo[size];
        }
    };
}
