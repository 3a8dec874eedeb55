/*
 * When the router injects into a MoreCommentActivity, it copies the intent extras "FROM" and
 * "DETAILS_ID" into that activity's public fields.
 */
package com.gardavia.module_home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// The router finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `MoreCommentActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MoreCommentActivity

        // An absent extra leaves the field null.
        substitute.from = substitute.intent.getStringExtra("FROM")
        substitute.detailsId = substitute.intent.getStringExtra("DETAILS_ID")

    }
}
