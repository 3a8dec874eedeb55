/*
 * Copies the launch intent's extras into a JoinDetailsActivity's public fields when ARouter
 * injects it. A missing boolean extra keeps the field's current value, and missing string extras
 * set null.
 */
package com.gardavia.module_home.ui.activity.jojn

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `JoinDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other target type.
        val substitute = target as JoinDetailsActivity
        // The current cntType is passed as the default, so the field stays false unless
        // BUNDLE_CNT_TYPE was supplied.
        substitute.cntType = substitute.intent.getBooleanExtra(
            "BUNDLE_CNT_TYPE",
            java.lang.Boolean.valueOf(substitute.cntType)
        )!!
        substitute.infoId = substitute.intent.getStringExtra("PARAM_ID")
        substitute.infoTitle = substitute.intent.getStringExtra("PARAM_TITLE")

    }

}
