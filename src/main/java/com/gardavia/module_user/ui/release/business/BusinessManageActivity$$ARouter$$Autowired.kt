/*
 * Copies the launching Intent's "PARAM_TYPE" int extra into BusinessManageActivity.type, keeping
 * the current value when the extra is missing.
 */
package com.gardavia.module_user.ui.release.business

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BusinessManageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a BusinessManageActivity makes this cast throw.
    var substitute: BusinessManageActivity = target as BusinessManageActivity
    substitute.type = substitute.getIntent().getIntExtra("PARAM_TYPE", substitute.type)
  }
}
