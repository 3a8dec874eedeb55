/*
 * Fills JoinProHotsActivity's two @JvmField fields from its launching intent: the string extra
 * PUBLISHER_FROM and the parcelable PROMOTION_INFO.
 */
package com.gardavia.module_release.ui.activity.join

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.gardavia.module_base.bean.release.PromotionInfo
import com.alibaba.android.arouter.launcher.ARouter

class `JoinProHotsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails this cast with a ClassCastException.
        val substitute = target as JoinProHotsActivity
        substitute.publisherFrom = substitute.intent.getStringExtra("PUBLISHER_FROM")
        substitute.promotionInfo = substitute.intent.getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
