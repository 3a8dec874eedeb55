/*
 * Reads the PublishPhoto parcelable stored under PUBLISH_COOP_MY_TECH_PHOTOS into
 * SkillPhotosActivity.publishPhoto. The field becomes null when the launch intent lacks that
 * extra.
 */
package com.gardavia.module_release.ui.activity.cooperation.skill

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PublishPhoto

/**
 * Fills the @Autowired fields of SkillPhotosActivity from its launch intent.
 */
class `SkillPhotosActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute: SkillPhotosActivity = target as SkillPhotosActivity
        substitute.publishPhoto = substitute.getIntent().getParcelableExtra<PublishPhoto>("PUBLISH_COOP_MY_TECH_PHOTOS")
    }
}
