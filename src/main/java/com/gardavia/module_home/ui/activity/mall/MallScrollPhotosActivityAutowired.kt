/*
 * Copies launch intent extras into the fields of a MallScrollPhotosActivity. The target passed to
 * inject must be that activity, or the cast throws a ClassCastException.
 */
package com.gardavia.module_home.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MallScrollPhotosActivity$$ARouter$$Autowired`: ISyringe {
    
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MallScrollPhotosActivity
        // If there is no BUNDLE_CNT_TYPE extra, cntType keeps its current value. If there is no
        // MALL_ID extra, mallId becomes null.
        substitute.cntType = substitute.intent.getBooleanExtra("BUNDLE_CNT_TYPE", substitute.cntType)
        substitute.mallId = substitute.intent.getStringExtra("MALL_ID")
        
    }
}
