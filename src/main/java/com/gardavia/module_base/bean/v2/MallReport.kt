/*
 * Holds one report record covering client, scan, deal, commission, adviser, store and report
 * details, almost all as nullable Strings plus three Int fields. Each field is bound to a JSON key
 * through Gson's @SerializedName annotation. The same object can be flattened into a Parcel and
 * rebuilt through the companion CREATOR. The Parcel constructor first runs the empty primary
 * constructor and then overwrites every field with values read in the order writeToParcel wrote
 * them. That order is the contract between the two methods, so it must change in both places
 * together.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor leaves every String null and every Int 0, which is the starting
 * state the Parcel constructor overwrites.
 */
class MallReport(): Parcelable{
    /**
     * Each key repeats the property name, so a Kotlin rename keeps the JSON mapping only if the
     * annotation string is left as it is.
     */
    @SerializedName("clientId")
    var clientId:String? = null
    @SerializedName("scanCodeUrl")
    var scanCodeUrl:String? = null
    @SerializedName("scanUserId")
    var scanUserId:String? = null
    @SerializedName("scanDate")
    var scanDate:String? = null
    @SerializedName("dealAmt")
    var dealAmt:String? = null
    @SerializedName("dealTime")
    var dealTime:String? = null
    @SerializedName("dealStatus")
    var dealStatus:String? = null
    @SerializedName("commissionAmt")
    var commissionAmt:String? = null
    @SerializedName("commissionDesc")
    var commissionDesc:String? = null
    @SerializedName("commissionType")
    var commissionType:String? = null
    @SerializedName("commissionBankId")
    var commissionBankId:String? = null
    @SerializedName("commissionActTime")
    var commissionActTime:String? = null
    @SerializedName("commissionStatus")
    var commissionStatus:String? = null
    @SerializedName("createdBy")
    var createdBy:String? = null
    @SerializedName("updatedBy")
    var updatedBy:String? = null
    @SerializedName("adviserName")
    var adviserName:String? = null
    @SerializedName("storeTitle")
    var storeTitle:String? = null
    @SerializedName("storeAddress")
    var storeAddress:String? = null
    @SerializedName("adviserTel")
    var adviserTel:String? = null
    @SerializedName("consultUserName")
    var consultUserName:String? = null
    @SerializedName("validDate")
    var validDate:String? = null
    @SerializedName("consultUserTel")
    var consultUserTel:String? = null
    @SerializedName("infoHistory")
    var infoHistory:String? = null
    /**
     * adviserId, status and reportStatus are the only Int fields, written with writeInt and read
     * with readInt; unlike the String fields they cannot be null and start at 0.
     */
    @SerializedName("adviserId")
    var adviserId:Int = 0
    @SerializedName("status")
    var status:Int = 0
    @SerializedName("createdTime")
    var createdTime:String? = null
    @SerializedName("consultUserId")
    var consultUserId:String? = null
    @SerializedName("adviserUserId")
    var adviserUserId:String? = null
    @SerializedName("storeId")
    var storeId:String? = null
    @SerializedName("clientTelno")
    var clientTelno:String? = null
    @SerializedName("clientName")
    var clientName:String? = null
    @SerializedName("reportContent")
    var reportContent:String? = null
    @SerializedName("reportTime")
    var reportTime:String? = null
    @SerializedName("reportStatus")
    var reportStatus:Int = 0
    @SerializedName("reportArea")
    var reportArea:String? = null
    @SerializedName("reportBusiness")
    var reportBusiness:String? = null

    /**
     * Because a Parcel stores no names, each read must match writeToParcel in position and type;
     * reading reportStatus with readString, for example, would shift every later value into the
     * wrong field.
     */
    constructor(parcel: Parcel) : this() {
        clientId = parcel.readString()
        scanCodeUrl = parcel.readString()
        scanUserId = parcel.readString()
        scanDate = parcel.readString()
        dealAmt = parcel.readString()
        dealTime = parcel.readString()
        dealStatus = parcel.readString()
        commissionAmt = parcel.readString()
        commissionDesc = parcel.readString()
        commissionType = parcel.readString()
        commissionBankId = parcel.readString()
        commissionActTime = parcel.readString()
        commissionStatus = parcel.readString()
        createdBy = parcel.readString()
        updatedBy = parcel.readString()
        adviserName = parcel.readString()
        storeTitle = parcel.readString()
        storeAddress = parcel.readString()
        adviserTel = parcel.readString()
        consultUserName = parcel.readString()
        validDate = parcel.readString()
        consultUserTel = parcel.readString()
        infoHistory = parcel.readString()
        adviserId = parcel.readInt()
        status = parcel.readInt()
        createdTime = parcel.readString()
        consultUserId = parcel.readString()
        adviserUserId = parcel.readString()
        storeId = parcel.readString()
        clientTelno = parcel.readString()
        clientName = parcel.readString()
        reportContent = parcel.readString()
        reportTime = parcel.readString()
        reportStatus = parcel.readInt()
        reportArea = parcel.readString()
        reportBusiness = parcel.readString()
    }

    /**
     * Writes 33 Strings and 3 Ints in a fixed sequence; the flags argument is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(scanCodeUrl)
        parcel.writeString(scanUserId)
        parcel.writeString(scanDate)
        parcel.writeString(dealAmt)
        parcel.writeString(dealTime)
        parcel.writeString(dealStatus)
        parcel.writeString(commissionAmt)
        parcel.writeString(commissionDesc)
        parcel.writeString(commissionType)
        parcel.writeString(commissionBankId)
        parcel.writeString(commissionActTime)
        parcel.writeString(commissionStatus)
        parcel.writeString(createdBy)
        parcel.writeString(updatedBy)
        parcel.writeString(adviserName)
        parcel.writeString(storeTitle)
        parcel.writeString(storeAddress)
        parcel.writeString(adviserTel)
        parcel.writeString(consultUserName)
        parcel.writeString(validDate)
        parcel.writeString(consultUserTel)
        parcel.writeString(infoHistory)
        parcel.writeInt(adviserId)
        parcel.writeInt(status)
        parcel.writeString(createdTime)
        parcel.writeString(consultUserId)
        parcel.writeString(adviserUserId)
        parcel.writeString(storeId)
        parcel.writeString(clientTelno)
        parcel.writeString(clientName)
        parcel.writeString(reportContent)
        parcel.writeString(reportTime)
        parcel.writeInt(reportStatus)
        parcel.writeString(reportArea)
        parcel.writeString(reportBusiness)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a public static CREATOR field on
     * MallReport pointing at it, which is the field the Parcelable machinery reads; newArray hands
     * back an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MallReport> {
        override fun createFromParcel(parcel: Parcel): MallReport {
            return MallReport(parcel)
        }

        override fun newArray(size: Int): Array<MallReport?> {
            return arrayOfNulls(size)
        }
    }
}
