/*
 * Injects LoginActivity's from field by casting the target and copying the launching intent's
 * "FROM" string extra, which gives null when the extra is absent.
 */
package com.gardavia.module_user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as LoginActivity
        substitute.from = substitute.intent.getStringExtra("FROM")
    }
}
