/*
 * ARouter injector that copies the "PUBLISHER_FROM" string and "PROMOTION_INFO" parcelable from
 * the activity's launching intent into its public fields. Absent extras leave them null. The
 * target must be a PromotionTopNewActivity, or the cast throws.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

class `PromotionTopNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PromotionTopNewActivity
        substitute.publisherFrom = substitute.intent.getStringExtra("PUBLISHER_FROM")
        substitute.promotionInfo = substitute.intent.getParcelableExtra<PromotionInfo>("PROMOTION_INFO")

    }
}
