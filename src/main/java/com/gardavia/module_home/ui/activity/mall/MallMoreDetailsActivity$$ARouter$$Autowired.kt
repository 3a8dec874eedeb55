/*
 * Copies the launch intent's extras into a MallMoreDetailsActivity before it uses them: cntType
 * keeps its current value when BUNDLE_CNT_TYPE is absent, while mallId becomes null when MALL_ID
 * is absent.
 */
package com.gardavia.module_home.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MallMoreDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MallMoreDetailsActivity
        substitute.cntType = substitute.intent.getBooleanExtra("BUNDLE_CNT_TYPE",substitute.cntType)
        substitute.mallId = substitute.intent.getStringExtra("MALL_ID")
    }
}
