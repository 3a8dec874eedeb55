/*
 * Holds one user's profile (ids, gender, birthday, name, avatar, phone, position) plus four audit
 * ints, and moves it between Android components as a Parcel. writeToParcel writes the twelve
 * properties in a fixed order. The Parcel constructor, reached only through CREATOR, reads them
 * back in that same order, so the two lists must always be changed together.
 */
package com.gardavia.module_base.bean.mall

import android.os.Parcel
import android.os.Parcelable

class OwnerBean : Parcelable {
    var id = 0 //用户编号
    var groupId = 0 //用户类型 1：普通，2：首席中介，3：金牌中介，4：在职员工
    var gender = 0 //性别：1男 2女
    var birthday: String? = null //生日
    var realname: String? = null //真实姓名
    var avatar: String? = null //用户头像
    var mobile: String? = null //手机号
    var position: String? = null //职务
    var auditRealnameVedio = 0
    var auditRealname = 0
    var auditCompany = 0
    var auditAlipay = 0

    /**
     * Protected, so outside code gets instances only from CREATOR. A Parcel stores values without
     * names, so swapping a read here shifts every later field.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readInt()
        groupId = `in`.readInt()
        gender = `in`.readInt()
        birthday = `in`.readString()
        realname = `in`.readString()
        avatar = `in`.readString()
        mobile = `in`.readString()
        position = `in`.readString()
        auditRealnameVedio = `in`.readInt()
        auditRealname = `in`.readInt()
        auditCompany = `in`.readInt()
        auditAlipay = `in`.readInt()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(groupId)
        dest.writeInt(gender)
        dest.writeString(birthday)
        dest.writeString(realname)
        dest.writeString(avatar)
        dest.writeString(mobile)
        dest.writeString(position)
        dest.writeInt(auditRealnameVedio)
        dest.writeInt(auditRealname)
        dest.writeInt(auditCompany)
        dest.writeInt(auditAlipay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerBean> = object : Parcelable.Creator<OwnerBean> {
            override fun createFromParcel(`in`: Parcel): OwnerBean {
                return OwnerBean(`in`)
            }

            // Used when a Parcel holds an array of these. The slots start as null and are filled
            // by the caller.
            override fun newArray(size: Int): Array<OwnerBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
