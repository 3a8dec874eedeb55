/*
 * Fills OfficePhotosActivity's routed field: inject fetches the router's SerializationService,
 * then sets publishPhoto from the Parcelable extra stored under "PUBLISH_OFFICE_PHOTOS".
 */
package com.gardavia.module_release.ui.activity.office

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.gardavia.module_base.bean.release.PublishPhoto

class `OfficePhotosActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // A target of another type fails the cast, and a null target throws at the "!!". A missing
        // extra leaves publishPhoto null.
        val substitute = `object` as OfficePhotosActivity?
        substitute!!.publishPhoto = substitute.intent.getParcelableExtra<PublishPhoto>("PUBLISH_OFFICE_PHOTOS")
    }
}
