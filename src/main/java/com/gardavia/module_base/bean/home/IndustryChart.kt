/*
 * Holds a chart name and value string, passed between components as a Parcelable and also marked
 * Serializable.
 */
package com.gardavia.module_base.bean.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class IndustryChart : Parcelable, Serializable {
    @JvmField
    var name: String? = null
    @JvmField
    var value: String? = null

    /**
     * Returns "0" when value is null, empty or the literal text "null", and otherwise returns
     * value itself, so "12.5" stays "12.5" and "null" becomes "0".
     */
    val validValue: String
        get() = if (value == null || "null" == value || "" == value) "0" else value!!

    /**
     * This is the only constructor, so instances come from CREATOR reading a Parcel.
     */
    protected constructor(parcel: Parcel) {
        name = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IndustryChart> {
            override fun createFromParcel(parcel: Parcel): IndustryChart {
                return IndustryChart(parcel)
            }

            override fun newArray(size: Int): Array<IndustryChart?> {
                return arrayOfNulls(size)
            }
        }
    }

}
