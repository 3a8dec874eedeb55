/*
 * Holds one listing record as a flat set of mutable properties and lets Android pass it between
 * components as a Parcelable. The no-argument constructor leaves every property at its default,
 * while the Parcel constructor and writeToParcel mirror each other field by field, so the CREATOR
 * companion can rebuild an instance from what writeToParcel flattened. Nested objects travel
 * through their own Parcelable implementations, and the boolean travels as a single byte. Only the
 * properties named in those two methods survive the round trip.
 */
package com.gardavia.module_base.bean.home

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PropertyInfoModel
import com.gardavia.module_base.bean.v2.UserInfo

/**
 * Every property is nullable or has a zero default, so an instance built with no arguments can be
 * parceled as is: null strings and null nested objects are written as null markers and read back
 * as null.
 */
class MPlzListInfo() : Parcelable {
    var rentDay: String? = null
    var cityCode: String? = null
    /**
     * Non-null with a 0.0 default, so the parcel carries a number here in every case; an unset
     * coordinate reads back as 0.0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var treeNodeNum: String? = null
    var source: Int = 0
    var goDeep: String? = null
    var publishSource: Int = 0
    var historicalFormat: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var storeVideo: String? = null
    var totalFloor: String? = null
    var content: String? = null
    var propertyInfo: PropertyInfoModel? = null
    var infoType: Int = 0
    var appType: Int = 0
    var createdTime: String? = null
    var storeNature: Int = 0
    var faceWidth: String? = null
    @JvmField
    var id: String? = null
    var floor: String? = null
    var floorHeight: String? = null
    @JvmField
    var area: String? = null
    var storeType: String? = null
    @JvmField
    var address: String? = null
    @JvmField
    var rentMonth: String? = null
    var depositMonth: String? = null
    var syncDate: String? = null
    var isTransferFee: Int = 0
    var transferFee: String? = null
    var businessStatus: Int = 0
    var groupHead: String? = null
    var freeRentMonth: Int = 0
    var userId: String? = null
    var splitType: Int = 0
    var regionId: String? = null
    var paymentMonth: Int = 0
    var leasMode: Int = 0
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
    var brandName: String? = null
    var shopNumber: String? = null
    var industryName: String? = null
    var investment: String? = null
    var leaseTerm: Int = 0
    /**
     * List properties like this one are not written by writeToParcel, so an unparceled copy has
     * countys null even when the source held items; the same goes for labelIds, suitables,
     * managements, location, urls, hardwareMatchs, labels and technologys.
     */
    var countys: MutableList<LabelValue>? = null
    var contactTelno: String? = null
    var updatedTime: String? = null
    var contactName: String? = null
    var contactSex: String? = null
    var seekType: Int = 0
    var fundBudget: String? = null
    var cooperationType: Int = 0
    var auditDate: String? = null
    var myDemand: String? = null
    var cooperationShare: String? = null
    var skillsDesc: String? = null
    var fundDemand: String? = null
    var cooperationRequirements: String? = null
    var introduceMyself: String? = null
    var resources: String? = null
    var labelIds: MutableList<LabelValue>? = null
    var tagInfo: TagInfo? = null
    var userInfo: UserInfo? = null
    var franchiseFee: String? = null
    var suitables: MutableList<LabelValue?>? = null
    var projectAdvantages: String? = null
    var industryId: String? = null
    var managementIdea: String? = null
    var managements: MutableList<LabelValue?>? = null
    var location: MutableList<Double?>? = null
    var brandPicture: String? = null
    var brandVideo: String? = null
    var companyBackground: String? = null
    var siteRequirement: String? = null
    var serviceContent: String? = null
    @JvmField
    var urls: MutableList<MediaUrlModel>? = null
    var adType: Int = 0
    var isChoosed: Boolean = false

    /**
     * Not written to the parcel, so an unparceled copy holds 0 here whatever the source held,
     * unlike popularType below.
     */
    var popularShow: Int = 0 //热度是否显示
    var popularType: Int = 0 //热度等级

    var streetName :String ?= null //街道名称
    var hardwareMatchs :MutableList<LabelValue>?= null //招租信息-服务和支持
    var labels:MutableList<LabelValue>? = null //招租信息 装修标签
    var technologys :MutableList<LabelValue>?= null //招租信息 卖房信息 支持设计/装修/技术类型
    var visitType :Int = 0 //看房类型
    var visitDesc :String ?= null // 看房内容
    var mileTimes :Int = 0
    var regionName: String? = null

    /**
     * True only when storeVideo is non-null and at least one character long. TextUtils.isEmpty
     * covers both null and zero length, so null gives false, "" gives false, and " " gives true
     * because whitespace is not trimmed.
     */
    val isHasVideo: Boolean
        get() = !TextUtils.isEmpty(storeVideo) && "" != storeVideo


    /**
     * Delegates to the no-argument constructor first so every property starts at its default, then
     * reads values in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so adding, removing or moving a read without the matching write shifts every later value
     * into the wrong property or reads the wrong type.
     */
    constructor(`in`: Parcel) : this() {
        rentDay = `in`.readString()
        cityCode = `in`.readString()
        latitude = `in`.readDouble()
        longitude = `in`.readDouble()
        treeNodeNum = `in`.readString()
        source = `in`.readInt()
        goDeep = `in`.readString()
        publishSource = `in`.readInt()
        historicalFormat = `in`.readString()
        title = `in`.readString()
        storeVideo = `in`.readString()
        totalFloor = `in`.readString()
        content = `in`.readString()
        // The class loader lets the parcel load PropertyInfoModel from the class name that
        // writeParcelable stored ahead of its contents.
        propertyInfo = `in`.readParcelable<PropertyInfoModel>(PropertyInfoModel::class.java.classLoader)
        infoType = `in`.readInt()
        appType = `in`.readInt()
        createdTime = `in`.readString()
        storeNature = `in`.readInt()
        faceWidth = `in`.readString()
        id = `in`.readString()
        floor = `in`.readString()
        floorHeight = `in`.readString()
        area = `in`.readString()
        storeType = `in`.readString()
        address = `in`.readString()
        rentMonth = `in`.readString()
        depositMonth = `in`.readString()
        syncDate = `in`.readString()
        isTransferFee = `in`.readInt()
        transferFee = `in`.readString()
        businessStatus = `in`.readInt()
        groupHead = `in`.readString()
        freeRentMonth = `in`.readInt()
        userId = `in`.readString()
        splitType = `in`.readInt()
        regionId = `in`.readString()
        paymentMonth = `in`.readInt()
        leasMode = `in`.readInt()
        syncStatus = `in`.readInt()
        status = `in`.readInt()
        auditStatus = `in`.readInt()
        totalArea = `in`.readString()
        businessDate = `in`.readString()
        decorateSubsidy = `in`.readString()
        settledWelfare = `in`.readString()
        businessType = `in`.readInt()
        developers = `in`.readString()
        registType = `in`.readInt()
        operators = `in`.readString()
        propertyFee = `in`.readString()
        facadeType = `in`.readInt()
        label = `in`.readString()
        workNumber = `in`.readString()
        officeType = `in`.readString()
        brandName = `in`.readString()
        shopNumber = `in`.readString()
        industryName = `in`.readString()
        investment = `in`.readString()
        leaseTerm = `in`.readInt()
        contactTelno = `in`.readString()
        updatedTime = `in`.readString()
        contactName = `in`.readString()
        contactSex = `in`.readString()
        seekType = `in`.readInt()
        fundBudget = `in`.readString()
        cooperationType = `in`.readInt()
        auditDate = `in`.readString()
        myDemand = `in`.readString()
        cooperationShare = `in`.readString()
        skillsDesc = `in`.readString()
        fundDemand = `in`.readString()
        cooperationRequirements = `in`.readString()
        introduceMyself = `in`.readString()
        resources = `in`.readString()
        // tagInfo and userInfo are read back to back, matching the two writeParcelable calls that
        // follow resources in writeToParcel.
        tagInfo = `in`.readParcelable<TagInfo>(TagInfo::class.java.classLoader)
        userInfo = `in`.readParcelable<UserInfo>(UserInfo::class.java.classLoader)
        franchiseFee = `in`.readString()
        projectAdvantages = `in`.readString()
        industryId = `in`.readString()
        managementIdea = `in`.readString()
        brandPicture = `in`.readString()
        brandVideo = `in`.readString()
        companyBackground = `in`.readString()
        siteRequirement = `in`.readString()
        serviceContent = `in`.readString()
        adType = `in`.readInt()
        // Any nonzero byte counts as true; writeToParcel writes only 1 or 0, so the flag keeps its
        // value across a round trip.
        isChoosed = `in`.readByte() != 0.toByte()
        // popularType follows isChoosed directly, with no slot for popularShow in between,
        // matching the write order.
        popularType = `in`.readInt()
        streetName = `in`.readString()
        visitType = `in`.readInt()
        visitDesc = `in`.readString()
        mileTimes = `in`.readInt()
        regionName = `in`.readString()
    }

    /**
     * Writes strings, ints, doubles, one byte and nested parcelables in the same sequence the
     * Parcel constructor reads them, so a new field needs a write here and a read at the same
     * position there. flags is passed on unchanged to each nested writeParcelable call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rentDay)
        dest.writeString(cityCode)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(treeNodeNum)
        dest.writeInt(source)
        dest.writeString(goDeep)
        dest.writeInt(publishSource)
        dest.writeString(historicalFormat)
        dest.writeString(title)
        dest.writeString(storeVideo)
        dest.writeString(totalFloor)
        dest.writeString(content)
        // Stores the nested object's class name followed by its own contents, or a null marker
        // when propertyInfo is null, which is why the reader supplies a class loader for the same
        // type.
        dest.writeParcelable(propertyInfo, flags)
        dest.writeInt(infoType)
        dest.writeInt(appType)
        dest.writeString(createdTime)
        dest.writeInt(storeNature)
        dest.writeString(faceWidth)
        dest.writeString(id)
        dest.writeString(floor)
        dest.writeString(floorHeight)
        dest.writeString(area)
        dest.writeString(storeType)
        dest.writeString(address)
        dest.writeString(rentMonth)
        dest.writeString(depositMonth)
        dest.writeString(syncDate)
        dest.writeInt(isTransferFee)
        dest.writeString(transferFee)
        dest.writeInt(businessStatus)
        dest.writeString(groupHead)
        dest.writeInt(freeRentMonth)
        dest.writeString(userId)
        dest.writeInt(splitType)
        dest.writeString(regionId)
        dest.writeInt(paymentMonth)
        dest.writeInt(leasMode)
        dest.writeInt(syncStatus)
        dest.writeInt(status)
        dest.writeInt(auditStatus)
        dest.writeString(totalArea)
        dest.writeString(businessDate)
        dest.writeString(decorateSubsidy)
        dest.writeString(settledWelfare)
        dest.writeInt(businessType)
        dest.writeString(developers)
        dest.writeInt(registType)
        dest.writeString(operators)
        dest.writeString(propertyFee)
        dest.writeInt(facadeType)
        dest.writeString(label)
        dest.writeString(workNumber)
        dest.writeString(officeType)
        dest.writeString(brandName)
        dest.writeString(shopNumber)
        dest.writeString(industryName)
        dest.writeString(investment)
        dest.writeInt(leaseTerm)
        dest.writeString(contactTelno)
        dest.writeString(updatedTime)
        dest.writeString(contactName)
        dest.writeString(contactSex)
        dest.writeInt(seekType)
        dest.writeString(fundBudget)
        dest.writeInt(cooperationType)
        dest.writeString(auditDate)
        dest.writeString(myDemand)
        dest.writeString(cooperationShare)
        dest.writeString(skillsDesc)
        dest.writeString(fundDemand)
        dest.writeString(cooperationRequirements)
        dest.writeString(introduceMyself)
        dest.writeString(resources)
        dest.writeParcelable(tagInfo, flags)
        dest.writeParcelable(userInfo, flags)
        dest.writeString(franchiseFee)
        dest.writeString(projectAdvantages)
        dest.writeString(industryId)
        dest.writeString(managementIdea)
        dest.writeString(brandPicture)
        dest.writeString(brandVideo)
        dest.writeString(companyBackground)
        dest.writeString(siteRequirement)
        dest.writeString(serviceContent)
        dest.writeInt(adType)
        // The flag becomes the byte 1 or 0, which the constructor decodes with readByte.
        dest.writeByte((if (isChoosed) 1 else 0).toByte())
        dest.writeInt(popularType)
        dest.writeString(streetName)
        dest.writeInt(visitType)
        dest.writeString(visitDesc)
        dest.writeInt(mileTimes)
        dest.writeString(regionName)
    }

    /**
     * Returns 0, the bitmask value that declares no special contents, such as file descriptors,
     * for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static CREATOR field on
     * MPlzListInfo, which is where Android's Parcel looks for the factory when it unparcels this
     * type.
     */
    companion object CREATOR : Parcelable.Creator<MPlzListInfo> {
        /**
         * Hands the parcel to the secondary constructor, which reads from the parcel's current
         * position onward.
         */
        override fun createFromParcel(parcel: Parcel): MPlzListInfo {
            return MPlzListInfo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel code that reads
         * typed arrays of this class; a size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<MPlzListInfo?> {
            return arrayOfNulls(size)
        }
    }

}
