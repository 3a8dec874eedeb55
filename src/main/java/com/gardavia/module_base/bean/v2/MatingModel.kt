/*
 * Holds an id, name, icon and order number and flattens them into a Parcel as Int, String, String,
 * Int; the private constructor rebuilds them in that same order through CREATOR.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class MatingModel: Parcelable {
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null
    @JvmField
    var icon: String? = null
    @JvmField
    var orderNum: Int = 0

    /**
     * Private, so in the shown code the only way to create an instance is
     * CREATOR.createFromParcel.
     */
    private constructor(parcel: Parcel) {
        id = parcel.readInt()
        name = parcel.readString()
        icon = parcel.readString()
        orderNum = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(orderNum)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatingModel> = object : Parcelable.Creator<MatingModel> {
            override fun createFromParcel(parcel: Parcel): MatingModel {
                return MatingModel(parcel)
            }

            override fun newArray(size: Int): Array<MatingModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
