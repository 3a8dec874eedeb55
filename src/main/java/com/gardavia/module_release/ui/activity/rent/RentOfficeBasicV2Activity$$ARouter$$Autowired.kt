/*
 * Copies the launching intent's "FROM" and "PUBLISH_ID" string extras into the matching public
 * fields of RentOfficeBasicV2Activity. The activity uses them to pick edit mode and to find the
 * record.
 */
package com.gardavia.module_release.ui.activity.rent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为 [RentOfficeBasicV2Activity] 注入路由参数
 */
class `RentOfficeBasicV2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if target is any other class.
        val substitute = target as RentOfficeBasicV2Activity

        substitute.from = substitute.intent.getStringExtra("FROM")

        substitute.publishId = substitute.intent.getStringExtra("PUBLISH_ID")
    }
}
