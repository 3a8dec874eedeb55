/*
 * ARouter injector for BrandPicturesActivity: it copies the Parcelable extra "brand_picture" from
 * the launching intent into the activity's brandPicture field.
 */
package com.gardavia.module_home.ui.activity.jojn

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.BrandPicture

class `BrandPicturesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(targetObj: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = targetObj as BrandPicturesActivity
        // The key must match the one JoinBrandFrament uses in withParcelable; a missing extra
        // leaves the field null.
        substitute.brandPicture = substitute.intent.getParcelableExtra<Parcelable?>("brand_picture") as BrandPicture?
    }
}
