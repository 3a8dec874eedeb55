/*
 * Holds one notice (its id, title, type, content, status, and creator and updater details) and
 * passes it between Android components as a Parcel. The parcel constructor and writeToParcel must
 * keep the same order and types, with createTime and updateTime carried as Longs. CREATOR is what
 * the platform uses to rebuild an instance.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class NotifyMsg() : Parcelable{
    /** 公告ID
     */
    var noticeId: Int = 0
    /**
     * 公告标题
     */
    var noticeTitle: String? = null

    /**
     * 公告类型
     */
    var noticeType: Int = 0

    /**
     * 公告内容
     */
    var noticeContent: String? = null

    /**
     * 公告状态
     */
    var status: Int = 0
    /**创建者
     */
    var createBy: String? = null
    /**
     * 创建时间
     */
    @JvmField
    var createTime: Long = 0

    /**
     * 更新者
     */
    var updateBy: String? = null

    /**
     * 更新时间
     */
    var updateTime: Long = 0

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * Reads ten values in write order. createTime and updateTime must use readLong, because they
     * were written with writeLong; reading them as Ints would shift every later value.
     */
    constructor(parcel: Parcel) : this() {
        noticeId = parcel.readInt()
        noticeTitle = parcel.readString()
        noticeType = parcel.readInt()
        noticeContent = parcel.readString()
        status = parcel.readInt()
        createBy = parcel.readString()
        createTime = parcel.readLong()
        updateBy = parcel.readString()
        updateTime = parcel.readLong()
        remark = parcel.readString()
    }

    /**
     * Keep this order in step with the parcel constructor above, because any change to one needs
     * the same change to the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(noticeId)
        parcel.writeString(noticeTitle)
        parcel.writeInt(noticeType)
        parcel.writeString(noticeContent)
        parcel.writeInt(status)
        parcel.writeString(createBy)
        parcel.writeLong(createTime)
        parcel.writeString(updateBy)
        parcel.writeLong(updateTime)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR turns a Parcel back into a NotifyMsg and makes typed arrays for the platform.
     */
    companion object CREATOR : Parcelable.Creator<NotifyMsg> {
        override fun createFromParcel(parcel: Parcel): NotifyMsg {
            return NotifyMsg(parcel)
        }

        override fun newArray(size: Int): Array<NotifyMsg?> {
            return arrayOfNulls(size)
        }
    }
}
