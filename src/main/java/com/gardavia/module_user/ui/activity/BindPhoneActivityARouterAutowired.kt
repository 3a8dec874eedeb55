/*
 * Fills BindPhoneActivity's fromSource, loginBy and openid from the FROM, LOGIN_BY and OPENID
 * string extras of its launching Intent when ARouter injects it. A missing extra sets its field to
 * null, replacing the field's current value. obj must be a BindPhoneActivity, or the cast throws.
 */
package com.gardavia.module_user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var targetBindPhoneActivity = (obj as BindPhoneActivity)
        targetBindPhoneActivity.fromSource = targetBindPhoneActivity.intent.getStringExtra("FROM")
        targetBindPhoneActivity.loginBy = targetBindPhoneActivity.intent.getStringExtra("LOGIN_BY")
        targetBindPhoneActivity.openid = targetBindPhoneActivity.intent.getStringExtra("OPENID")
    }
}
