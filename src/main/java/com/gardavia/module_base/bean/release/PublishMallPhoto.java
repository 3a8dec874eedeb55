/*
 * Holds three groups of listing images, each as a list of URL strings beside a list of picked
 * LocalMedia items, and parcels all six lists in a fixed order that the Parcel constructor reads
 * back the same way.
 */
package com.gardavia.module_base.bean.release;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PublishMallPhoto implements Parcelable {
    /**
     * 房源图片
     */
    public List<String> imgsUrls;
    /**
     * Nothing here ties this list to imgsUrls, so the two can differ in length and order.
     */
    public List<LocalMedia> imgsList;
    /**
     * 配套图片
     */
    public List<String> matingUrls;
    public List<LocalMedia> matingList;
    /**
     * 规划方案图片
     */
    public List<String> planUrls;
    public List<LocalMedia> planList;


    public PublishMallPhoto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList and writeTypedList write a length first; a null list is written as -1.
        dest.writeStringList(this.imgsUrls);
        dest.writeTypedList(this.imgsList);
        dest.writeStringList(this.matingUrls);
        dest.writeTypedList(this.matingList);
        dest.writeStringList(this.planUrls);
        dest.writeTypedList(this.planList);
    }

    protected PublishMallPhoto(Parcel in) {
        this.imgsUrls = in.createStringArrayList();
        // Each list is rebuilt with LocalMedia.CREATOR; a list written as null comes back null and
        // an empty one comes back empty.
        this.imgsList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.matingUrls = in.createStringArrayList();
        this.matingList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.planUrls = in.createStringArrayList();
        this.planList = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    public static final Creator<PublishMallPhoto> CREATOR = new Creator<PublishMallPhoto>() {
        @Override
        public PublishMallPhoto createFromParcel(Parcel source) {
            return new PublishMallPhoto(source);
        }

        @Override
        public PublishMallPhoto[] newArray(int size) {
            return new PublishMallPhoto[size];
        }
    };
}
