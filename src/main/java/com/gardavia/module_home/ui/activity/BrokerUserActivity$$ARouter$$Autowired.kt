/*
 * Copies the broker id and source flag from the launching intent's string extras into a
 * BrokerUserActivity. inject casts its target to that activity, so any other target type throws.
 */
package com.gardavia.module_home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrokerUserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as BrokerUserActivity
        // Either field stays null when its extra is absent, since getStringExtra returns null for
        // a missing key.
        t.brokeUserId = t.intent.getStringExtra("BROKE_USER_ID")
        t.brokeUserFrom = t.intent.getStringExtra("BROKE_USER_FROM")
    }
}
