/*
 * Reads the "FROM" and "COOP_ID" string extras from the launching intent into source and coopId of
 * a PublishCoopShopActivity, after fetching the router's SerializationService; any other target
 * type makes the cast throw.
 */
package com.gardavia.module_release.ui.activity.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PublishCoopShopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as PublishCoopShopActivity
        substitute.source = substitute.intent.getStringExtra("FROM")
        substitute.coopId = substitute.intent.getStringExtra("COOP_ID")

    }
}
