/*
 * Copies the launch data of a PromotionActivity into its fields. inject casts the target, then
 * reads the PUBLISHER_FROM and PUBLISHER_RELEASE_ID string extras of its intent into publisherFrom
 * and releaseId. A missing extra leaves the matching field null, because getStringExtra returns
 * null for it.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of PromotionActivity from its launch intent.
 */
class `PromotionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type fails here with ClassCastException before either field is
        // written.
        val substitute: PromotionActivity = target as PromotionActivity
        substitute.publisherFrom = substitute.getIntent().getStringExtra("PUBLISHER_FROM")
        substitute.releaseId = substitute.getIntent().getStringExtra("PUBLISHER_RELEASE_ID")
    }
}
