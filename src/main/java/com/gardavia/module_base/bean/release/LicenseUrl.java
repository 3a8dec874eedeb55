/*
 * Describes one image slot with a title, position, drawable resource id, local path, remote url,
 * style and status, and parcels all seven values. The three constructors fill progressively more
 * fields, and whatever they skip stays null or 0. isHasHttp and isLocalPath look only at url and
 * path to tell which of the two sources is set.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LicenseUrl implements Parcelable {
    public String title;
    public int position;
    public String path;//本地图片路径
    public int resId;
    public String url;
    public int style;
    public int status;

    public LicenseUrl() {
    }

    /**
     * path stays null and status stays 0 here.
     */
    public LicenseUrl(String title, int position, int resId, String url, int style) {
        this.title = title;
        this.position = position;
        this.resId = resId;
        this.url = url;
        this.style = style;
    }

    /**
     * status stays 0 here.
     */
    public LicenseUrl(String title, int position, int resId, String path, String url, int style) {
        this.title = title;
        this.position = position;
        this.resId = resId;
        this.path = path;
        this.url = url;
        this.style = style;
    }

    public LicenseUrl(String title, int position, int resId, String path, String url, int style, int status) {
        this.title = title;
        this.position = position;
        this.resId = resId;
        this.path = path;
        this.url = url;
        this.style = style;
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public int getResId() {
        return resId;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True when url is non-null and has at least one character; the scheme is not checked, so any
     * text counts.
     */
    public boolean isHasHttp() {
        return !TextUtils.isEmpty(url) && !url.equals("");
    }

    public boolean isLocalPath() {
        return !TextUtils.isEmpty(path) && !path.equals("") && !path.startsWith("http://") && !path.startsWith("https://");
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved in this order; the Parcel constructor must read the
        // same type at each step, or every later field is misread.
        dest.writeString(this.title);
        dest.writeInt(this.position);
        dest.writeString(this.path);
        dest.writeInt(this.resId);
        dest.writeString(this.url);
        dest.writeInt(this.style);
        dest.writeInt(this.status);
    }

    protected LicenseUrl(Parcel in) {
        this.title = in.readString();
        this.position = in.readInt();
        this.path = in.readString();
        this.resId = in.readInt();
        this.url = in.readString();
        this.style = in.readInt();
        this.status = in.readInt();
    }

    /**
     * Unparceling goes through this field, and LicenseUrlPost passes it when it rebuilds its list.
     */
    public static final Parcelable.Creator<LicenseUrl> CREATOR = new Parcelable.Creator<LicenseUrl>() {
        @Override
        public LicenseUrl createFromParcel(Parcel source) {
            return new LicenseUrl(source);
        }

        @Override
        public LicenseUrl[] newArray(int size) {
            return new LicenseUrl[size];
        }
    };
}
