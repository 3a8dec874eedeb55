/*
 * Fills the activity's publishInfo from the launching intent's Parcelable extra keyed
 * PUBLISH_SHOPMALL_PHOTO_INFO, the key the activity also posts its result under; a missing extra
 * leaves it null.
 */
package com.gardavia.module_release.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PublishMallPhoto

// ARouter finds this class by its name to fill the activity's injected fields
class `MallPhotoNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not this activity makes the cast throw.
        val activity = target as MallPhotoNewActivity

        activity.publishInfo = activity.intent.getParcelableExtra<PublishMallPhoto>("PUBLISH_SHOPMALL_PHOTO_INFO")
    }
}
