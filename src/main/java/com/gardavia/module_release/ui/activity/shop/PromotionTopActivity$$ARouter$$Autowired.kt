/*
 * Reads the launch intent's extras into a PromotionTopActivity: the PUBLISHER_FROM string goes to
 * publisherFrom and the PROMOTION_INFO parcelable goes to promotionInfo. It assigns the fields
 * directly, which works because both are @JvmField properties.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PromotionTopActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)


        (target as PromotionTopActivity).publisherFrom = target.intent.getStringExtra("PUBLISHER_FROM")

        (target as PromotionTopActivity).promotionInfo = target.intent.getParcelableExtra("PROMOTION_INFO")


    }
}
