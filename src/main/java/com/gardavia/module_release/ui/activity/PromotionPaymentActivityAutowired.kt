/*
 * Copies the launching intent's extras into PromotionPaymentActivity's public fields:
 * PROMOTION_ORDER_MONEY into orderMoney, the Parcelable PROMOTION_PAY_INFO into promoPayInfo, and
 * PROMOTION_TYPE into promotionType. A missing extra leaves its field null.
 */
package com.gardavia.module_release.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.PromoPayInfo

class `PromotionPaymentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other object.
        val substitute = target as PromotionPaymentActivity
        substitute.orderMoney = substitute.intent.getStringExtra("PROMOTION_ORDER_MONEY")
        substitute.promoPayInfo = substitute.intent.getParcelableExtra<PromoPayInfo>("PROMOTION_PAY_INFO")
        substitute.promotionType = substitute.intent.getStringExtra("PROMOTION_TYPE")
    }
}
