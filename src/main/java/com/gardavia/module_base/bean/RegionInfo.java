/*
 * Region node that can be passed between Android components as a Parcelable. It carries
 * coordinates, codes and a nested list of child regions of the same type. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR links the two so the
 * child list is rebuilt recursively.
 */
package com.gardavia.module_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RegionInfo implements Parcelable {
    public long id;
    public String pid;
    public String name;
    public String shortName;
    public int type;
    public String code;
    public double lng;
    public double lat;
    public int state;
    public List<RegionInfo> list;
    /**
     * Read and written by two accessor pairs, isChoosed/setChoosed and getIsChoosed/setIsChoosed,
     * which all use this one field.
     */
    public boolean isChoosed;

    public RegionInfo() {

    }

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public boolean getIsChoosed() {
        return isChoosed;
    }

    public double getLat() {
        return lat;
    }

    public List<RegionInfo> getList() {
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

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setList(List<RegionInfo> list) {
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

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, pid, name, shortName, type, code, lng, lat, state, list, isChoosed. A
        // new field must go in at the same place here and in the Parcel constructor, or every
        // later read shifts.
        dest.writeLong(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeInt(this.state);
        // Each child is written through its own writeToParcel, so the whole tree goes out. A null
        // list is written as a count of -1.
        dest.writeTypedList(this.list);
        // The flag is sent as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte((byte) (this.isChoosed ? 1 : 0));
    }

    protected RegionInfo(Parcel in) {
        this.id = in.readLong();
        this.pid = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.type = in.readInt();
        this.code = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.state = in.readInt();
        // Uses CREATOR for each child, which calls this constructor again. The -1 count written
        // for a null list gives back null here, not an empty list.
        this.list = in.createTypedArrayList(RegionInfo.CREATOR);
        this.isChoosed = in.readByte() != 0;
    }

    /**
     * Stores list as given, without copying it.
     */
    public RegionInfo(long id, String pid, String name, String shortName, int type, String code, double lng, double lat, int state, List<RegionInfo> list, boolean isChoosed) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.shortName = shortName;
        this.type = type;
        this.code = code;
        this.lng = lng;
        this.lat = lat;
        this.state = state;
        this.list = list;
        this.isChoosed = isChoosed;
    }

    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel source) {
            return new RegionInfo(source);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };
}
