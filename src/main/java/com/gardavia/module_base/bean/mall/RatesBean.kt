/*
 * Describes one rate entry (id, type, base rate text, 1 km rate text and a display name) plus a
 * progress value, and carries it across Parcels. Every field is @JvmField, so Java code reads and
 * writes it directly. writeToParcel and the Parcel constructor agree on five fields in the same
 * order.
 */
package com.gardavia.module_base.bean.mall

import android.os.Parcel
import android.os.Parcelable

class RatesBean : Parcelable {
    /**
     * id : 1
     * type : 1
     * rate : 1元/月/㎡
     * rate_1km : 1.3元/月/㎡
     */
    @JvmField
    var id = 0
    @JvmField
    var type = 0
    @JvmField
    var rate: String? = null
    @JvmField
    var rate1km: String? = null
    @JvmField
    var name: String? = null

    /**
     * Not written to the parcel, so a copy rebuilt by CREATOR has percentProgress 0.
     */
    @JvmField
    var percentProgress = 0

    /**
     * Leaves percentProgress at its default of 0.
     */
    constructor(id: Int, type: Int, rate: String?, rate1km: String?, name: String?) {
        this.id = id
        this.type = type
        this.rate = rate
        this.rate1km = rate1km
        this.name = name
    }

    constructor(id: Int, type: Int, rate: String?, rate1km: String?, name: String?, percentProgress: Int) {
        this.id = id
        this.type = type
        this.rate = rate
        this.rate1km = rate1km
        this.name = name
        this.percentProgress = percentProgress
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is id, type, rate, rate1km, name, and it must match the Parcel constructor below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(rate)
        dest.writeString(rate1km)
        dest.writeString(name)
    }

    /**
     * Leaves the numbers at 0 and the strings null, for callers that fill the fields afterwards.
     */
    constructor() {}

    protected constructor(`in`: Parcel) {
        id = `in`.readInt()
        type = `in`.readInt()
        rate = `in`.readString()
        rate1km = `in`.readString()
        name = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatesBean> = object : Parcelable.Creator<RatesBean> {
            override fun createFromParcel(`in`: Parcel): RatesBean {
                return RatesBean(`in`)
            }

            override fun newArray(size: Int): Array<RatesBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
