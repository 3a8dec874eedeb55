/*
 * Fills a RentDetailsActivity's infoId, listingType and cntType from its Intent extras; a missing
 * Boolean or Int extra keeps the field's current value (false, 1), while a missing PARAM_ID leaves
 * infoId null.
 */
package com.gardavia.module_home.ui.activity.rent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 从 Intent 中注入路由参数
 */
class `RentDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Anything other than a non-null RentDetailsActivity fails here, at the cast or at the !!.
        val substitute = target as RentDetailsActivity?
        substitute!!.cntType =
            substitute.intent.getBooleanExtra("BUNDLE_CNT_TYPE", substitute.cntType)
        substitute.infoId = substitute.intent.getStringExtra("PARAM_ID")
        substitute.listingType =
            substitute.intent.getIntExtra("PARAM_TYPE", substitute.listingType)
    }
}
