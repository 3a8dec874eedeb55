/*
 * Groups three image categories, logo, product and store, each as a pair of a string list and a
 * LocalMedia list, and passes them through an Android Parcel. Getters and setters hand out and
 * keep the caller's list object itself, so a change made through one reference shows through the
 * other. Parceling writes the six lists in a fixed order that the Parcel constructor reads back
 * one for one.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class JoinPhoto implements Parcelable {
    public List<String> logoUrls;
    public List<LocalMedia> logoList;
    public List<String> productUrls;
    public List<LocalMedia> productList;
    public List<String> storeUrls;
    public List<LocalMedia> storeList;

    public JoinPhoto() {
    }

    public List<LocalMedia> getLogoList() {
        return logoList;
    }

    public List<String> getLogoUrls() {
        return logoUrls;
    }

    public List<LocalMedia> getProductList() {
        return productList;
    }

    public List<String> getProductUrls() {
        return productUrls;
    }

    public List<LocalMedia> getStoreList() {
        return storeList;
    }

    public List<String> getStoreUrls() {
        return storeUrls;
    }

    public void setLogoList(List<LocalMedia> logoList) {
        this.logoList = logoList;
    }

    public void setLogoUrls(List<String> logoUrls) {
        this.logoUrls = logoUrls;
    }

    public void setProductList(List<LocalMedia> productList) {
        this.productList = productList;
    }

    public void setProductUrls(List<String> productUrls) {
        this.productUrls = productUrls;
    }

    public void setStoreList(List<LocalMedia> storeList) {
        this.storeList = storeList;
    }

    public void setStoreUrls(List<String> storeUrls) {
        this.storeUrls = storeUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string list or typed list is written as a length of -1 and read back as null,
        // while an empty list comes back as a new empty ArrayList.
        dest.writeStringList(this.logoUrls);
        // Each LocalMedia is written through its own writeToParcel without its class name, so the
        // reader must supply LocalMedia.CREATOR.
        dest.writeTypedList(this.logoList);
        dest.writeStringList(this.productUrls);
        dest.writeTypedList(this.productList);
        dest.writeStringList(this.storeUrls);
        dest.writeTypedList(this.storeList);
    }

    protected JoinPhoto(Parcel in) {
        // Reading returns new ArrayList instances, not the list objects that were written.
        this.logoUrls = in.createStringArrayList();
        this.logoList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.productUrls = in.createStringArrayList();
        this.productList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.storeUrls = in.createStringArrayList();
        this.storeList = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    public static final Parcelable.Creator<JoinPhoto> CREATOR = new Parcelable.Creator<JoinPhoto>() {
        @Override
        public JoinPhoto createFromParcel(Parcel source) {
            return new JoinPhoto(source);
        }

        @Override
        public JoinPhoto[] newArray(int size) {
            return new JoinPhoto[size];
        }
    };
}
