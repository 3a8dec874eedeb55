/*
 * Copies the "Balance" extra from the launching intent into ConsumeRecordActivity.balance when
 * inject is called with that activity.
 */
package com.gardavia.module_user.ui.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the route parameters of ConsumeRecordActivity from its launching intent.
class `ConsumeRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null argument or any other object type makes this cast throw.
        val target = `object` as ConsumeRecordActivity
        // A missing extra leaves balance null, which initView then skips.
        target.balance = target.intent.getStringExtra("Balance")
    }
}
