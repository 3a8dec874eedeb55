/*
 * Carries four callback strings through an Android Parcel: writeToParcel writes them in a fixed
 * order, and CREATOR rebuilds an instance with the Parcel constructor, which reads them back in
 * that same order.
 */
package com.gardavia.module_base.bean.oss;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户端上传回调参数
 */
public class CallbackObj implements Parcelable {

    public String callbackUrl;
    public String callbackBodyType;
    public String callbackHost;
    public String callbackBody;

    @Override
    public String toString() {
        // Each value is wrapped in quotes, and a null field prints as the text null inside the
        // quotes.
        return "CallbackObj{" +
                "callbackUrl='" + callbackUrl + '\'' +
                ", callbackBodyType='" + callbackBodyType + '\'' +
                ", callbackHost='" + callbackHost + '\'' +
                ", callbackBody='" + callbackBody + '\'' +
                '}';
    }

    public CallbackObj() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; swapping two writes would
        // swap those values on the reading side.
        dest.writeString(this.callbackUrl);
        dest.writeString(this.callbackBodyType);
        dest.writeString(this.callbackHost);
        dest.writeString(this.callbackBody);
    }

    protected CallbackObj(Parcel in) {
        this.callbackUrl = in.readString();
        this.callbackBodyType = in.readString();
        this.callbackHost = in.readString();
        this.callbackBody = in.readString();
    }

    /**
     * Android finds this public static field by name when unparceling, so it must keep this name
     * and stay static.
     */
    public static final Parcelable.Creator<CallbackObj> CREATOR = new Parcelable.Creator<CallbackObj>() {
        @Override
        public CallbackObj createFromParcel(Parcel source) {
            return new CallbackObj(source);
        }

        @Override
        public CallbackObj[] newArray(int size) {
            return new CallbackObj[size];
        }
    };
}
