/*
 * Copies the PUBLISHER_FROM and PUBLISHER_RELEASE_ID string extras of the launching intent into a
 * SkillPromotionActivity's fields. inject must run before the activity reads them. Passing any
 * other target throws ClassCastException.
 */
package com.gardavia.module_release.ui.activity.cooperation.skill

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `SkillPromotionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val substitute = target as SkillPromotionActivity

    substitute.publisherFrom =
        substitute.intent.getStringExtra("PUBLISHER_FROM")

    substitute.publisherReleaseId =
        substitute.intent.getStringExtra("PUBLISHER_RELEASE_ID")
  }
}
