/*
 * Holds one industry entry (an id, a suitable-operation text and an order number) that is built
 * only from a Parcel. The init block reads the three values in the same order writeToParcel writes
 * them.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * The primary constructor is protected and takes a Parcel, so outside code gets instances only
 * through CREATOR.
 */
class IndustryModel protected constructor(`in`: Parcel) : Parcelable {
  @JvmField
  var id = 0
  @JvmField
  var suitableOperation //适合的经营
          : String?
  @JvmField
  var orderNum //排右编号
          : String?

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(suitableOperation)
    dest.writeString(orderNum)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IndustryModel> = object : Parcelable.Creator<IndustryModel> {
      override fun createFromParcel(`in`: Parcel): IndustryModel {
        return IndustryModel(`in`)
      }

      override fun newArray(size: Int): Array<IndustryModel?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Kotlin runs initializers in declaration order, so id is first set to 0 and then overwritten
   * here. The two String? properties have no initializer and get their only value in this block.
   */
  init {
    id = `in`.readInt()
    suitableOperation = `in`.readString()
    orderNum = `in`.readString()
  }
}
