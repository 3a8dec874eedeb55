/*
 * Carries the fields of a shared listing card decoded from custom-message JSON, and can travel
 * between Android components as a Parcelable or a Serializable. Gson fills the public fields by
 * name, so JSON keys must match the field names. category, compared against the CATEGORY
 * constants, selects the rent wording and the tap destination. writeToParcel and the Parcel
 * constructor must handle the ten fields in the same order and with the same types.
 */
package com.gardavia.module_base.timsdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Chat页面的自定义消息类（商品、房源分享）
 */
public class CustomMessageData implements Parcelable, Serializable {

    // 消息类型
    public int type;
    /**
     * May be absent in the JSON and filled in later from the part of title after "&".
     */
    public String id;
    // 商铺类型
    public int category;
    // 标题
    public String title;
    // 地址
    public String address;
    // 租金
    public String rent;
    // 面积
    public String area;
    // 封面
    public String cover;
    // 卡片样式，1-视频卡片
    public int coverStyle;
    // 人气标签类型
    public int popularType;

    //商铺
    public final static int CATEGORY_SHOP = 1;
    //购物中心
    public final static int CATEGORY_MALL=2;
    //招商加盟
    public final static int CATEGORY_JOIN=3;
    //合作商铺
    public final static int CATEGORY_COOR_SHOP=5;
    //合作资金
    public final static int CATEGORY_COOR_CAPITAL=6;
    //合作技术
    public final static int CATEGORY_COOR_SKILL=7;
    //写字楼
    public final static int CATEGORY_OFFICE=8;
    // 求租商铺
    public final static int CATEGORY_RENT_SEEK_SHOP=9;
    // 求租写字楼
    public final static int CATEGORY_RENT_SEEK_OFFICE=10;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Used for the log line after decoding. Strings that are null print as "null".
     */
    @NonNull
    @Override
    public String toString() {
        return "CustomMessageData{" +
                "type=" + type +
                ", id=" + id +
                ", category=" + category +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", rent=" + rent +
                ", area=" + area +
                ", cover='" + cover + '\'' +
                ", coverStyle=" + coverStyle +
                ", popularType=" + popularType +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * The order must match the Parcel constructor exactly. A mismatch would make reads land on the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeInt(this.category);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.rent);
        dest.writeString(this.area);
        dest.writeString(this.cover);
        dest.writeInt(this.coverStyle);
        dest.writeInt(this.popularType);
    }

    /**
     * Leaves the ints at 0 and the strings null. A field missing from the JSON therefore keeps
     * these defaults, for example coverStyle 0 hides the video badge.
     */
    public CustomMessageData() {
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them.
     */
    protected CustomMessageData(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
        this.category = in.readInt();
        this.title = in.readString();
        this.address = in.readString();
        this.rent = in.readString();
        this.area = in.readString();
        this.cover = in.readString();
        this.coverStyle = in.readInt();
        this.popularType = in.readInt();
    }

    /**
     * Android needs this public static field to rebuild the object from a Parcel.
     */
    public static final Creator<CustomMessageData> CREATOR = new Creator<CustomMessageData>() {
        @Override
        public CustomMessageData createFromParcel(Parcel source) {
            return new CustomMessageData(source);
        }

        @Override
        public CustomMessageData[] newArray(int size) {
            return new CustomMessageData[size];
        }
    };
}
