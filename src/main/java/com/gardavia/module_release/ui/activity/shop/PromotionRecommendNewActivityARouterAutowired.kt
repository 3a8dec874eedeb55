/*
 * Fills the activity's two launch fields from its intent extras, reading PUBLISHER_FROM as a
 * string and PROMOTION_INFO as a parcelable.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

class `PromotionRecommendNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so any other target type throws here.
        val target = o as PromotionRecommendNewActivity
        target.publisherFrom = target.intent.getStringExtra("PUBLISHER_FROM")
        target.promotionInfo = target.intent.getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
