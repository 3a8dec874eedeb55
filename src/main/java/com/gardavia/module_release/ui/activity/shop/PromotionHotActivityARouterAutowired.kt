/*
 * Fills the two public fields of PromotionHotActivity from its launching intent: the
 * PUBLISHER_FROM string goes to publisherFrom and the PROMOTION_INFO parcelable goes to
 * promotionInfo. Either field is null when its extra is absent.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

class `PromotionHotActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        obj as PromotionHotActivity
        obj.publisherFrom = obj.intent.getStringExtra("PUBLISHER_FROM")
        obj.promotionInfo = obj.intent.getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
