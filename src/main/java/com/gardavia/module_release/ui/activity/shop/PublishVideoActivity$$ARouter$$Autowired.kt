/*
 * Copies the FROM and POST_PUBLISHER_VIDEO intent extras into the two route fields of a
 * PublishVideoActivity when ARouter injects it.
 */
package com.gardavia.module_release.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.PublishUrl

// Fills the route parameters of PublishVideoActivity from its intent extras
open class `PublishVideoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // PublishVideoActivity.
        val substitute = target as PublishVideoActivity
        // A missing extra sets the field to null.
        substitute.fromType = substitute.intent.getStringExtra("FROM")
        substitute.publishUrl = substitute.intent.getParcelableExtra<PublishUrl>("POST_PUBLISHER_VIDEO")
    }
}
