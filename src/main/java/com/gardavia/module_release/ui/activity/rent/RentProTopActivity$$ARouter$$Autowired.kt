/*
 * Fills a RentProTopActivity's publisherFrom and promotionInfo fields from the PUBLISHER_FROM
 * string extra and PROMOTION_INFO parcelable extra of its intent; inject casts its argument, so
 * any other target throws ClassCastException.
 */
package com.gardavia.module_release.ui.activity.rent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PromotionInfo

class `RentProTopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as RentProTopActivity

        // A missing extra leaves the field null.
        target.publisherFrom = target.intent.getStringExtra("PUBLISHER_FROM")
        target.promotionInfo = target.intent.getParcelableExtra<PromotionInfo>("PROMOTION_INFO")
    }
}
