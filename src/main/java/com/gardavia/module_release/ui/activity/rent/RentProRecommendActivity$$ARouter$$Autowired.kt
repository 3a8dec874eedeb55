/*
 * Reads two extras into RentProRecommendActivity: the PUBLISHER_FROM string into publisherFrom,
 * and the PromotionInfo parcelable under PROMOTION_INFO into promotionInfo. A missing key sets the
 * field to null.
 */
package com.gardavia.module_release.ui.activity.rent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

/**
 * Fills the fields of RentProRecommendActivity from its launch intent.
 */
class `RentProRecommendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: RentProRecommendActivity = target as RentProRecommendActivity
        substitute.publisherFrom = substitute.getIntent().getStringExtra("PUBLISHER_FROM")
        // The activity shows this post and sends its id as infoId when paying, while publisherFrom
        // is passed on to the payment route.
        substitute.promotionInfo = substitute.getIntent().getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
