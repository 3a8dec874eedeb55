/*
 * Copies the two route extras from the launching Intent into the fields of CoopCapitalInfoActivity
 * when ARouter injects it.
 */
package com.gardavia.module_home.ui.activity.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoopCapitalInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CoopCapitalInfoActivity
        // A missing BUNDLE_CNT_TYPE extra keeps the field's current value, and a missing PARAM_ID
        // leaves infoId null.
        substitute.cntType = substitute.intent.getBooleanExtra("BUNDLE_CNT_TYPE", substitute.cntType)
        substitute.infoId = substitute.intent.getStringExtra("PARAM_ID")
    }
}
