/*
 * Copies the launching intent's integer extra "Coop_Type" into CooperationRecycleActivity's
 * cooperationType, keeping the field's current value when the extra is absent. It also fetches
 * ARouter's SerializationService into a field.
 */
package com.gardavia.module_user.ui.release.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CooperationRecycleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CooperationRecycleActivity

        substitute.cooperationType =
                substitute.intent.getIntExtra("Coop_Type", substitute.cooperationType)
    }
}
