/*
 * Fills the routed fields of RealNameAuthActivity from its launching intent: inject looks up the
 * serialization service, casts the target, and then copies in the FROM string and the
 * IS_DOING_OPERATION flag.
 */
package com.gardavia.module_release.ui.activity.cooperation.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the intent extras into RealNameAuthActivity; ARouter resolves this class by its name
public class `RealNameAuthActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed any object other than a RealNameAuthActivity.
        val substitute = target as RealNameAuthActivity
        substitute.from = substitute.intent.getStringExtra("FROM")
        // The field's current value is the default when the extra is absent, and the assertion
        // throws if that field was left null.
        substitute.isDoingOperation = substitute.intent.getBooleanExtra("IS_DOING_OPERATION", substitute.isDoingOperation!!)
    }
}
