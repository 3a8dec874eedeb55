/*
 * Copies the PUBLISHER_FROM and PUBLISHER_RELEASE_ID intent extras into a
 * CapitalPromotionActivity's publisherFrom and releaseId fields when the router calls inject.
 */
package com.gardavia.module_release.ui.activity.cooperation.captial

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CapitalPromotionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws a ClassCastException.
        val substitute = target as CapitalPromotionActivity
                        substitute.publisherFrom = substitute.intent.getStringExtra("PUBLISHER_FROM")
                        substitute.releaseId = substitute.intent.getStringExtra("PUBLISHER_RELEASE_ID")
        }
}
