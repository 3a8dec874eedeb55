/*
 * Carries one record of strings, numbers and two typed lists between Android components by
 * flattening it into a Parcel. writeToParcel pushes the fields in a fixed sequence, and the Parcel
 * constructor pulls them back in that same sequence. The nested lists are handed to
 * MediaUrlModel.CREATOR and JoinTypeModel.CREATOR, so each element is rebuilt by its own class.
 * The companion CREATOR is how instances and arrays are rebuilt. Any field that is added, removed
 * or retyped must change both methods at the same position.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * Its only constructor takes a Parcel, so in the shown code instances come from CREATOR.
 */
class JoinInfoV2: Parcelable {
    @JvmField
    var id: String? = null
    var userId: String? = null
    var publishSource
            : String? = null
    var appType: Int = 0
    @JvmField
    var cityCode: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var franchiseFee: String? = null//加盟费


    @JvmField
    var projectAdvantages: String? = null //项目优势
    @JvmField
    var serviceContent: String? = null
    @JvmField
    var managementIdea: String? = null
    @JvmField
    var managementModel: String? = null //经营模式
    @JvmField
    var companyBackground: String? = null //企业背景

    @JvmField
    var brandPicture: String? = null
    @JvmField
    var brandVideo: String? = null //品牌视频
    @JvmField
    var regionId: String? = null
    var address: String? = null //选址地址
    @JvmField
    var siteRequirement: String? = null //选址要求
    @JvmField
    var createdTime: String? = null
    /**
     * updatedTime and auditDate are Longs written with writeLong, while createdTime is a String,
     * so changing any of these types means changing its read and write calls together.
     */
    var updatedTime: Long = 0
    var auditDate: Long= 0

    @JvmField
    var area: String? = null //面积
    @JvmField
    var industryName: String? = null //行业类型
    @JvmField
    var industryId //行业类型id
            : String? = null
    @JvmField
    var brandName //品牌名称
            : String? = null
    @JvmField
    var investment //费用
            : String? = null
    @JvmField
    var shopNumber //开店数量
            : String? = null

    /**
     * A null list round-trips as null and an empty list as an empty list, because writeTypedList
     * marks a null list and createTypedArrayList returns null for that mark.
     */
    var list: MutableList<MediaUrlModel>? = null


    var facadeType
            : String? = null
    var workNumber
            : String? = null
    var remark: String? = null
    var source: String? = null
    var syncDate: Long = 0
    var userName: String? = null
    var mobile: String? = null
    var auditStatus: Int = 0
    var status: Int = 0

    var countConsume: String? = null
    var countClick: String? = null
    var countShow: String? = null

    @JvmField
    var typeNameList: MutableList<JoinTypeModel>? = null

    var managementList: MutableList<*>? = null

    //non-data
    var isChoosed: Boolean = false

    /**
     * A Parcel holds no field names, so reads must follow writeToParcel exactly; reading appType
     * before publishSource, for example, would feed the wrong values into every later field.
     */
    protected constructor(`in`: Parcel) {
        id = `in`.readString()
        userId = `in`.readString()
        publishSource = `in`.readString()
        appType = `in`.readInt()
        cityCode = `in`.readString()
        title = `in`.readString()
        franchiseFee = `in`.readString()
        projectAdvantages = `in`.readString()
        serviceContent = `in`.readString()
        managementIdea = `in`.readString()
        managementModel = `in`.readString()
        companyBackground = `in`.readString()
        brandPicture = `in`.readString()
        brandVideo = `in`.readString()
        regionId = `in`.readString()
        address = `in`.readString()
        siteRequirement = `in`.readString()
        createdTime = `in`.readString()
        updatedTime = `in`.readLong()
        auditDate = `in`.readLong()
        area = `in`.readString()
        industryName = `in`.readString()
        industryId = `in`.readString()
        brandName = `in`.readString()
        investment = `in`.readString()
        shopNumber = `in`.readString()
        list = `in`.createTypedArrayList(MediaUrlModel.CREATOR)
        facadeType = `in`.readString()
        workNumber = `in`.readString()
        remark = `in`.readString()
        source = `in`.readString()
        syncDate = `in`.readLong()
        userName = `in`.readString()
        mobile = `in`.readString()
        auditStatus = `in`.readInt()
        status = `in`.readInt()
        countConsume = `in`.readString()
        countClick = `in`.readString()
        countShow = `in`.readString()
        typeNameList = `in`.createTypedArrayList(JoinTypeModel.CREATOR)
        // Any non-zero byte counts as true, so the 1 written for true reads back as true and the 0
        // as false.
        isChoosed = `in`.readByte().toInt() != 0
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; the flags argument is not
     * consulted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(publishSource)
        dest.writeInt(appType)
        dest.writeString(cityCode)
        dest.writeString(title)
        dest.writeString(franchiseFee)
        dest.writeString(projectAdvantages)
        dest.writeString(serviceContent)
        dest.writeString(managementIdea)
        dest.writeString(managementModel)
        dest.writeString(companyBackground)
        dest.writeString(brandPicture)
        dest.writeString(brandVideo)
        dest.writeString(regionId)
        dest.writeString(address)
        dest.writeString(siteRequirement)
        dest.writeString(createdTime)
        dest.writeLong(updatedTime)
        dest.writeLong(auditDate)
        dest.writeString(area)
        dest.writeString(industryName)
        dest.writeString(industryId)
        dest.writeString(brandName)
        dest.writeString(investment)
        dest.writeString(shopNumber)
        dest.writeTypedList(list)
        dest.writeString(facadeType)
        dest.writeString(workNumber)
        dest.writeString(remark)
        dest.writeString(source)
        dest.writeLong(syncDate)
        dest.writeString(userName)
        dest.writeString(mobile)
        dest.writeInt(auditStatus)
        dest.writeInt(status)
        dest.writeString(countConsume)
        dest.writeString(countClick)
        dest.writeString(countShow)
        dest.writeTypedList(typeNameList)
        dest.writeByte((if (isChoosed) 1 else 0).toByte())
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * One type entry, parcelled as an Int followed by two Strings in that order.
     */
    class JoinTypeModel: Parcelable{
        @JvmField
        var typeId: Int = 0 //行业类型
        @JvmField
        var typeName: String? = null
        @JvmField
        var commKey: String? = null

        protected constructor(`in`: Parcel) {
            typeId = `in`.readInt()
            typeName = `in`.readString()
            commKey = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(typeId)
            dest.writeString(typeName)
            dest.writeString(commKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * Passed straight to createTypedArrayList in the outer class to rebuild each element
             * of typeNameList.
             */
            val CREATOR: Parcelable.Creator<JoinTypeModel> = object : Parcelable.Creator<JoinTypeModel> {
                override fun createFromParcel(`in`: Parcel): JoinTypeModel {
                    return JoinTypeModel(`in`)
                }

                override fun newArray(size: Int): Array<JoinTypeModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinInfoV2> = object : Parcelable.Creator<JoinInfoV2> {
            override fun createFromParcel(`in`: Parcel): JoinInfoV2 {
                return JoinInfoV2(`in`)
            }

            override fun newArray(size: Int): Array<JoinInfoV2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
