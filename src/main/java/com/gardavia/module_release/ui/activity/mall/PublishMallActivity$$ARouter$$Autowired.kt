/*
 * Copies the FROM and MALL_ID string extras of the launch intent into from and mallId of
 * PublishMallActivity. A missing key gives null.
 */
package com.gardavia.module_release.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of PublishMallActivity from its launch intent.
 */
class `PublishMallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute: PublishMallActivity = target as PublishMallActivity
        substitute.from = substitute.getIntent().getStringExtra("FROM")
        substitute.mallId = substitute.getIntent().getStringExtra("MALL_ID")
    }
}
