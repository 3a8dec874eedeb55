/*
 * Holds one record: region ids, descriptive strings, several int codes, a video flag, lists of
 * strings and integers, nested industry, county and area objects, and contact details. The no-arg
 * constructor leaves every reference null and every int 0, with isHasVideo false. All state is
 * public, and an instance crosses components only through the Parcel round trip, whose write and
 * read sides mirror each other.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardavia.module_base.bean.v2.CountyMode;
import com.gardavia.module_base.bean.v2.IndustryModel;
import com.gardavia.module_base.bean.v2.PromoAdArea;

import java.util.List;

public class PromotionInfo implements Parcelable {

    public String id;
    public String provinceId;
    public String cityCode;
    public String countyId;
    public String streetId;
    public String regionId;
    public String title;
    public String cover;
    public int infoType;
    /**
     * The explicit false equals the Java default; an instance built from a Parcel takes its value
     * from the stream instead.
     */
    public boolean isHasVideo = false;
    public String address;
    public String area;
    public String rent;
    public String invest;
    public String budge;// 推荐预算
    public String capital;// 资金来源
    public String joinIndustry;// 加盟行业
    public String shopNumber;// 推荐店铺数量
    public String addressRequire;// 选址要求
    public int cooperationType;// 合作方式
    public String diviteInto;
    public String cropRequire;
    public List<String> countyFirst;
    public String issueTime;
    /**
     * label holds Integer values while labelList holds Strings, and the two are parceled by
     * different calls.
     */
    public List<Integer> label;
    public List<String> labelList;
    public String createdTime;
    public int seekType;
    public List<IndustryModel> industryList;
    public String contactName;
    public String contactPhone;
    /**
     * Kept as an int rather than a boolean, so any code value passes through parceling unchanged.
     */
    public int isTransferFee;
    public String workNumber;
    public List<CountyMode> countyModelList;
    public List<PromoAdArea> promoAdAreaList;

    public PromotionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Thirty-five values are written in a fixed order, and the Parcel constructor reads them back
     * one for one. A new field must be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityCode);
        dest.writeString(this.countyId);
        dest.writeString(this.streetId);
        dest.writeString(this.regionId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeInt(this.infoType);
        // Example: true is written as byte 1; on reading, any non-zero byte becomes true and 0
        // becomes false.
        dest.writeByte(this.isHasVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.area);
        dest.writeString(this.rent);
        dest.writeString(this.invest);
        dest.writeString(this.budge);
        dest.writeString(this.capital);
        dest.writeString(this.joinIndustry);
        dest.writeString(this.shopNumber);
        dest.writeString(this.addressRequire);
        dest.writeInt(this.cooperationType);
        dest.writeString(this.diviteInto);
        dest.writeString(this.cropRequire);
        // A string list here, read back with createStringArrayList; null stays null.
        dest.writeStringList(this.countyFirst);
        dest.writeString(this.issueTime);
        // writeList tags each element with its type, so Integer and null entries are restored as
        // they were, and a null list comes back as null.
        dest.writeList(this.label);
        dest.writeStringList(this.labelList);
        dest.writeString(this.createdTime);
        dest.writeInt(this.seekType);
        // Typed lists store no class names, so the reader must use the matching CREATOR,
        // IndustryModel.CREATOR here.
        dest.writeTypedList(this.industryList);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeInt(this.isTransferFee);
        dest.writeString(this.workNumber);
        dest.writeTypedList(this.countyModelList);
        dest.writeTypedList(this.promoAdAreaList);
    }

    protected PromotionInfo(Parcel in) {
        this.id = in.readString();
        this.provinceId = in.readString();
        this.cityCode = in.readString();
        this.countyId = in.readString();
        this.streetId = in.readString();
        this.regionId = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.infoType = in.readInt();
        this.isHasVideo = in.readByte() != 0;
        this.address = in.readString();
        this.area = in.readString();
        this.rent = in.readString();
        this.invest = in.readString();
        this.budge = in.readString();
        this.capital = in.readString();
        this.joinIndustry = in.readString();
        this.shopNumber = in.readString();
        this.addressRequire = in.readString();
        this.cooperationType = in.readInt();
        this.diviteInto = in.readString();
        this.cropRequire = in.readString();
        this.countyFirst = in.createStringArrayList();
        this.issueTime = in.readString();
        // Integer values are rebuilt from their built-in type tag, and readArrayList returns a new
        // raw ArrayList that is assigned to List<Integer>.
        this.label = in.readArrayList(Integer.class.getClassLoader());
        this.labelList = in.createStringArrayList();
        this.createdTime = in.readString();
        this.seekType = in.readInt();
        this.industryList = in.createTypedArrayList(IndustryModel.CREATOR);
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.isTransferFee = in.readInt();
        this.workNumber = in.readString();
        // CountyMode.CREATOR and PromoAdArea.CREATOR must stay paired with the last two typed
        // writes, in this order.
        this.countyModelList = in.createTypedArrayList(CountyMode.CREATOR);
        this.promoAdAreaList = in.createTypedArrayList(PromoAdArea.CREATOR);
    }

    /**
     * Android finds this static field by name when it unparcels a PromotionInfo.
     */
    public static final Creator<PromotionInfo> CREATOR = new Creator<PromotionInfo>() {
        @Override
        public PromotionInfo createFromParcel(Parcel source) {
            return new PromotionInfo(source);
        }

        @Override
        public PromotionInfo[] newArray(int size) {
            return new PromotionInfo[size];
        }
    };
}
