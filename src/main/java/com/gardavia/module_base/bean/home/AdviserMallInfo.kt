/*
 * Carries three nullable strings, title, price and developers, through an Android Parcel.
 * writeToParcel writes them in that order and the Parcel constructor reads them back in the same
 * order, so changing one side without the other shifts values into the wrong fields. CREATOR calls
 * that constructor to rebuild instances.
 */
package com.gardavia.module_base.bean.home

import android.os.Parcel
import android.os.Parcelable

class AdviserMallInfo() : Parcelable {
    var title: String? = null
    var price: String? = null
    var developers: String? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        price = parcel.readString()
        developers = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(developers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdviserMallInfo> {
        override fun createFromParcel(parcel: Parcel): AdviserMallInfo {
            return AdviserMallInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdviserMallInfo?> {
            return arrayOfNulls(size)
        }
    }
}
