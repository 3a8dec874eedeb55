/*
 * Copies the int extra "Index" from the launching intent into BusinessRecycleActivity.infoType
 * when inject is called with that activity.
 */
package com.gardavia.module_user.ui.release.business

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BusinessRecycleActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    
    val substitute = target as BusinessRecycleActivity
    // If the intent has no "Index" extra, infoType keeps its current value, which is 1 unless it
    // was changed earlier.
    substitute.infoType = substitute.intent.getIntExtra("Index", substitute.infoType)
    
  }
}
