/*
 * Reads the PublishUrl parcelable stored under PUBLISH_SHOPMALL_VIDEO into
 * MallVideoActivity.publishUrl. When the intent has no such extra, the field is set to null.
 */
package com.gardavia.module_release.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PublishUrl

/**
 * Fills the @Autowired fields of MallVideoActivity from its launch intent.
 */
class `MallVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute: MallVideoActivity = target as MallVideoActivity
        substitute.publishUrl = substitute.getIntent().getParcelableExtra<PublishUrl>("PUBLISH_SHOPMALL_VIDEO")
    }
}
