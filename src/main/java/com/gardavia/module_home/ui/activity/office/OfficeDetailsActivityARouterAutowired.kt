/*
 * Fills an OfficeDetailsActivity's countEnabled and infoId from the extras of the intent that
 * started it, fetching the SerializationService from ARouter first.
 */
package com.gardavia.module_home.ui.activity.office

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `OfficeDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OfficeDetailsActivity

        // The field's current value is passed as the default, so countEnabled keeps its initial
        // value when the intent has no BUNDLE_CNT_TYPE extra.
        substitute.countEnabled = substitute.getIntent().getBooleanExtra("BUNDLE_CNT_TYPE", substitute.countEnabled)
        // getStringExtra returns null when PARAM_ID is absent, so infoId can be null after
        // injection.
        substitute.infoId = substitute.getIntent().getStringExtra("PARAM_ID")
    }
}
