/*
 * Copies the FROM and SHOP_ID string extras from a PublishShopActivity's intent into its public
 * from and shopId fields. The activity uses these fields to decide whether to edit an existing
 * shop or publish a new one.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PublishShopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a PublishShopActivity, or this cast throws.
        val substitute = target as PublishShopActivity
        val eleFrom = substitute.intent.getStringExtra("FROM")
        substitute.from = eleFrom
        val eleShopId = substitute.intent.getStringExtra("SHOP_ID")
        substitute.shopId = eleShopId
    }
}
