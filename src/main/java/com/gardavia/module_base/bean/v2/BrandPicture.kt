/*
 * Holds two lists of qualification image URLs, one for products and one for stores. It can be
 * passed either as a Parcel or through Java serialization.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

class BrandPicture : Parcelable, Serializable {

  /**
   * productUrls : 产品资质的URL集合
   * storeUrls : 门店资质的URL集合
   */
  var productUrls: ArrayList<String>? = null
  var storeUrls: ArrayList<String>? = null

  constructor()

  /**
   * A list written as null comes back null from createStringArrayList, so each field keeps the
   * difference between null and empty across a parcel round trip.
   */
  constructor(parcel: Parcel) : this() {
    productUrls = parcel.createStringArrayList()
    storeUrls = parcel.createStringArrayList()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(productUrls)
    parcel.writeStringList(storeUrls)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BrandPicture> {

    override fun createFromParcel(parcel: Parcel): BrandPicture {
      return BrandPicture(parcel)
    }

    override fun newArray(size: Int): Array<BrandPicture?> {
      return arrayOfNulls(size)
    }
  }

}
