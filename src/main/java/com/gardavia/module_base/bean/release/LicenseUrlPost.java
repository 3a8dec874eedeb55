/*
 * Bundles an id, a from string and a list of LicenseUrl items and parcels them; the fields are
 * package-private, so code outside the package goes through the getters and setters, which share
 * the list object rather than copying it.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LicenseUrlPost implements Parcelable {
    String id;
    String from;
    List<LicenseUrl> licenseUrls;

    public LicenseUrlPost() {
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public List<LicenseUrl> getLicenseUrls() {
        return licenseUrls;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicenseUrls(List<LicenseUrl> licenseUrls) {
        this.licenseUrls = licenseUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        // Each item is written by LicenseUrl.writeToParcel and rebuilt with LicenseUrl.CREATOR; a
        // null list comes back as null.
        dest.writeTypedList(this.licenseUrls);
    }

    protected LicenseUrlPost(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.licenseUrls = in.createTypedArrayList(LicenseUrl.CREATOR);
    }

    public static final Parcelable.Creator<LicenseUrlPost> CREATOR = new Parcelable.Creator<LicenseUrlPost>() {
        @Override
        public LicenseUrlPost createFromParcel(Parcel source) {
            return new LicenseUrlPost(source);
        }

        @Override
        public LicenseUrlPost[] newArray(int size) {
            return new LicenseUrlPost[size];
        }
    };
}
