/*
 * Describes one configurable label: id, region, info type code, name, sort number, pid and level.
 * It is parceled so it can pass between components. The Parcel constructor reads in the same order
 * writeToParcel writes: int, string, int, string, int, string, string. Changing one side alone
 * shifts every later value.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class ConfigLabel() : Parcelable {
    @JvmField
    var id = 0 //标签ID
    var regionId: String? = null //地区ID
    var infoType //标签类型：100->店铺标签;200->岗位职务;300->标注拆除费;76->投资额;75->月营业额;88->面积;
            = 0
    @JvmField
    var name //标签名称
            : String? = null
    var orderNum //排右编号
    = 0
    var pid: String? = null
    var level //标签层级：1：一层;2:二层;3:三层
            : String? = null

    /**
     * Runs the empty primary constructor first, so the defaults exist before the parcel values
     * overwrite them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        regionId = parcel.readString()
        infoType = parcel.readInt()
        name = parcel.readString()
        orderNum = parcel.readInt()
        pid = parcel.readString()
        level = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(regionId)
        parcel.writeInt(infoType)
        parcel.writeString(name)
        parcel.writeInt(orderNum)
        parcel.writeString(pid)
        parcel.writeString(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigLabel> {
        override fun createFromParcel(parcel: Parcel): ConfigLabel {
            return ConfigLabel(parcel)
        }

        override fun newArray(size: Int): Array<ConfigLabel?> {
            return arrayOfNulls(size)
        }
    }
}
