/*
 * Copies two launch-intent extras into the public fields of CoopSkillInfoActivity when ARouter
 * injects into it. The boolean keeps its current value when its extra is absent, and the string
 * field is set to whatever getStringExtra returns, which may be null.
 */
package com.gardavia.module_home.ui.activity.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoopSkillInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
    val substitute = target as com.gardavia.module_home.ui.activity.cooperation.CoopSkillInfoActivity
    substitute.cntType = substitute.getIntent().getBooleanExtra("BUNDLE_CNT_TYPE", substitute.cntType)
    substitute.skillId = substitute.getIntent().getStringExtra("PARAM_ID")
  }
}
