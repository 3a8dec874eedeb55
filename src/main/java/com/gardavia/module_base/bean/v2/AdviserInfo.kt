/*
 * Holds one adviser application record: applicant and store ids, contact details, remark, and
 * audit and deletion data. It is passed between components as a Parcel. writeToParcel and the
 * Parcel constructor handle the fourteen properties in the same order. Only adviserId and status
 * travel as ints; the rest are nullable strings.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的顾问对象
 */
class AdviserInfo() : Parcelable {
    var adviserId = 0 //申请记录ID
    var userId: String? = null//顾问申请用户ID
    var storeId: String? = null//店铺ID
    var adviserName: String? = null//顾问名称
    var adviserTel: String? = null//联系电话
    var adviserAddress: String? = null//顾问所在地址
    var adviserAvatar: String? = null//用户头像
    var remark: String? = null//备注
    var applyTime: String? = null//申请时间
    var status = 0//审核状态 0：待审核 ; 1：审核成功 ;2：审核失败
    var auditUserId: String? = null//审核人ID
    var auditTime: String? = null//审核时间
    var delTime: String? = null//删除时间
    var delBy: String? = null//是否删除0否1是

    /**
     * Runs the empty primary constructor first, so every property has its default before the
     * parcel values replace it. Reads follow the write layout: one int, eight strings, one int,
     * then four strings.
     */
    constructor(parcel: Parcel) : this() {
        adviserId = parcel.readInt()
        userId = parcel.readString()
        storeId = parcel.readString()
        adviserName = parcel.readString()
        adviserTel = parcel.readString()
        adviserAddress = parcel.readString()
        adviserAvatar = parcel.readString()
        remark = parcel.readString()
        applyTime = parcel.readString()
        status = parcel.readInt()
        auditUserId = parcel.readString()
        auditTime = parcel.readString()
        delTime = parcel.readString()
        delBy = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adviserId)
        parcel.writeString(userId)
        parcel.writeString(storeId)
        parcel.writeString(adviserName)
        parcel.writeString(adviserTel)
        parcel.writeString(adviserAddress)
        parcel.writeString(adviserAvatar)
        parcel.writeString(remark)
        parcel.writeString(applyTime)
        parcel.writeInt(status)
        parcel.writeString(auditUserId)
        parcel.writeString(auditTime)
        parcel.writeString(delTime)
        parcel.writeString(delBy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion itself is named CREATOR, Kotlin emits a static CREATOR field, which
     * Android finds when rebuilding an AdviserInfo.
     */
    companion object CREATOR : Parcelable.Creator<AdviserInfo> {
        override fun createFromParcel(parcel: Parcel): AdviserInfo {
            return AdviserInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdviserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
