/*
 * Copies the UPDATE_NICKNAME intent extra into UpdateNicknameActivity.nickname whenever ARouter
 * injects into that activity; any other target type makes the cast throw.
 */
package com.gardavia.module_user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UpdateNicknameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(value: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val activity = value as UpdateNicknameActivity
        // A missing extra gives null, which leaves the nickname field empty.
        activity.nickname = activity.intent.getStringExtra("UPDATE_NICKNAME")
    }
}
