/*
 * Holds one record as a flat, mutable bean of many mostly nullable fields, grouped by the section
 * comments below. It can pass between Android components as a Parcelable: writeToParcel writes a
 * fixed subset of the fields in one order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. It is also Serializable, so Java
 * serialization can carry it too. Two derived flags report whether the video strings hold text.
 * The Int flag isTransferFee has hand-named JVM accessors.
 */
package com.gardavia.module_base.bean.home

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PropertyInfoModel
import com.gardavia.module_base.bean.v2.UserInfo
import java.io.Serializable

/**
 * Every property starts at null, 0 or 0.0, so a no-arg instance is a valid empty record, and the
 * Parcel constructor delegates to it before filling fields in. Java serialization writes every
 * non-transient field, including those that writeToParcel skips. It throws
 * NotSerializableException at runtime if a non-null nested value, such as a LabelValue or a
 * UserInfo, is of a type that is not Serializable.
 */
class MPlzInfo() : Parcelable, Serializable {
    /**
     * Not written to the parcel, so it comes back as 0 after a parcel round trip.
     */
    var viewType = 0

    // 选址
    var visitType: Int = 0  // 探访类型
    var visitDesc: String? = null      // 探访描述
    var visitDate: String? = null      // 实勘日期
    @JvmField
    var urls: MutableList<MediaUrlModel>? = null  // 图片

    var latitude = 0.0
    var longitude = 0.0
    /**
     * Only latitude and longitude survive parceling, as two writeDouble/readDouble pairs; this
     * list does not.
     */
    var location: MutableList<Double>? = null

    // 投融
    var investments: MutableList<LabelValue>? = null          // 投资规模
    var technologys: MutableList<LabelValue>? = null          // 技术支持
    var suitables: MutableList<LabelValue>? = null            // 适合人群
    var managements: MutableList<LabelValue>? = null          // 经营方式
    var labels: MutableList<LabelValue>? = null               // 标签
    var labelIds: MutableList<LabelValue>? = null
    var countys: MutableList<LabelValue>? = null

    // 人才
    var hardwareMatchs: MutableList<LabelValue>? = null // 硬件配备

    var barChart: MutableList<IndustryChart>? = null  // 该城行业占比分析

    // 租金研判
    var historicalFormat: String? = null    // 磁吸品牌
    var goDeep: String? = null              // 带看方式
    var rentDay: String? = null             // 日租金
    @JvmField
    var rentMonth: String? = null           // 应收租金
    var depositMonth: String? = null        // 保证金
    var syncDate: String? = null            // 预计入驻日期
    var freeRentMonth: Int = 0              // 免租期（月）
    var paymentMonth: Int = 0               // 租金支付（先付N个月）
    @JvmField
    var address: String? = null

    // 我有铺要出租
    var cityCode: String? = null
    var treeNodeNum: String? = null
    var source: Int = 0
    var publishSource: Int = 0
    @JvmField
    var title: String? = null
    @JvmField
    var storeVideo: String? = null
    var totalFloor: String? = null
    var content: String? = null
    var propertyInfo: PropertyInfoModel? = null
    var infoType = 0
    var appType = 0

    var createdTime: String? = null
    var storeNature = 0
    var faceWidth: String? = null
    @JvmField
    var id: String? = null
    var floor: String? = null
    var floorHeight: String? = null

    @JvmField
    var area: String? = null
    var storeType: LabelValue? = null //经营业态

    /**
     * For a Kotlin property named isTransferFee, the default JVM setter name is setTransferFee.
     * That name would clash with the explicit setTransferFee(Int) further down, so the setter is
     * renamed setIsTransferFee to let both exist. The JVM getter stays isTransferFee().
     */
    @set:JvmName("setIsTransferFee")
    var isTransferFee: Int = 0
    /**
     * Its generated Java setter setTransferFee(String) overloads the setTransferFee(Int) below,
     * which writes the isTransferFee flag rather than this string. The argument type therefore
     * picks the field: setTransferFee(1) sets the flag, and setTransferFee("500") sets this value.
     */
    var transferFee: String? = null

    var businessStatus: Int = 0
    var groupHead: String? = null
    var userId: String? = null

    var splitType: Int = 0
    var regionId: String? = null
    var streetId: String? = null
    var leasMode = 0
    var syncStatus: Int = 0
    var status: Int = 0
    var auditStatus: Int = 0
    var totalArea: String? = null
    var businessDate: String? = null
    var decorateSubsidy: String? = null
    var settledWelfare: String? = null
    var businessType: Int = 0
    var developers: String? = null
    var registType: Int = 0
    var operators: String? = null
    var propertyFee: String? = null
    var facadeType: Int = 0
    var label: String? = null
    var workNumber: String? = null
    var officeType: String? = null
    var officeName: String? = null
    var brandName: String? = null
    var shopNumber: String? = null
    var industryName: String? = null
    @JvmField
    var investment: String? = null // 投资规模
    var leaseTerm: Int = 0
    var contactTelno: String? = null
    var updatedTime: String? = null
    var contactName: String? = null
    var contactSex: String? = null
    // 求租
    @JvmField
    var seekType: Int = 0
    @JvmField
    var fundBudget: String? = null // 资金预算
    // 转让
    var cooperationType: Int = 0 // 合作方式
    var auditDate: String? = null
    var myDemand: String? = null
    var cooperationShare: String? = null // 合作分成
    var skillsDesc: String? = null
    @JvmField
    var fundDemand: String? = null
    var cooperationRequirements: String? = null
    var introduceMyself: String? = null
    var resources: String? = null
    var userInfo: UserInfo? = null
    // 独立站--加盟
    var franchiseFee: String? = null
    var projectAdvantages: String? = null
    var industryId: String? = null
    var managementIdea: String? = null
    var brandPicture: String? = null
    var brandVideo: String? = null
    var companyBackground: String? = null
    // 独立站--服务
    var siteRequirement: String? = null
    var serviceContent: String? = null
    // 商业资源
    var adType: Int = 0
    // 投诉
    var complaintReason: String? = null
    // 我有铺要出租--独家部署
    var tagInfo: TagInfo? = null

    /**
     * TextUtils.isEmpty is true for both null and "", so the result is true only when storeVideo
     * holds at least one character. For example, null gives false, "" gives false, and " " gives
     * true, since whitespace counts as content.
     */
    val isHasVideo: Boolean
        get() = !TextUtils.isEmpty(storeVideo) && storeVideo != ""

    /**
     * Same test as isHasVideo, applied to brandVideo. brandVideo is parcelled, so the result is
     * the same after a round trip.
     */
    val isHasBrandVideo: Boolean
        get() = !TextUtils.isEmpty(brandVideo) && brandVideo != ""

    /**
     * Gives Java callers a getIsTransferFee() name alongside the generated isTransferFee() getter;
     * both read the same backing Int.
     */
    fun getIsTransferFee(): Int {
        return isTransferFee
    }

    /**
     * Writes the Int isTransferFee flag and leaves the String transferFee untouched. This method
     * is why the property setter above carries a JvmName.
     */
    fun setTransferFee(isTransferFee: Int) {
        this.isTransferFee = isTransferFee
    }

    /**
     * Runs the no-arg constructor first, so every field not read here keeps its default, then
     * reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names. One extra readInt before cityCode, for example, would shift every later value into
     * the wrong field and could make a later readParcelable fail.
     */
    constructor(parcel: Parcel) : this() {
        rentDay = parcel.readString()
        cityCode = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        treeNodeNum = parcel.readString()
        source = parcel.readInt()
        goDeep = parcel.readString()
        publishSource = parcel.readInt()
        historicalFormat = parcel.readString()
        title = parcel.readString()
        storeVideo = parcel.readString()
        totalFloor = parcel.readString()
        content = parcel.readString()
        // Nested Parcelables are read with their own class's loader so the unmarshaller can find
        // their CREATOR. A null written by writeParcelable comes back as null.
        propertyInfo = parcel.readParcelable(PropertyInfoModel::class.java.classLoader)
        infoType = parcel.readInt()
        appType = parcel.readInt()
        createdTime = parcel.readString()
        storeNature = parcel.readInt()
        faceWidth = parcel.readString()
        id = parcel.readString()
        floor = parcel.readString()
        floorHeight = parcel.readString()
        area = parcel.readString()
        // storeType is the only LabelValue that crosses the parcel; the LabelValue lists do not.
        storeType = parcel.readParcelable(LabelValue::class.java.classLoader)
        address = parcel.readString()
        rentMonth = parcel.readString()
        depositMonth = parcel.readString()
        syncDate = parcel.readString()
        isTransferFee = parcel.readInt()
        transferFee = parcel.readString()
        businessStatus = parcel.readInt()
        groupHead = parcel.readString()
        freeRentMonth = parcel.readInt()
        userId = parcel.readString()
        splitType = parcel.readInt()
        regionId = parcel.readString()
        streetId = parcel.readString()
        paymentMonth = parcel.readInt()
        leasMode = parcel.readInt()
        syncStatus = parcel.readInt()
        status = parcel.readInt()
        auditStatus = parcel.readInt()
        totalArea = parcel.readString()
        businessDate = parcel.readString()
        decorateSubsidy = parcel.readString()
        settledWelfare = parcel.readString()
        businessType = parcel.readInt()
        developers = parcel.readString()
        registType = parcel.readInt()
        operators = parcel.readString()
        propertyFee = parcel.readString()
        facadeType = parcel.readInt()
        label = parcel.readString()
        workNumber = parcel.readString()
        officeType = parcel.readString()
        officeName = parcel.readString()
        brandName = parcel.readString()
        shopNumber = parcel.readString()
        industryName = parcel.readString()
        investment = parcel.readString()
        leaseTerm = parcel.readInt()
        contactTelno = parcel.readString()
        updatedTime = parcel.readString()
        contactName = parcel.readString()
        contactSex = parcel.readString()
        seekType = parcel.readInt()
        fundBudget = parcel.readString()
        cooperationType = parcel.readInt()
        auditDate = parcel.readString()
        myDemand = parcel.readString()
        cooperationShare = parcel.readString()
        skillsDesc = parcel.readString()
        fundDemand = parcel.readString()
        cooperationRequirements = parcel.readString()
        introduceMyself = parcel.readString()
        resources = parcel.readString()
        // userInfo sits between resources and franchiseFee in both methods, and moving it in only
        // one of them would break every read after it.
        userInfo = parcel.readParcelable(UserInfo::class.java.classLoader)
        franchiseFee = parcel.readString()
        projectAdvantages = parcel.readString()
        industryId = parcel.readString()
        managementIdea = parcel.readString()
        brandPicture = parcel.readString()
        brandVideo = parcel.readString()
        companyBackground = parcel.readString()
        siteRequirement = parcel.readString()
        serviceContent = parcel.readString()
        adType = parcel.readInt()
        complaintReason = parcel.readString()
        // The section order of the fields above does not apply here: visitType and visitDesc come
        // after complaintReason. Any new parcelled field must be added at the same position in
        // both this constructor and writeToParcel.
        visitType = parcel.readInt()
        visitDesc = parcel.readString()
        tagInfo = parcel.readParcelable(TagInfo::class.java.classLoader)
    }

    /**
     * Mirrors the Parcel constructor one call for one call; the write sequence and the read
     * sequence must match exactly. flags is passed through unchanged to each nested
     * writeParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rentDay)
        parcel.writeString(cityCode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(treeNodeNum)
        parcel.writeInt(source)
        parcel.writeString(goDeep)
        parcel.writeInt(publishSource)
        parcel.writeString(historicalFormat)
        parcel.writeString(title)
        parcel.writeString(storeVideo)
        parcel.writeString(totalFloor)
        parcel.writeString(content)
        // writeParcelable accepts a null propertyInfo and records it, so readParcelable later
        // returns null for it.
        parcel.writeParcelable(propertyInfo, flags)
        parcel.writeInt(infoType)
        parcel.writeInt(appType)
        parcel.writeString(createdTime)
        parcel.writeInt(storeNature)
        parcel.writeString(faceWidth)
        parcel.writeString(id)
        parcel.writeString(floor)
        parcel.writeString(floorHeight)
        parcel.writeString(area)
        parcel.writeParcelable(storeType, flags)
        parcel.writeString(address)
        parcel.writeString(rentMonth)
        parcel.writeString(depositMonth)
        parcel.writeString(syncDate)
        // Writes the backing Int directly, which is the same value getIsTransferFee() returns.
        parcel.writeInt(isTransferFee)
        parcel.writeString(transferFee)
        parcel.writeInt(businessStatus)
        parcel.writeString(groupHead)
        parcel.writeInt(freeRentMonth)
        parcel.writeString(userId)
        parcel.writeInt(splitType)
        parcel.writeString(regionId)
        parcel.writeString(streetId)
        parcel.writeInt(paymentMonth)
        parcel.writeInt(leasMode)
        parcel.writeInt(syncStatus)
        parcel.writeInt(status)
        parcel.writeInt(auditStatus)
        parcel.writeString(totalArea)
        parcel.writeString(businessDate)
        parcel.writeString(decorateSubsidy)
        parcel.writeString(settledWelfare)
        parcel.writeInt(businessType)
        parcel.writeString(developers)
        parcel.writeInt(registType)
        parcel.writeString(operators)
        parcel.writeString(propertyFee)
        parcel.writeInt(facadeType)
        parcel.writeString(label)
        parcel.writeString(workNumber)
        parcel.writeString(officeType)
        parcel.writeString(officeName)
        parcel.writeString(brandName)
        parcel.writeString(shopNumber)
        parcel.writeString(industryName)
        parcel.writeString(investment)
        parcel.writeInt(leaseTerm)
        parcel.writeString(contactTelno)
        parcel.writeString(updatedTime)
        parcel.writeString(contactName)
        parcel.writeString(contactSex)
        parcel.writeInt(seekType)
        parcel.writeString(fundBudget)
        parcel.writeInt(cooperationType)
        parcel.writeString(auditDate)
        parcel.writeString(myDemand)
        parcel.writeString(cooperationShare)
        parcel.writeString(skillsDesc)
        parcel.writeString(fundDemand)
        parcel.writeString(cooperationRequirements)
        parcel.writeString(introduceMyself)
        parcel.writeString(resources)
        parcel.writeParcelable(userInfo, flags)
        parcel.writeString(franchiseFee)
        parcel.writeString(projectAdvantages)
        parcel.writeString(industryId)
        parcel.writeString(managementIdea)
        parcel.writeString(brandPicture)
        parcel.writeString(brandVideo)
        parcel.writeString(companyBackground)
        parcel.writeString(siteRequirement)
        parcel.writeString(serviceContent)
        parcel.writeInt(adType)
        parcel.writeString(complaintReason)
        parcel.writeInt(visitType)
        parcel.writeString(visitDesc)
        // tagInfo is the last value in the stream, matching the last read in the constructor.
        parcel.writeParcelable(tagInfo, flags)
    }

    /**
     * Returns 0, meaning the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * when rebuilding this class from a Parcel. createFromParcel simply hands the parcel to the
     * secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<MPlzInfo> {
        override fun createFromParcel(parcel: Parcel): MPlzInfo {
            return MPlzInfo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel to fill when it
         * reads a typed array of this class.
         */
        override fun newArray(size: Int): Array<MPlzInfo?> {
            return arrayOfNulls(size)
        }
    }
}
