/*
 * Carries a promotion payment request (goods, pay type, price, ad dates, source and target city
 * codes) between Android components as a Parcel. The parcel constructor reads values in the same
 * order and types as writeToParcel writes them, with the city list last.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class PromoPayInfo() : Parcelable {

    var goodsId: String? = null//商品id  （购买商品id）
    var payType: Int = 0//支付方式
    var price:String? = null
    var orderNum:Int = 0
    var infoType:Int = 0//获取信息类型
    var infoId: String? = null
    var adBeginDate:String? = null//广告开始时间
    var adEndDate:String? = null//广告结束时间
    var source:Int = 0//信息来源
    var cityCodeList:MutableList<String>? = null//城市编号list

    /**
     * Each read must match its write in position and type. For example, infoType is the fifth
     * value and must be read with readInt.
     */
    constructor(parcel: Parcel) : this() {
        goodsId = parcel.readString()
        payType = parcel.readInt()
        price = parcel.readString()
        orderNum = parcel.readInt()
        infoType = parcel.readInt()
        infoId = parcel.readString()
        adBeginDate = parcel.readString()
        adEndDate = parcel.readString()
        source = parcel.readInt()
        // createStringArrayList returns a new ArrayList, or null if the list was written as null.
        cityCodeList = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsId)
        parcel.writeInt(payType)
        parcel.writeString(price)
        parcel.writeInt(orderNum)
        parcel.writeInt(infoType)
        parcel.writeString(infoId)
        parcel.writeString(adBeginDate)
        parcel.writeString(adEndDate)
        parcel.writeInt(source)
        // writeStringList records the list length first, so a null list and an empty list both
        // come back as they were sent.
        parcel.writeStringList(cityCodeList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromoPayInfo> {
        override fun createFromParcel(parcel: Parcel): PromoPayInfo = PromoPayInfo(parcel)
        override fun newArray(size: Int): Array<PromoPayInfo?> = arrayOfNulls(size)
    }
}
