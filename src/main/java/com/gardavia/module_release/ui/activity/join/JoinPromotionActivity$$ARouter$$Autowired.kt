/*
 * Copies the PUBLISHER_FROM and PUBLISHER_RELEASE_ID string extras from a JoinPromotionActivity's
 * launch intent into its publisherFrom and publisherReleaseId fields. A missing extra leaves that
 * field null.
 */
package com.gardavia.module_release.ui.activity.join

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `JoinPromotionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object that is not a JoinPromotionActivity fails this cast and throws.
        val target = `object` as JoinPromotionActivity
        target.publisherFrom = target.intent.getStringExtra("PUBLISHER_FROM")
        target.publisherReleaseId = target.intent.getStringExtra("PUBLISHER_RELEASE_ID")
    }
}
