/*
 * Holds one rent-seek record: contact details, location, area and rent terms, suitable industries,
 * hardware matches, counties, view and click counters, audit state and a choice flag. The class is
 * Parcelable only. writeToParcel and the Parcel constructor form one fixed sequence of strings,
 * ints, typed lists and a final byte, and CREATOR ties that constructor to the platform. The three
 * nested lists are parceled with the MatingModel, IndustryModel and CountyMode creators, so the
 * parcel formats of those types become part of this one.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class RentSeekInfo : Parcelable {

    var userId: String? = null
    var publishSource: String? = null
    var appType = 0
    @JvmField
    var cityCode: String? = null
    var contactName: String? = null
    var contactTelno: String? = null
    @JvmField
    var regionId: String? = null
    var address: String? = null
    var leaseTerm = 0
    //楼层
    var floor: String? = null
    @JvmField
    var area: String? = null
    @JvmField
    var seekType = 0
    //租金月份
    @JvmField
    var rentMonth: String? = null
    @JvmField
    var isTransferFee = 0
    @JvmField
    var createdTime: String? = null
    @JvmField
    var id: String? = null
    @JvmField
    var title: String? = null

    @JvmField
    var hardwareMatchList: List<MatingModel>? = null

    //适合经营品牌
    @JvmField
    var suitableSperationList: List<IndustryModel>? = null
    @JvmField
    var workNumber: String? = null
    @JvmField
    var content: String? = null
    @JvmField
    var userName: String? = null
    @JvmField
    var mobile: String? = null
    @JvmField
    var avatar: String? = null
    @JvmField
    var contactSex = 0
    @JvmField
    var countConsume: String? = null
    @JvmField
    var countClick: String? = null
    @JvmField
    var countShow: String? = null
    @JvmField
    var auditStatus = 0
    @JvmField
    var status = 0
    @JvmField
    var countyModelList: List<CountyMode>? = null

    /**
     * Parceled as its own field, so whether this entry was chosen survives passing it through a
     * Parcel.
     */
    @JvmField
    var isChoosed: Boolean = false

    /**
     * Leaves every String and list null, every Int 0 and isChoosed false.
     */
    constructor() {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 32 values. Each must be read back in the same order and with the same type, or every
     * later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userId)
        dest.writeString(this.publishSource)
        dest.writeInt(this.appType)
        dest.writeString(this.cityCode)
        dest.writeString(this.contactName)
        dest.writeString(this.contactTelno)
        dest.writeString(this.regionId)
        dest.writeString(this.address)
        dest.writeInt(this.leaseTerm)
        dest.writeString(this.floor)
        dest.writeString(this.area)
        dest.writeInt(this.seekType)
        dest.writeString(this.rentMonth)
        dest.writeInt(this.isTransferFee)
        dest.writeString(this.createdTime)
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeTypedList(this.hardwareMatchList)
        dest.writeTypedList(this.suitableSperationList)
        dest.writeString(this.workNumber)
        dest.writeString(this.content)
        dest.writeString(this.userName)
        dest.writeString(this.mobile)
        dest.writeString(this.avatar)
        dest.writeInt(this.contactSex)
        dest.writeString(this.countConsume)
        dest.writeString(this.countClick)
        dest.writeString(this.countShow)
        dest.writeInt(this.auditStatus)
        dest.writeInt(this.status)
        dest.writeTypedList(this.countyModelList)
        // Booleans go out as a single byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(if (this.isChoosed) 1.toByte() else 0)
    }

    constructor(`in`: Parcel) {
        this.userId = `in`.readString()
        this.publishSource = `in`.readString()
        this.appType = `in`.readInt()
        this.cityCode = `in`.readString()
        this.contactName = `in`.readString()
        this.contactTelno = `in`.readString()
        this.regionId = `in`.readString()
        this.address = `in`.readString()
        this.leaseTerm = `in`.readInt()
        this.floor = `in`.readString()
        this.area = `in`.readString()
        this.seekType = `in`.readInt()
        this.rentMonth = `in`.readString()
        this.isTransferFee = `in`.readInt()
        this.createdTime = `in`.readString()
        this.id = `in`.readString()
        this.title = `in`.readString()
        // Each list is rebuilt with the creator of its element type. A list written as null comes
        // back null, and an empty list comes back empty.
        this.hardwareMatchList = `in`.createTypedArrayList(MatingModel.CREATOR)
        this.suitableSperationList = `in`.createTypedArrayList(IndustryModel.CREATOR)
        this.workNumber = `in`.readString()
        this.content = `in`.readString()
        this.userName = `in`.readString()
        this.mobile = `in`.readString()
        this.avatar = `in`.readString()
        this.contactSex = `in`.readInt()
        this.countConsume = `in`.readString()
        this.countClick = `in`.readString()
        this.countShow = `in`.readString()
        this.auditStatus = `in`.readInt()
        this.status = `in`.readInt()
        this.countyModelList = `in`.createTypedArrayList(CountyMode.CREATOR)
        this.isChoosed = `in`.readByte().toInt() != 0
    }

    /**
     * The companion's name gives RentSeekInfo the static CREATOR field that Parcel-based lookups
     * need; newArray only allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<RentSeekInfo> {
        override fun createFromParcel(parcel: Parcel): RentSeekInfo {
            return RentSeekInfo(parcel)
        }

        override fun newArray(size: Int): Array<RentSeekInfo?> {
            return arrayOfNulls(size)
        }
    }

}
