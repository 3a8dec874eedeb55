/*
 * Copies the launch data of a RentShopBasicV2Activity into its fields. inject casts the target to
 * that activity, then reads the FROM and PUBLISH_ID string extras of its intent into fromSource
 * and publishId. getStringExtra returns null for an extra that was not sent, so either field can
 * end up null.
 */
package com.gardavia.module_release.ui.activity.rent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of RentShopBasicV2Activity from its launch intent.
 */
class `RentShopBasicV2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException when ARouter hands in any other object type, so this
        // injector only fits RentShopBasicV2Activity.
        val substitute: RentShopBasicV2Activity = target as RentShopBasicV2Activity
        substitute.fromSource = substitute.getIntent().getStringExtra("FROM")
        substitute.publishId = substitute.getIntent().getStringExtra("PUBLISH_ID")
    }
}
