/*
 * ARouter injection helper for ChangePhoneActivity: inject casts the target to that activity and
 * copies the "phone" string extra into its public phone field. A missing extra leaves phone null.
 */
package com.gardavia.module_user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed intent extras into the activity's fields
class `ChangePhoneActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ChangePhoneActivity?
        substitute!!.phone = substitute.intent.getStringExtra("phone")
    }
}
