/*
 * Pairs an int id with a nullable string value for Parcel transfer. The only constructor is
 * private and takes a Parcel, so CREATOR is the one way to make instances. The property
 * initializers read the int and then the string, the same order in which writeToParcel writes
 * them.
 */
package com.gardavia.module_base.bean.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class LabelValue private constructor(parcel: Parcel) : Parcelable, Serializable {

    @JvmField
    var id: Int = parcel.readInt()
    @JvmField
    var value: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelValue> {
            override fun createFromParcel(`in`: Parcel): LabelValue {
                return LabelValue(`in`)
            }

            override fun newArray(size: Int): Array<LabelValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
