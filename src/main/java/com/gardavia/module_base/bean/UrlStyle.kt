/*
 * Banner entry carrying an id, style, url and sort value, usable as an XBanner SimpleBannerInfo,
 * as a Java Serializable and as an Android Parcelable. writeToParcel and the Parcel constructor
 * must handle the four fields in the same order, id, style, url, sort, or values shift between
 * fields. CREATOR rebuilds instances through that constructor.
 */
package com.gardavia.module_base.bean

import android.os.Parcel
import android.os.Parcelable

import com.stx.xhb.androidx.entity.SimpleBannerInfo

import java.io.Serializable

class UrlStyle() : SimpleBannerInfo(), Serializable, Parcelable {
    @JvmField
    var id: Int = 0
    @JvmField
    var style: Int = 0
    @JvmField
    var url: String? = null
    @JvmField
    var sort: Int = 0

    /**
     * url.toString() gives the text "null" for a null url rather than returning null.
     */
    override fun getXBannerUrl(): Any {
        return url.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeInt(this.style)
        parcel.writeString(this.url)
        parcel.writeInt(this.sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Leaves id and sort at 0.
     */
    constructor(style: Int, url: String?) : this() {
        this.style = style
        this.url = url
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        this.id = parcel.readInt()
        this.style = parcel.readInt()
        this.url = parcel.readString()
        this.sort = parcel.readInt()
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires of
     * Java callers.
     */
    companion object CREATOR : Parcelable.Creator<UrlStyle> {
        override fun createFromParcel(parcel: Parcel): UrlStyle {
            return UrlStyle(parcel)
        }

        override fun newArray(size: Int): Array<UrlStyle?> {
            return arrayOfNulls(size)
        }
    }
}
