/*
 * Injects CoopShopPhotosActivity.publishPhoto from the Parcelable intent extra stored under the
 * key that the field's @Autowired names.
 */
package com.gardavia.module_release.ui.activity.cooperation.shop

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.gardavia.module_base.bean.release.PublishPhoto

class `CoopShopPhotosActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val tempTarget = target as CoopShopPhotosActivity
        // If the extra is absent, publishPhoto stays null and the screen starts with an empty
        // selection.
        tempTarget.publishPhoto = tempTarget.intent.getParcelableExtra<PublishPhoto>("PUBLISH_COOP_MY_SHOP_PHOTOS")
    }
}
