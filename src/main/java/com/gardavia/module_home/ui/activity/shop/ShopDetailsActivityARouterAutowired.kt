/*
 * Fills a ShopDetailsActivity's cntType and shopId from its launching intent when ARouter injects
 * the target; any other target type makes the cast throw.
 */
package com.gardavia.module_home.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShopDetailsActivity

        // The current cntType is the default, so a missing extra leaves the field unchanged.
        substitute.cntType = substitute.intent.getBooleanExtra("BUNDLE_CNT_TYPE", substitute.cntType)
        substitute.shopId = substitute.intent.getStringExtra("shopId")
    }
}
