/*
 * Copies the "RECHARGE_MONEY" extra, which RechargeChannelActivity sets when it navigates here,
 * into RechargePayActivity.amount.
 */
package com.gardavia.module_user.ui.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the route parameters of RechargePayActivity from its launching intent.
class `RechargePayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null or non-RechargePayActivity argument makes this cast throw.
        val target = `object` as RechargePayActivity
        // amount stays null if the extra is missing.
        target.amount = target.intent.getStringExtra("RECHARGE_MONEY")
    }
}
