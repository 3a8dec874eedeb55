/*
 * Carries one comment with its author, score, timing and status, plus an optional list of replies
 * that are themselves PubComment objects. Parceling is recursive: writeToParcel writes each reply
 * through the reply's own writeToParcel, and the Parcel constructor rebuilds each one through the
 * same CREATOR. A reply tree of any depth therefore round-trips in one pass.
 */
package com.gardavia.module_base.bean.v2

import android.os.Parcel
import android.os.Parcelable

class PubComment : Parcelable {
 
    @JvmField
    var commentId: String? = null
    //评论内容
    @JvmField
    var content: String? = null
    //评论分数
    @JvmField
    var score: String? = null
    @JvmField
    var ip: String? = null
    @JvmField
    var postTime: Long = 0
    @JvmField
    var isComment = 0
    @JvmField
    var userName: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var avatar: String? = null
    @JvmField
    var imageId: String? = null
    @JvmField
    var businessId: String? = null
    @JvmField
    var createTime: Long = 0
    @JvmField
    var replyId: String? = null
    @JvmField
    var status = 0
    @JvmField
    var userId: String? = null
    @JvmField
    var replyList: List<PubComment>? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel order differs from the declaration order: businessId comes second, and status
     * comes before userId. The Parcel constructor mirrors this exact sequence, and the two must
     * stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.commentId)
        dest.writeString(this.businessId)
        dest.writeString(this.content)
        dest.writeString(this.score)
        dest.writeString(this.ip)
        dest.writeLong(this.postTime)
        dest.writeInt(this.status)
        dest.writeString(this.userId)
        dest.writeInt(this.isComment)
        dest.writeString(this.userName)
        dest.writeString(this.name)
        dest.writeString(this.avatar)
        dest.writeString(this.imageId)
        dest.writeLong(this.createTime)
        dest.writeString(this.replyId)
        dest.writeTypedList(this.replyList)
    }

    constructor() {
    }

    constructor(`in`: Parcel) {
        this.commentId = `in`.readString()
        this.businessId = `in`.readString()
        this.content = `in`.readString()
        this.score = `in`.readString()
        this.ip = `in`.readString()
        this.postTime = `in`.readLong()
        this.status = `in`.readInt()
        this.userId = `in`.readString()
        this.isComment = `in`.readInt()
        this.userName = `in`.readString()
        this.name = `in`.readString()
        this.avatar = `in`.readString()
        this.imageId = `in`.readString()
        this.createTime = `in`.readLong()
        this.replyId = `in`.readString()
        // A null replyList was written as a null marker and comes back null, not as an empty list.
        this.replyList = `in`.createTypedArrayList(CREATOR)
    }

    companion object CREATOR : Parcelable.Creator<PubComment> {
        override fun createFromParcel(parcel: Parcel): PubComment {
            return PubComment(parcel)
        }

        override fun newArray(size: Int): Array<PubComment?> {
            return arrayOfNulls(size)
        }
    }

}
