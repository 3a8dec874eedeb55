/*
 * Holds one county entry linked to a rental-seeking record and a business area, and passes it
 * between components as a Parcel. The five properties are written and read in one fixed order:
 * int, string, string, int, string. Editing either writeToParcel or the Parcel constructor alone
 * shifts every later value.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class CountyMode() : Parcelable {
    @JvmField
    var id = 0 //营业地址自增id
     var seekRentId: String? = null //用户求租表id
     var businessId: String? = null //区域ID
     var countyId = 0  //区县ID
     @JvmField
     var countyName: String? = null  //区县名称
     /**
      * Calls the empty primary constructor first, so each property has its default before the
      * parcel overwrites it.
      */
     constructor(parcel: Parcel) : this() {
          id = parcel.readInt()
          seekRentId = parcel.readString()
          businessId = parcel.readString()
          countyId = parcel.readInt()
          countyName = parcel.readString()
     }
     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeInt(id)
          parcel.writeString(seekRentId)
          parcel.writeString(businessId)
          parcel.writeInt(countyId)
          parcel.writeString(countyName)
     }
     override fun describeContents(): Int {
          return 0
     }
     companion object CREATOR : Parcelable.Creator<CountyMode> {
          override fun createFromParcel(parcel: Parcel): CountyMode {
               return CountyMode(parcel)
          }
          override fun newArray(size: Int): Array<CountyMode?> {
               return arrayOfNulls(size)
          }
     }


}
