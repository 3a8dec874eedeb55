/*
 * Copies launch intent extras into the fields of a MallDetailsActivity. The target passed to
 * inject must be that activity, or the cast throws a ClassCastException.
 */
package com.gardavia.module_home.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MallDetailsActivity$$ARouter$$Autowired`: ISyringe {
    
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MallDetailsActivity
        // If there is no BUNDLE_CNT_TYPE extra, cntTypeFlag keeps its current value. If there is
        // no MALL_ID extra, storeId becomes null.
        substitute.cntTypeFlag = substitute.intent.getBooleanExtra("BUNDLE_CNT_TYPE", substitute.cntTypeFlag)
        substitute.storeId = substitute.intent.getStringExtra("MALL_ID")
        
    }
}
