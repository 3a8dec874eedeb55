package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class ChartCount : Parcelable {
    var consumption: String? = null // 消耗
    var clickTimes: String? = null // 浏览
    var showTimes: String? = null  // 曝光

    override fun describeContents(): Int {
        return 0
    }

    // A presence marker is written first, followed by the three properties
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(consumption)
        parcel.writeString(clickTimes)
        parcel.writeString(showTimes)
    }

    class Creator : Parcelable.Creator<ChartCount> {
        override fun createFromParcel(`in`: Parcel): ChartCount? {
            // A zero marker yields null. Because writeToParcel always writes 1, a read-back object
            // is a ChartCount carrying the three parceled values.
            return if (`in`.readInt() != 0) ChartCount().apply {
                consumption = `in`.readString()
                clickTimes = `in`.readString()
                showTimes = `in`.readString()
            } else null
        }

        override fun newArray(size: Int): Array<ChartCount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartCount> = Creator()
    }
}
