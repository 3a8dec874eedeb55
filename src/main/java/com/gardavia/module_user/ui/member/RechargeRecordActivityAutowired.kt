/*
 * Copies the launching intent's "state" and "Balance" string extras onto RechargeRecordActivity's
 * public fields.
 */
package com.gardavia.module_user.ui.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the intent extras into RechargeRecordActivity; ARouter finds this class by its name.
open class `RechargeRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: RechargeRecordActivity = target as RechargeRecordActivity
        // A missing extra leaves the field null, and a null state makes the activity's initView
        // return before loading any records.
        substitute.state = substitute.intent.getStringExtra("state")
        substitute.balance = substitute.intent.getStringExtra("Balance")
    }
}
