/*
 * Holds one media record (its type, url, owner and business ids, and upload and audit details) and
 * carries it between Android components as a Parcel, while also serving as a banner entry through
 * SimpleBannerInfo. A Parcel stores values with no field names, so the parcel constructor must
 * read them in the same order writeToParcel writes them. CREATOR is the hook the platform calls to
 * rebuild instances from that stream.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

import com.stx.xhb.androidx.entity.SimpleBannerInfo

/**
 * Parcelable media item; getXBannerUrl is overridden from SimpleBannerInfo.
 */
class MediaUrlModel() : SimpleBannerInfo(), Parcelable{

    var id: String? = null                  //图片id 这里相当于网络资源的id
    @JvmField
    var mediaType: Int = 0
    var storeId: String? = null             //商铺Id
    var businessId: String? = null          //业务ID
    var mediaNo: String? = null
    @JvmField
    var url: String? = null                 //图片地址
    var attachSize: String? = null          //文件大小
    var vedioTime: String? = null           //视频时长
    var remark: String? = null              //备注
    var isQuote: String? = null             //是否引用
    var auditDate: String? = null           //审核时间
    var uploadDate: String? = null          //上传时间
    var auditUserId: String? = null         //审核用户ID
    var status: String? = null
    var auditRemark: String? = null         //审核备注
    var brandId: String? = null

    constructor(url: String) : this() {
        this.url = url
    }

    constructor(mediaType: Int, url: String) : this() {
        this.mediaType = mediaType
        this.url = url
    }

    /**
     * Reads all sixteen values in the order writeToParcel wrote them: mediaType as an Int and
     * every other field as a nullable String. Adding, removing or reordering a field means
     * changing both methods together, or every later value lands in the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        mediaType = parcel.readInt()
        storeId = parcel.readString()
        businessId = parcel.readString()
        mediaNo = parcel.readString()
        url = parcel.readString()
        attachSize = parcel.readString()
        vedioTime = parcel.readString()
        remark = parcel.readString()
        isQuote = parcel.readString()
        auditDate = parcel.readString()
        uploadDate = parcel.readString()
        auditUserId = parcel.readString()
        status = parcel.readString()
        auditRemark = parcel.readString()
        brandId = parcel.readString()
    }

    /**
     * On a null url, toString() gives the text "null" rather than null, so the banner always
     * receives a non-null String.
     */
    override fun getXBannerUrl(): Any {
        return url.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(mediaType)
        parcel.writeString(storeId)
        parcel.writeString(businessId)
        parcel.writeString(mediaNo)
        parcel.writeString(url)
        parcel.writeString(attachSize)
        parcel.writeString(vedioTime)
        parcel.writeString(remark)
        parcel.writeString(isQuote)
        parcel.writeString(auditDate)
        parcel.writeString(uploadDate)
        parcel.writeString(auditUserId)
        parcel.writeString(status)
        parcel.writeString(auditRemark)
        parcel.writeString(brandId)
    }

    /**
     * Returning 0 tells the platform the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaUrlModel> {
        override fun createFromParcel(parcel: Parcel): MediaUrlModel {
            return MediaUrlModel(parcel)
        }

        override fun newArray(size: Int): Array<MediaUrlModel?> {
            return arrayOfNulls(size)
        }
    }

}
