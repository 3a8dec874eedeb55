/*
 * Copies the intent's "PUBLISHER_FROM", "POST_PUBLISHER_STATUS" and "POST_PUBLISHER_SHOPID" string
 * extras into PublishStatusActivity's fields through ARouter's ISyringe inject hook. A missing
 * extra leaves its field null, and any target other than PublishStatusActivity fails the cast.
 */
package com.gardavia.module_release.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PublishStatusActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PublishStatusActivity

        val intent = substitute.intent
        substitute.publisherFrom =
            intent.getStringExtra("PUBLISHER_FROM")
        substitute.postPublisherStatus =
            intent.getStringExtra("POST_PUBLISHER_STATUS")
        substitute.postShopId = intent.getStringExtra("POST_PUBLISHER_SHOPID")
    }

    private var serializationService: SerializationService? = null

}
