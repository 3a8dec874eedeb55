/*
 * Holds one record as many nullable text fields, plus nested property, config, media and label
 * data, and lets it pass between Android components through Parcel. The parcel constructor and
 * writeToParcel form a pair: writeToParcel writes a fixed sequence of values, and the constructor
 * reads that same sequence back. Both lists must keep the same order and length. The two nested
 * Parcelable classes follow the same pattern and are embedded with writeParcelable and
 * readParcelable. Each class exposes a CREATOR companion, which Parcel uses to rebuild single
 * instances and arrays.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class SOMInfo() : Parcelable {
    @JvmField var id: String? = null;
    @JvmField var infoType: String? = null;
    @JvmField var userId: String? = null;
    @JvmField var publishSource: String? = null;
    @JvmField var appType: String? = null;
    @JvmField var cityCode: String? = null;
    @JvmField var title: String? = null;
    @JvmField var regionId: String? = null;
    @JvmField var address: String? = null;
    @JvmField var longitude: String? = null;
    @JvmField var latitude: String? = null;
    @JvmField var area: String? = null;
    @JvmField var totalArea: String? = null;
    @JvmField var rentMonth: String? = null;
    @JvmField var rentDay: String? = null;
    @JvmField var propertyFee: String? = null;
    @JvmField var facadeType: String? = null;
    @JvmField var registType: String? = null;
    @JvmField var storeType: String? = null;
    @JvmField var storeNature: String? = null;
    @JvmField var businessStatus: String? = null;
    @JvmField var leasMode: String? = null;
    @JvmField var content: String? = null;
    @JvmField var faceWidth: String? = null;
    @JvmField var floorHeight: String? = null;
    @JvmField var goDeep: String? = null;
    @JvmField var floor: String? = null;
    @JvmField var totalFloor: String? = null;
    @JvmField var storePicture: String? = null;
    @JvmField var storeLicense: String? = null;
    @JvmField var storeVideo: String? = null;
    @JvmField var settledWelfare: String? = null;
    @JvmField var freeRentMonth: String? = null;
    @JvmField var depositMonth: String? = null;
    @JvmField var paymentMonth: String? = null;
    @JvmField var isTransferFee: String? = null;
    @JvmField var transferFee: String? = null;
    @JvmField var historicalFormat: String? = null;
    @JvmField var source: String? = null;
    @JvmField var splitType: String? = null;
    @JvmField var status: String? = null;
    @JvmField var createdTime: String? = null;
    @JvmField var updatedTime: String? = null;
    @JvmField var developers: String? = null;
    @JvmField var operators: String? = null;
    @JvmField var workNumber: String? = null;
    @JvmField var auditStatus: String? = null;
    @JvmField var auditDate: String? = null;
    @JvmField var auditUserId: String? = null;
    @JvmField var syncStatus: String? = null;
    @JvmField var syncDate: String? = null;
    @JvmField var businessType: String? = null;
    @JvmField var decorateSubsidy: String? = null;
    @JvmField var officeType: String? = null;
    @JvmField var businessDate: String? = null;
    @JvmField var label: String? = null;
    /**
     * Parceled as a nested object right after label. A null model is written as a null marker and
     * reads back as null.
     */
    @JvmField var propertyInfoModel: PropertyMallModel? = null;
    /**
     * This and every other List-typed field in the class are never written to the parcel. An
     * instance rebuilt through CREATOR therefore has them all null, even if the sender had filled
     * them in.
     */
    @JvmField var storeMediaModelList: List<MediaUrlModel>? = null;
    @JvmField var labelIds: List<*>? = null;
    @JvmField var labelName: String? = null;
    @JvmField var officeName: String? = null;
    @JvmField var buildName: String? = null;
    @JvmField var configLabelList: List<ConfigLabel>? = null;
    @JvmField var configCfgDataModel: ConfigCfgDataModel? = null;
    @JvmField var hardwareMatchIds: List<*>? = null;
    @JvmField var hardwareMatchList: List<MatingModel>? = null;
    @JvmField var userName: String? = null;
    @JvmField var suitableSperationList: List<IndustryModel>? = null;
    @JvmField var mobile: String? = null;
    @JvmField var suitables: List<*>? = null;

    /**
     * Left out of writeToParcel and the parcel constructor, unlike rentMonth, so this value does
     * not survive a trip through a Parcel.
     */
    @JvmField var rentMonthTo: String? = null

    @JvmField var storeIdphotoListModel: List<*>? = null
    @JvmField var adAreas: List<PromoAdArea>? = null

    /**
     * True only for a non-null, non-empty storeVideo. null gives false and "" gives false, but " "
     * gives true because blanks are not trimmed. It is declared as a function, so Kotlin callers
     * write getHasVideo() rather than using a hasVideo property.
     */
    fun getHasVideo() = storeVideo != null && storeVideo!!.isNotEmpty()

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read takes the next value
     * in the sequence, so one swapped or missing line shifts every later field. For example,
     * reading labelName before label would put the label text into labelName, and vice versa.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        infoType = parcel.readString()
        userId = parcel.readString()
        publishSource = parcel.readString()
        appType = parcel.readString()
        cityCode = parcel.readString()
        title = parcel.readString()
        regionId = parcel.readString()
        address = parcel.readString()
        longitude = parcel.readString()
        latitude = parcel.readString()
        area = parcel.readString()
        totalArea = parcel.readString()
        rentMonth = parcel.readString()
        rentDay = parcel.readString()
        propertyFee = parcel.readString()
        facadeType = parcel.readString()
        registType = parcel.readString()
        storeType = parcel.readString()
        storeNature = parcel.readString()
        businessStatus = parcel.readString()
        leasMode = parcel.readString()
        content = parcel.readString()
        faceWidth = parcel.readString()
        floorHeight = parcel.readString()
        goDeep = parcel.readString()
        floor = parcel.readString()
        totalFloor = parcel.readString()
        storePicture = parcel.readString()
        storeLicense = parcel.readString()
        storeVideo = parcel.readString()
        settledWelfare = parcel.readString()
        freeRentMonth = parcel.readString()
        depositMonth = parcel.readString()
        paymentMonth = parcel.readString()
        isTransferFee = parcel.readString()
        transferFee = parcel.readString()
        historicalFormat = parcel.readString()
        source = parcel.readString()
        splitType = parcel.readString()
        status = parcel.readString()
        createdTime = parcel.readString()
        updatedTime = parcel.readString()
        developers = parcel.readString()
        operators = parcel.readString()
        workNumber = parcel.readString()
        auditStatus = parcel.readString()
        auditDate = parcel.readString()
        auditUserId = parcel.readString()
        syncStatus = parcel.readString()
        syncDate = parcel.readString()
        businessType = parcel.readString()
        decorateSubsidy = parcel.readString()
        officeType = parcel.readString()
        businessDate = parcel.readString()
        label = parcel.readString()
        // Passes the nested class's own class loader so its CREATOR can be found when the parcel
        // is unpacked. This read must sit between label and labelName, matching the write side.
        propertyInfoModel = parcel.readParcelable(PropertyMallModel::class.java.classLoader)
        labelName = parcel.readString()
        officeName = parcel.readString()
        buildName = parcel.readString()
        // Read at the same position where writeToParcel wrote it, after buildName and before
        // userName.
        configCfgDataModel =
            parcel.readParcelable(ConfigCfgDataModel::class.java.classLoader)
        userName = parcel.readString()
        mobile = parcel.readString()
    }


    /**
     * Writes 56 strings from id to label, then propertyInfoModel, three more strings,
     * configCfgDataModel, and finally userName and mobile. flags is passed unchanged to the nested
     * writes. Adding a field here means adding the matching read at the same position in the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(infoType)
        parcel.writeString(userId)
        parcel.writeString(publishSource)
        parcel.writeString(appType)
        parcel.writeString(cityCode)
        parcel.writeString(title)
        parcel.writeString(regionId)
        parcel.writeString(address)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(area)
        parcel.writeString(totalArea)
        parcel.writeString(rentMonth)
        parcel.writeString(rentDay)
        parcel.writeString(propertyFee)
        parcel.writeString(facadeType)
        parcel.writeString(registType)
        parcel.writeString(storeType)
        parcel.writeString(storeNature)
        parcel.writeString(businessStatus)
        parcel.writeString(leasMode)
        parcel.writeString(content)
        parcel.writeString(faceWidth)
        parcel.writeString(floorHeight)
        parcel.writeString(goDeep)
        parcel.writeString(floor)
        parcel.writeString(totalFloor)
        parcel.writeString(storePicture)
        parcel.writeString(storeLicense)
        parcel.writeString(storeVideo)
        parcel.writeString(settledWelfare)
        parcel.writeString(freeRentMonth)
        parcel.writeString(depositMonth)
        parcel.writeString(paymentMonth)
        parcel.writeString(isTransferFee)
        parcel.writeString(transferFee)
        parcel.writeString(historicalFormat)
        parcel.writeString(source)
        parcel.writeString(splitType)
        parcel.writeString(status)
        parcel.writeString(createdTime)
        parcel.writeString(updatedTime)
        parcel.writeString(developers)
        parcel.writeString(operators)
        parcel.writeString(workNumber)
        parcel.writeString(auditStatus)
        parcel.writeString(auditDate)
        parcel.writeString(auditUserId)
        parcel.writeString(syncStatus)
        parcel.writeString(syncDate)
        parcel.writeString(businessType)
        parcel.writeString(decorateSubsidy)
        parcel.writeString(officeType)
        parcel.writeString(businessDate)
        parcel.writeString(label)
        parcel.writeParcelable(propertyInfoModel, flags)
        parcel.writeString(labelName)
        parcel.writeString(officeName)
        parcel.writeString(buildName)
        parcel.writeParcelable(configCfgDataModel, flags)
        parcel.writeString(userName)
        parcel.writeString(mobile)
    }

    /**
     * Returns 0 because no field here or in the nested classes holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Carries thirteen nullable strings and no nested objects. It can be parceled on its own or
     * inside SOMInfo through writeParcelable.
     */
    class PropertyMallModel() : Parcelable {
        @JvmField var id: String? = null;
        @JvmField var storeId: String? = null;
        @JvmField var waterFee: String? = null;
        @JvmField var gasFee: String? = null;
        @JvmField var propertyFee: String? = null;
        @JvmField var electricFee: String? = null;
        @JvmField var buidingDate: String? = null;
        @JvmField var parkingLotNumber: String? = null;
        @JvmField var lotPercent: String? = null;
        @JvmField var shopNumber: String? = null;
        @JvmField var developers: String? = null;
        @JvmField var operators: String? = null;
        @JvmField var createdTime: String? = null;

        /**
         * Reads the thirteen strings in exactly the order writeToParcel below writes them. A
         * change to one side must be mirrored on the other.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            storeId = parcel.readString()
            waterFee = parcel.readString()
            gasFee = parcel.readString()
            propertyFee = parcel.readString()
            electricFee = parcel.readString()
            buidingDate = parcel.readString()
            parkingLotNumber = parcel.readString()
            lotPercent = parcel.readString()
            shopNumber = parcel.readString()
            developers = parcel.readString()
            operators = parcel.readString()
            createdTime = parcel.readString()
        }

        /**
         * The write order here defines the read order in the parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(storeId)
            parcel.writeString(waterFee)
            parcel.writeString(gasFee)
            parcel.writeString(propertyFee)
            parcel.writeString(electricFee)
            parcel.writeString(buidingDate)
            parcel.writeString(parkingLotNumber)
            parcel.writeString(lotPercent)
            parcel.writeString(shopNumber)
            parcel.writeString(developers)
            parcel.writeString(operators)
            parcel.writeString(createdTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Java the static CREATOR field that Parcel looks up.
         * newArray returns an array of the requested size filled with nulls.
         */
        companion object CREATOR : Parcelable.Creator<PropertyMallModel> {
            override fun createFromParcel(parcel: Parcel): PropertyMallModel {
                return PropertyMallModel(parcel)
            }

            override fun newArray(size: Int): Array<PropertyMallModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ConfigCfgDataModel() : Parcelable {
        var id: String? = null;
        var name: String? = null;
        var cmId: String? = null;
        var content: String? = null;
        var sort: String? = null;
        var pid: String? = null;
        var level: String? = null;
        var cfgId: String? = null;
        var remarks: String? = null;
        var url: String? = null;

        /**
         * Expects exactly the ten strings writeToParcel below writes, in the same order.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            name = parcel.readString()
            cmId = parcel.readString()
            content = parcel.readString()
            sort = parcel.readString()
            pid = parcel.readString()
            level = parcel.readString()
            cfgId = parcel.readString()
            remarks = parcel.readString()
            url = parcel.readString()
        }

        /**
         * Any new property must be written here and read in the parcel constructor at the same
         * index.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(cmId)
            parcel.writeString(content)
            parcel.writeString(sort)
            parcel.writeString(pid)
            parcel.writeString(level)
            parcel.writeString(cfgId)
            parcel.writeString(remarks)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lets readParcelable in SOMInfo rebuild this object from the class name stored by
         * writeParcelable.
         */
        companion object CREATOR : Parcelable.Creator<ConfigCfgDataModel> {
            override fun createFromParcel(parcel: Parcel): ConfigCfgDataModel {
                return ConfigCfgDataModel(parcel)
            }

            override fun newArray(size: Int): Array<ConfigCfgDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel and Intent extras use this CREATOR to rebuild a SOMInfo. createFromParcel delegates
     * to the parcel constructor, and newArray delegates to arrayOfNulls.
     */
    companion object CREATOR : Parcelable.Creator<SOMInfo> {
        override fun createFromParcel(parcel: Parcel): SOMInfo {
            return SOMInfo(parcel)
        }

        override fun newArray(size: Int): Array<SOMInfo?> {
            return arrayOfNulls(size)
        }
    }
}
