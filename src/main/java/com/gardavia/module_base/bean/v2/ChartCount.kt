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

    // Only a presence marker is written; the properties are not parceled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<ChartCount> {
        override fun createFromParcel(`in`: Parcel): ChartCount? {
            // A zero marker yields null. Because writeToParcel always writes 1, a read-back object
            // is a fresh ChartCount with all three values null.
            return if (`in`.readInt() != 0) ChartCount() else null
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
