/*
 * Used by ARouter to copy the PUBLISHER_FROM string and the PROMOTION_INFO parcelable from the
 * activity's launch intent into its publishFrom and promotionInfo fields.
 */
package com.gardavia.module_release.ui.activity.cooperation.captial

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

class `CapitalProTopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a CapitalProTopActivity.
        val substitute = target as CapitalProTopActivity
        substitute.publishFrom = substitute.intent.getStringExtra("PUBLISHER_FROM")
        substitute.promotionInfo = substitute.intent.getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
