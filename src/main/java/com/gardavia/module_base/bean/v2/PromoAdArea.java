package com.gardavia.module_base.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An area a promotion is shown in: its id (city, region or county) and its name, and whether it is
 * chosen in the list of areas.
 */
public final class PromoAdArea implements Parcelable {
    public String id;
    public String name;
    public boolean isChoosed;

    public PromoAdArea(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The text shown for the area: its name.
     */
    public String getValue() {
        return name;
    }

    protected PromoAdArea(Parcel in) {
        id = in.readString();
        name = in.readString();
        isChoosed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isChoosed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoAdArea> CREATOR = new Creator<PromoAdArea>() {
        @Override
        public PromoAdArea createFromParcel(Parcel in) {
            return new PromoAdArea(in);
        }

        @Override
        public PromoAdArea[] newArray(int size) {
            return new PromoAdArea[size];
        }
    };
}
