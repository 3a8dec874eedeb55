/*
 * Copies two launch-intent extras into the publisherFrom and promotionInfo fields of a
 * CapitalProRecommendActivity each time inject is called.
 */
package com.gardavia.module_release.ui.activity.cooperation.captial

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

/**
 * Fills the fields of CapitalProRecommendActivity from its launch intent.
 */
class `CapitalProRecommendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Each inject call looks the serialization service up again and stores it in the field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not this activity makes the cast throw ClassCastException.
        val substitute: CapitalProRecommendActivity = target as CapitalProRecommendActivity
        // A missing extra writes null, replacing whatever the field held before.
        substitute.publisherFrom = substitute.getIntent().getStringExtra("PUBLISHER_FROM")
        substitute.promotionInfo = substitute.getIntent().getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
