/*
 * Copies four string extras from the target activity's intent (cover URL, title, origin and
 * details id) into that activity's public fields.
 */
package com.gardavia.module_home.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `PublishCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a PublishCommentActivity. Any other object makes this cast throw
        // ClassCastException.
        target as PublishCommentActivity
        target.coverUrl = target.intent.getStringExtra("PUBLISH_COMMENT_COVER")
        target.title = target.intent.getStringExtra("PUBLISH_COMMENT_TITLE")
        target.from = target.intent.getStringExtra("FROM")
        target.detailsId = target.intent.getStringExtra("DETAILS_ID")
    }
}
