/*
 * Carries three int flags, tagHot, tagRecommend and tagChoose, through an Android Parcel.
 */
package com.gardavia.module_base.bean.home

import android.os.Parcel
import android.os.Parcelable

class TagInfo : Parcelable {

    @JvmField
    var tagHot: Int = 0
    @JvmField
    var tagRecommend: Int = 0
    @JvmField
    var tagChoose: Int = 0

    /**
     * Reads the three ints in the order writeToParcel writes them, and any reorder on one side
     * shifts values between fields. This is the only constructor, so instances come from CREATOR.
     */
    protected constructor(parcel: Parcel) {
        tagHot = parcel.readInt()
        tagRecommend = parcel.readInt()
        tagChoose = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tagHot)
        dest.writeInt(tagRecommend)
        dest.writeInt(tagChoose)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagInfo> {
            override fun createFromParcel(parcel: Parcel): TagInfo {
                return TagInfo(parcel)
            }

            override fun newArray(size: Int): Array<TagInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
