/*
 * Copies the launching intent's extras into a ReplyCommentActivity's public fields when ARouter's
 * autowiring calls inject; the cast throws if the target is any other type, and a missing extra
 * leaves its field null.
 */
package com.gardavia.module_home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.PubComment

class `ReplyCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        var thisTarget = target as ReplyCommentActivity
        thisTarget.from = thisTarget.intent.getStringExtra("FROM")
        thisTarget.publishCommentTitle = thisTarget.intent.getStringExtra("PUBLISH_COMMENT_TITLE")
        // The comment being replied to arrives as a Parcelable PubComment under the key
        // PLZ_COMMENT.
        thisTarget.replyComment =
            thisTarget.intent.getParcelableExtra<PubComment>("PLZ_COMMENT")
        thisTarget.publishId = thisTarget.intent.getStringExtra("PUBLISH_ID")
    }
}
