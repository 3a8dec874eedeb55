/*
 * Copies route extras into PublishJoinActivity: the "FROM" string becomes fromSource and "JOIN_ID"
 * becomes joinId, both read from its intent; any other target makes the cast throw.
 */
package com.gardavia.module_release.ui.activity.join

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PublishJoinActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PublishJoinActivity
        substitute.fromSource = substitute.intent.getStringExtra("FROM")
        substitute.joinId = substitute.intent.getStringExtra("JOIN_ID")
    }
}
