/*
 * Holds a user's profile as a LitePal-persistable record that can also move between Android
 * components as a Parcelable or through Java serialization. The Parcel constructor reads the
 * fields in exactly the order and types that writeToParcel writes them, and the CREATOR companion
 * sends unparcelling to that constructor. The nested UserAddress follows the same pattern and
 * travels inside the parent parcel as a nested parcelable. Booleans are packed as single bytes,
 * with 1 for true and 0 for false.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.litepal.crud.LitePalSupport

class UserInfo : LitePalSupport ,Parcelable,Serializable {


    constructor()

    /**
     * Reads each value in the same sequence as writeToParcel. Adding, dropping or reordering a
     * field on only one side shifts every later read. For example, an extra int written before
     * mobile would make mobile, createDate and everything after them decode the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        userName = parcel.readString()
        balance = parcel.readString()
        avatar = parcel.readString()
        vipInfo = parcel.readString()
        vipDate = parcel.readString()
        realNameStatus = parcel.readInt()
        companyRealNameStatus = parcel.readInt()
        followNum = parcel.readInt()
        enrollNum = parcel.readInt()
        noticeNum = parcel.readInt()
        freePublishNum = parcel.readInt()
        freeWatchRentNum = parcel.readInt()
        mobile = parcel.readString()
        createDate = parcel.readLong()
        // Any nonzero byte is read as true, but writeToParcel only ever writes 1 or 0.
        isLocked = parcel.readByte() != 0.toByte()
        status = parcel.readString()
        isActive = parcel.readByte() != 0.toByte()
        realDate = parcel.readString()
        money = parcel.readInt()
        isAdmin = parcel.readByte() != 0.toByte()
        nickName = parcel.readString()
        videoRealNameStatus = parcel.readInt()
        userType = parcel.readInt()
        birthDay = parcel.readString()
        sex = parcel.readInt()
        age = parcel.readString()
        // The UserAddress class loader lets the parcel find the nested type's CREATOR. A null
        // address written by writeParcelable is read back as null.
        userAddress = parcel.readParcelable(UserAddress::class.java.classLoader)
        isBindWeiXin = parcel.readInt()
        isBindQQ = parcel.readInt()
    }

    var userId: String? = null
    var userName: String? = null
    var balance: String? = null
    var avatar: String? = null
    var vipInfo: String? = null
    var vipDate: String? = null     //会员日期
    var realNameStatus = 0    // 认证状态
    var companyRealNameStatus = 0    //公司认证
    var followNum = 0
    var enrollNum = 0
    var noticeNum = 0
    var freePublishNum = 0  //免费发布次数
    var freeWatchRentNum = 0  //免费查看租客次数
    var mobile: String? = null
    var createDate: Long = 0
    var isLocked = false
    var status: String? = null
    var isActive = false
    var realDate: String? = null
    var money = 0
    var isAdmin = false
    var nickName: String? = null
    var videoRealNameStatus = 0 //视频认证
    var userType = 0
    var birthDay: String? = null
    var sex = 0
    var age: String? = null
    var userAddress: UserAddress? = null
    var isBindWeiXin = 0  // 是否绑定微信
    var isBindQQ = 0 //QQ是否绑定


    /**
     * The write order here is the contract that the Parcel constructor depends on, so the two must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(userName)
            writeString(balance)
            writeString(avatar)
            writeString(vipInfo)
            writeString(vipDate)
            writeInt(realNameStatus)
            writeInt(companyRealNameStatus)
            writeInt(followNum)
            writeInt(enrollNum)
            writeInt(noticeNum)
            writeInt(freePublishNum)
            writeInt(freeWatchRentNum)
            writeString(mobile)
            writeLong(createDate)
            writeByte(if (isLocked) 1 else 0)
            writeString(status)
            writeByte(if (isActive) 1 else 0)
            writeString(realDate)
            writeInt(money)
            writeByte(if (isAdmin) 1 else 0)
            writeString(nickName)
            writeInt(videoRealNameStatus)
            writeInt(userType)
            writeString(birthDay)
            writeInt(sex)
            writeString(age)
            // userAddress may be null. writeParcelable records the null, and the reader gets null
            // back.
            writeParcelable(userAddress, flags)
            writeInt(isBindWeiXin)
            writeInt(isBindQQ)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable runtime looks for a static member named CREATOR to rebuild instances, so this
     * name must stay.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Stores the province, city and country ids and names plus a free-text address. It is
     * parcelled and serialized with its parent but does not extend LitePalSupport itself.
     */
    class UserAddress : Parcelable, Serializable {
        var sex = 0
        var provinceId: Long = 0
        var provinceName: String? = null
        var cityId: Long = 0
        var cityName: String? = null
        var countryId: Long = 0
        var countryName: String? = null
        var address: String? = null

        constructor()

        /**
         * The field order must match writeToParcel below: int, long, string, long, string, long,
         * string, string.
         */
        constructor(parcel: Parcel) : this() {
            sex = parcel.readInt()
            provinceId = parcel.readLong()
            provinceName = parcel.readString()
            cityId = parcel.readLong()
            cityName = parcel.readString()
            countryId = parcel.readLong()
            countryName = parcel.readString()
            address = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(sex)
            parcel.writeLong(provinceId)
            parcel.writeString(provinceName)
            parcel.writeLong(cityId)
            parcel.writeString(cityName)
            parcel.writeLong(countryId)
            parcel.writeString(countryName)
            parcel.writeString(address)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(parcel: Parcel): UserAddress {
                return UserAddress(parcel)
            }

            override fun newArray(size: Int): Array<UserAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
