package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * A LocalMedia that also carries selectType and url, and has its own CREATOR and Parcel
 * constructor.
 */
public class SelectMedia extends LocalMedia implements Parcelable {
    public int selectType;
    public String url;

    public int getSelectType() {
        return selectType;
    }

    public String getUrl() {
        return url;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets only selectType. url stays null.
     */
    public SelectMedia(int selectType) {
        this.selectType = selectType;
    }

    public SelectMedia() {
    }

    public static final Creator<SelectMedia> CREATOR = new Creator<SelectMedia>() {
        @Override
        public SelectMedia createFromParcel(Parcel in) {
            return new SelectMedia(in);
        }

        @Override
        public SelectMedia[] newArray(int size) {
            return new SelectMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the LocalMedia state, then selectType and then url. SelectMedia(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectType);
        dest.writeString(this.url);
    }

    /**
     * The read order must match writeToParcel: the LocalMedia state first, then the int, then the string.
     */
    protected SelectMedia(Parcel in) {
        super(in);
        this.selectType = in.readInt();
        this.url = in.readString();
    }
}
