package com.gardavia.module_user.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// Copies the routed intent extras into the activity's fields
class `SetPasswordNextActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Fills newPassword from the NEW_PASSWORD extra that SetPasswordFirstActivity sends.
     */
    override fun inject(`object`: Any?) {
        val substitute = `object` as SetPasswordNextActivity?
        substitute!!.newPassword = substitute.intent.getStringExtra("NEW_PASSWORD")
    }
}
