/*
 * Carries one news article (its text, images, counters and flags) across Android components as a
 * Parcel. The parcel constructor and writeToParcel must handle the same twenty values in the same
 * order and with the same Int or String type. CREATOR rebuilds instances from that stream.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class News() : Parcelable {
    var id: Int = 0
    var newsType: Int = 0
    var nickname: String? = null
    var title: String? = null
    var images: String? = null
    var keyword: String? = null
    var content: String? = null
    var addTime: String? = null
    var updateTime: String? = null
    var recommend: Int = 0
    var sort: Int = 0
    var status: Int = 0
    var publishSource: String? = null
    var localSort: Int = 0
    var viewTimes: Int = 0
    var describe: String? = null
    var likeTimes: Int = 0
    /**
     * likeStatus, starRank and transferDays start at 1, not 0, when an instance is built empty
     * rather than read from a parcel.
     */
    var likeStatus: Int = 1
    var starRank: Int = 1
    var transferDays: Int = 1

    /**
     * Reads values in the exact order writeToParcel writes them. For example, recommend, sort and
     * status are the tenth to twelfth values, all Ints. Swapping a readInt with a readString here
     * would misread every value after it.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        newsType = parcel.readInt()
        nickname = parcel.readString()
        title = parcel.readString()
        images = parcel.readString()
        keyword = parcel.readString()
        content = parcel.readString()
        addTime = parcel.readString()
        updateTime = parcel.readString()
        recommend = parcel.readInt()
        sort = parcel.readInt()
        status = parcel.readInt()
        publishSource = parcel.readString()
        localSort = parcel.readInt()
        viewTimes = parcel.readInt()
        describe = parcel.readString()
        likeTimes = parcel.readInt()
        likeStatus = parcel.readInt()
        starRank = parcel.readInt()
        transferDays = parcel.readInt()
    }

    /**
     * The parcel parameter is nullable, so each write uses a safe call. If parcel is null, every
     * write is skipped and nothing is written, with no exception.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(id)
        parcel?.writeInt(newsType)
        parcel?.writeString(nickname)
        parcel?.writeString(title)
        parcel?.writeString(images)
        parcel?.writeString(keyword)
        parcel?.writeString(content)
        parcel?.writeString(addTime)
        parcel?.writeString(updateTime)
        parcel?.writeInt(recommend)
        parcel?.writeInt(sort)
        parcel?.writeInt(status)
        parcel?.writeString(publishSource)
        parcel?.writeInt(localSort)
        parcel?.writeInt(viewTimes)
        parcel?.writeString(describe)
        parcel?.writeInt(likeTimes)
        parcel?.writeInt(likeStatus)
        parcel?.writeInt(starRank)
        parcel?.writeInt(transferDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(parcel)
        }

        /**
         * The platform fills the returned array, and each slot starts as null.
         */
        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
