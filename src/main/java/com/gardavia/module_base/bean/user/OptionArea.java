/*
 * Models one node of a tree whose list field holds child OptionArea nodes, along with codes,
 * coordinates and a selection flag. It implements Parcelable, so a node and its whole subtree can
 * be written to an Android Parcel and rebuilt, and IPickerViewData, so a picker shows its name.
 * Getters and setters pass values through unchecked.
 */
package com.gardavia.module_base.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionArea implements Parcelable, IPickerViewData {

    private long id;
    private String pid;
    private String name;
    private String shortName;
    private int type;
    private String code;
    private double lng;
    private double lat;
    private int state;
    /**
     * Children of the same type; writing and reading the parcel recurse through this list, so each
     * level of depth adds to the parcel size.
     */
    private List<OptionArea> list;
    private boolean isChoosed;
    public OptionArea() {
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public List<OptionArea> getList() {
        return list;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getShortName() {
        return shortName;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setList(List<OptionArea> list) {
        this.list = list;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in this order: long, three strings, int, string, two doubles, int, typed list,
        // byte. The Parcel constructor must read in exactly the same order, because moving a field
        // on one side only shifts every later read.
        dest.writeLong(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeInt(this.state);
        // A null list is written as -1, which createTypedArrayList turns back into null, so an
        // unset list comes back as null.
        dest.writeTypedList(this.list);
        // The flag is stored as one byte, 1 for true and 0 for false, and it is read back as
        // nonzero meaning true.
        dest.writeByte((byte) (isChoosed ? 1 : 0));
    }

    protected OptionArea(Parcel in) {
        this.id = in.readLong();
        this.pid = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.type = in.readInt();
        this.code = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.state = in.readInt();
        // Reads the children with this class's CREATOR, which rebuilds each child through this
        // same constructor.
        this.list = in.createTypedArrayList(OptionArea.CREATOR);
        this.isChoosed = in.readByte() != 0;
    }

    /**
     * Android needs this public static CREATOR field to rebuild an OptionArea from a Parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<OptionArea> CREATOR = new Creator<OptionArea>() {
        @Override
        public OptionArea createFromParcel(Parcel source) {
            return new OptionArea(source);
        }
        @Override
        public OptionArea[] newArray(int size) {
            return new OptionArea[size];
        }
    };
}
