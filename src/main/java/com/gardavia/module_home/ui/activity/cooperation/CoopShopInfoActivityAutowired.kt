/*
 * When ARouter injects a CoopShopInfoActivity, its intent extras are copied into it.
 * BUNDLE_CNT_TYPE goes to cntType and keeps the current value when the extra is absent. PARAM_ID
 * goes to paramId and is null when absent.
 */
package com.gardavia.module_home.ui.activity.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoopShopInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoopShopInfoActivity
        substitute.cntType = substitute.intent.getBooleanExtra("BUNDLE_CNT_TYPE", substitute.cntType)
        substitute.paramId = substitute.intent.getStringExtra("PARAM_ID")
    }
}
