/*
 * Copies two string extras of the launch intent into PublishCoopSkillActivity: FROM into from and
 * COOP_ID into coopId. A missing extra sets the field to null.
 */
package com.gardavia.module_release.ui.activity.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of PublishCoopSkillActivity from its launch intent.
 */
class `PublishCoopSkillActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a PublishCoopSkillActivity makes this cast throw
        // ClassCastException.
        val substitute: PublishCoopSkillActivity = target as PublishCoopSkillActivity
        substitute.from = substitute.getIntent().getStringExtra("FROM")
        substitute.coopId = substitute.getIntent().getStringExtra("COOP_ID")
    }
}
