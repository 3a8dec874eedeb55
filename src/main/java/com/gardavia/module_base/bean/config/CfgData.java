/*
 * Represents one node of a configuration tree: an id, name, key, ordering and min/max values, with
 * the node's children held in cfgData. Through IPickerViewData it can be shown in a picker, which
 * displays name via getPickerViewText. As a Parcelable it can be passed between Android
 * components, and writeToParcel and the Parcel constructor must handle the fields in the same
 * order. The accessors only read or assign fields, except that the parentId pair works on cfgId.
 */
package com.gardavia.module_base.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 配置数据对象
 */
public class CfgData implements Parcelable, IPickerViewData {
    /**
     * cfgKey is a boxed Long and may be null, unlike the primitive ids, so parcelling writes a
     * presence byte before its value.
     */
    public Long cfgKey;

    public long id;
    public long cfgId;
    public String parentName; //父机构名
    public String commKey; //标记名
    public String name; //名称
    public long pid = 0; //父ID
    public long level = 0;
    public String idtoString; //父ID路径
    public int sort = 0; //排序
    public String url; //url
    public String content;
    /**
     * Children of this node. The list may be null, and parcelling writes and reads it recursively.
     */
    public List<CfgData> cfgData; //下级
    public int min;
    public int max;
    public boolean isChoose = false;

    public CfgData(Long cfgKey, long id, long cfgId,
                   String parentName, String commKey, String name, long pid, long level,
                   String idtoString, int sort, String url, String content, List<CfgData> cfgData, int min, int max, boolean isChoose) {
        this.cfgKey = cfgKey;
        this.id = id;
        this.cfgId = cfgId;
        this.parentName = parentName;
        this.commKey = commKey;
        this.name = name;
        this.pid = pid;
        this.level = level;
        this.idtoString = idtoString;
        this.sort = sort;
        this.url = url;
        this.content = content;
        this.cfgData = cfgData;
        this.min = min;
        this.max = max;
        this.isChoose = isChoose;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public Long getCfgKey() {
        return cfgKey;
    }

    /**
     * Returns the primitive id boxed, so the result is never null.
     */
    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Reads cfgId, not pid. getParentId and getCfgId return the same value, and setParentId and
     * setCfgId both write cfgId.
     */
    public long getParentId() {
        return cfgId;
    }

    public String getParentName() {
        return parentName;
    }

    public long getCfgId() {
        return cfgId;
    }

    public String getCommKey() {
        return commKey;
    }

    public String getName() {
        return name;
    }

    public long getPid() {
        return pid;
    }

    public long getLevel() {
        return level;
    }

    public String getIdtoString() {
        return idtoString;
    }

    public int getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public List<CfgData> getCfgData() {
        return cfgData;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean choose) {
        isChoose = choose;
    }

    public void setCfgKey(Long cfgKey) {
        this.cfgKey = cfgKey;
    }

    public void setParentId(long cfgId) {
        this.cfgId = cfgId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setCfgId(long cfgId) {
        this.cfgId = cfgId;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setIdtoString(String idtoString) {
        this.idtoString = idtoString;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCfgData(List<CfgData> cfgData) {
        this.cfgData = cfgData;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException. Otherwise it behaves like
     * setId(long).
     */
    public void setId(Long id) {
        this.id = id;
    }

    public CfgData() {

    }

    /**
     * Fields not passed in keep their defaults. cfgKey, parentName, idtoString, url, content and
     * cfgData stay null, while cfgId, pid and isChoose stay 0 or false.
     */
    public CfgData(long id,
                   String commKey, String name, long level,
                   int sort, int min, int max) {
        this.id = id;
        this.commKey = commKey;
        this.name = name;
        this.level = level;
        this.sort = sort;
        this.min = min;
        this.max = max;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null cfgKey writes only byte 0. A value such as 5 writes byte 1 and then long 5, so
        // the reader knows whether a long follows.
        if (this.cfgKey == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.cfgKey);
        }
        dest.writeLong(this.id);
        dest.writeLong(this.cfgId);
        dest.writeString(this.parentName);
        dest.writeString(this.commKey);
        dest.writeString(this.name);
        dest.writeLong(this.pid);
        dest.writeLong(this.level);
        dest.writeString(this.idtoString);
        dest.writeInt(this.sort);
        dest.writeString(this.url);
        dest.writeString(this.content);
        // writeTypedList parcels each child with that child's own writeToParcel, so the whole
        // subtree is copied. A null list is recorded as null and reads back as null.
        dest.writeTypedList(this.cfgData);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on only one side misaligns every later read.
     */
    protected CfgData(Parcel in) {
        if (in.readByte() == 0) {
            this.cfgKey = null;
        } else {
            this.cfgKey = in.readLong();
        }
        this.id = in.readLong();
        this.cfgId = in.readLong();
        this.parentName = in.readString();
        this.commKey = in.readString();
        this.name = in.readString();
        this.pid = in.readLong();
        this.level = in.readLong();
        this.idtoString = in.readString();
        this.sort = in.readInt();
        this.url = in.readString();
        this.content = in.readString();
        // Rebuilds the children through CREATOR, which calls this constructor again for each
        // nested node.
        this.cfgData = in.createTypedArrayList(CfgData.CREATOR);
        this.min = in.readInt();
        this.max = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 written for isChoose.
        this.isChoose = in.readByte() != 0;
    }

    /**
     * Parcel and readers such as createTypedArrayList use this to rebuild single nodes and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<CfgData> CREATOR = new Parcelable.Creator<CfgData>() {
        @Override
        public CfgData createFromParcel(Parcel source) {
            return new CfgData(source);
        }

        @Override
        public CfgData[] newArray(int size) {
            return new CfgData[size];
        }
    };
}
