/*
 * ARouter injection helper for ChangePhoneNextActivity: copies the "oldCode" and "oldPhone" string
 * extras, set by ChangePhoneActivity's navigation, into the matching fields; a missing extra
 * leaves its field null.
 */
package com.gardavia.module_user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed intent extras into the activity's fields
class `ChangePhoneNextActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ChangePhoneNextActivity?
        substitute!!.oldCode = substitute.intent.getStringExtra("oldCode")
        substitute.oldPhone = substitute.intent.getStringExtra("oldPhone")
    }
}
