/*
 * Copies the launch intent's "PUBLISHER_FROM" string and parcelable "PROMOTION_INFO" extras into
 * the matching fields of a PromotionRecommendActivity, so both are set before the activity reads
 * them.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

class `PromotionRecommendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val substitute: PromotionRecommendActivity = target as PromotionRecommendActivity
        substitute.publisherFrom = substitute.intent.getStringExtra("PUBLISHER_FROM")
        substitute.promotionInfo = substitute.intent.getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
