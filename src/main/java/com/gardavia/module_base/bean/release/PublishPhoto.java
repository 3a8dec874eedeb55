/*
 * Holds four photo lists and carries them between Android components as a Parcelable: address
 * strings, file-name strings, and two lists of the picture-selector library's LocalMedia entries,
 * selectList and selectCoverList. writeToParcel and the protected constructor handle the four
 * lists in the same order.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PublishPhoto implements Parcelable {
    /**
     * 图片地址的list
     */
    private List<String> urls;
    /**
     * No code here ties its entries to urls by index or checks that the two lists have equal
     * length.
     */
    private List<String> fileNames;
    /**
     * 图片的localMedia的list
     */
    private List<LocalMedia> selectList;
    private List<LocalMedia> selectCoverList;

    public List<String> getFileNames() {
        return fileNames;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    public List<LocalMedia> getSelectCoverList() {
        return selectCoverList;
    }

    public void setSelectCoverList(List<LocalMedia> selectCoverList) {
        this.selectCoverList = selectCoverList;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public PublishPhoto() {
    }

    /**
     * Leaves out fileNames, so two objects that differ only in file names print the same.
     */
    @Override
    public String toString() {
        return "PublishPhoto{" +
                "urls=" + urls +
                ", selectList=" + selectList +
                ", selectCoverList=" + selectCoverList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order urls, fileNames, selectList, selectCoverList must match the constructor's
        // reads. A null list is written with size -1 and reads back as null.
        dest.writeStringList(this.urls);
        dest.writeStringList(this.fileNames);
        dest.writeTypedList(this.selectList);
        dest.writeTypedList(this.selectCoverList);
    }

    protected PublishPhoto(Parcel in) {
        this.urls = in.createStringArrayList();
        this.fileNames = in.createStringArrayList();
        // LocalMedia.CREATOR rebuilds each entry, so LocalMedia's own parcel layout must match on
        // both ends.
        this.selectList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.selectCoverList = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    public static final Creator<PublishPhoto> CREATOR = new Creator<PublishPhoto>() {
        @Override
        public PublishPhoto createFromParcel(Parcel source) {
            return new PublishPhoto(source);
        }

        @Override
        public PublishPhoto[] newArray(int size) {
            return new PublishPhoto[size];
        }
    };
}
