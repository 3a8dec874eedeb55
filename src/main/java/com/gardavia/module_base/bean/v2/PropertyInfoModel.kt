/*
 * Holds a set of text fields about a property, such as fees, counts, developer, operator and
 * dates, and lets an instance move between Android components either as a Parcelable or through
 * Java serialization. writeToParcel and the Parcel constructor handle thirteen strings in one
 * fixed order. The CREATOR companion is what the platform calls to rebuild an instance from that
 * stream. Every field is a nullable String, so a missing value simply travels as null.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

//物业信息
class PropertyInfoModel : Parcelable,Serializable {

    var id: String? = null
    var storeId: String? = null
    //水费
    var waterFee: String? = null

    //车位数量
    var parkingLotNumber: String? = null
    //开发商
    var developers: String? = null

    //燃气费
    var gasFee: String? = null

    //物业费
    var propertyFee: String? = null

    //电费
    var electricFee: String? = null

    //销售套数
    var shopNumber: String? = null

    //建成日期
    var buidingDate: String? = null

    //营业面积
    var lotPercent: String? = null

    //运营商
    var operators: String? = null
    var createdTime: String? = null
    /**
     * Lists only the ten descriptive fields and leaves id, storeId and createdTime out of the
     * text. Each '\''.toString() just appends a single quote around the value, and a null field
     * prints as the word null.
     */
    override fun toString(): String {
        return "PropertyInfoModel{" + "waterFee='" + waterFee + '\''.toString() + ", parkingLotNumber='" + parkingLotNumber + '\''.toString() + ", developers='" + developers + '\''.toString() + ", gasFee='" + gasFee + '\''.toString() + ", propertyFee='" + propertyFee + '\''.toString() + ", electricFee='" + electricFee + '\''.toString() + ", shopNumber='" + shopNumber + '\''.toString() + ", buidingDate='" + buidingDate + '\''.toString() + ", lotPercent='" + lotPercent + '\''.toString() + ", operators='" + operators + '\''.toString() + '}'.toString()
    }

    constructor() {
    }

    /**
     * Fills the ten descriptive fields only, so id, storeId and createdTime stay null until they
     * are set separately.
     */
    constructor(waterFee: String?, parkingLotNumber: String?, developers: String?, gasFee: String?, propertyFee: String?, electricFee: String?, shopNumber: String?, buidingDate: String?, lotPercent: String?, operators: String?) {
        this.waterFee = waterFee
        this.parkingLotNumber = parkingLotNumber
        this.developers = developers
        this.gasFee = gasFee
        this.propertyFee = propertyFee
        this.electricFee = electricFee
        this.shopNumber = shopNumber
        this.buidingDate = buidingDate
        this.lotPercent = lotPercent
        this.operators = operators
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format: the Parcel constructor reads the same thirteen strings in
     * the same sequence, so adding or moving a field means changing both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.storeId)
        dest.writeString(this.waterFee)
        dest.writeString(this.parkingLotNumber)
        dest.writeString(this.developers)
        dest.writeString(this.gasFee)
        dest.writeString(this.propertyFee)
        dest.writeString(this.electricFee)
        dest.writeString(this.shopNumber)
        dest.writeString(this.buidingDate)
        dest.writeString(this.lotPercent)
        dest.writeString(this.operators)
        dest.writeString(this.createdTime)
    }

    constructor(`in`: Parcel) {
        this.id = `in`.readString()
        this.storeId = `in`.readString()
        this.waterFee = `in`.readString()
        this.parkingLotNumber = `in`.readString()
        this.developers = `in`.readString()
        this.gasFee = `in`.readString()
        this.propertyFee = `in`.readString()
        this.electricFee = `in`.readString()
        this.shopNumber = `in`.readString()
        this.buidingDate = `in`.readString()
        this.lotPercent = `in`.readString()
        this.operators = `in`.readString()
        this.createdTime = `in`.readString()
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects. newArray returns an array of the requested size that holds only nulls.
     */
    companion object CREATOR : Parcelable.Creator<PropertyInfoModel> {
        override fun createFromParcel(parcel: Parcel): PropertyInfoModel {
            return PropertyInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<PropertyInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
