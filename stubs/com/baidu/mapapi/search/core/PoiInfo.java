// Stand-in for the Baidu search SDK (not served; a remote service): plain, a place: name, point and address.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * This stub carries and parcels only the name, point, city, area and address, whereas the SDK's
 * PoiInfo also holds fields such as uid and phone number.
 */
public class PoiInfo implements Parcelable {
    public String name;
    public LatLng location;
    public String city;
    public String area;
    public String address;

    public PoiInfo() {
    }

    protected PoiInfo(Parcel in) {
        name = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
        city = in.readString();
        area = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(location, flags);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in);
        }

        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
