/*
 * Holds one link entry, made of an id, the address, a style number and a sort position, and
 * carries it between Android components as a Parcelable. The fields are written and read in the
 * order id, url, style, sort.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishUrl implements Parcelable {
    /**
     * A primitive long, so an unset id is 0 rather than null, unlike the boxed id in
     * PublishOfficeInfo.
     */
    public long id;
    /**
     *链接地址
     */
    public String url;
    /**
     * Parcelled as a plain int. No value range is checked here.
     */
    public int style;
    /**
     *添加的顺序
     */
    public int sort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public PublishUrl() {
    }

    /**
     * Assigns the fields exactly as given, with no checks. The no-argument constructor instead
     * leaves id, style and sort at 0 and url null.
     */
    public PublishUrl(long id, String url, int style, int sort) {
        this.id = id;
        this.url = url;
        this.style = style;
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must follow the constructor's read order: long, string, int, int. A null url is written
        // as a null string and reads back as null.
        dest.writeLong(this.id);
        dest.writeString(this.url);
        dest.writeInt(this.style);
        dest.writeInt(this.sort);
    }

    protected PublishUrl(Parcel in) {
        this.id = in.readLong();
        this.url = in.readString();
        this.style = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * The platform calls createFromParcel to run the protected constructor. newArray returns an
     * array of null slots.
     */
    public static final Creator<PublishUrl> CREATOR = new Creator<PublishUrl>() {
        @Override
        public PublishUrl createFromParcel(Parcel source) {
            return new PublishUrl(source);
        }

        @Override
        public PublishUrl[] newArray(int size) {
            return new PublishUrl[size];
        }
    };
}
