/*
 * Fills a LicenseActivity's public fields from its launch Intent: the "FROM" string extra goes to
 * from and the parcelable "POST_PUBLISHER_LICENSE" extra goes to licensePost, each null when
 * absent.
 */
package com.gardavia.module_release.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.gardavia.module_base.bean.release.LicenseUrlPost

class `LicenseActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a LicenseActivity.
        val substitute = target as LicenseActivity
        substitute.from = substitute.intent.getStringExtra("FROM")
        substitute.licensePost = substitute.intent.getParcelableExtra<LicenseUrlPost>("POST_PUBLISHER_LICENSE")
    }
}
