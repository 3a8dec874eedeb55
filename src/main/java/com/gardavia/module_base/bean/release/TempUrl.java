/*
 * Parcelable wrapper around a single url string. writeToParcel writes only that string and the
 * Parcel constructor reads it back, so a null url round-trips as null.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

public class TempUrl implements Parcelable {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TempUrl(String url) {
        this.url = url;
    }

    public TempUrl() {
    }

    /**
     * Lets a Parcel rebuild TempUrl objects through the protected constructor, and arrays of them
     * through newArray.
     */
    public static final Parcelable.Creator<TempUrl> CREATOR = new Parcelable.Creator<TempUrl>() {
        @Override
        public TempUrl createFromParcel(Parcel in) {
            return new TempUrl(in);
        }

        @Override
        public TempUrl[] newArray(int size) {
            return new TempUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected TempUrl(Parcel in) {
        this.url = in.readString();
    }
}
