/*
 * Fills the routed activity's fields from its launch intent: inject casts the target to
 * PublishPhotoActivity and copies the FROM string extra into from and the PUBLISH_SHOP_PHOTOS
 * parcelable extra into publishPhoto.
 */
package com.gardavia.module_release.ui.activity

import android.os.Parcelable

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.gardavia.module_base.bean.release.PublishPhoto

class `PublishPhotoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or one of another type makes this cast throw.
        val substitute = target as PublishPhotoActivity
        substitute.from = substitute.intent.getStringExtra("FROM")
        substitute.publishPhoto = substitute.intent.getParcelableExtra<Parcelable>("PUBLISH_SHOP_PHOTOS") as PublishPhoto?
    }
}
