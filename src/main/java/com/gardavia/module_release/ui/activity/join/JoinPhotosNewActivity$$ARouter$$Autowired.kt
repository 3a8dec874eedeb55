/*
 * Copies the Parcelable "PUBLISH_JOIN_PHOTOS" intent extra into JoinPhotosNewActivity.photo when
 * ARouter calls inject. inject first looks up ARouter's SerializationService and then casts its
 * target, so any other target type throws ClassCastException. A missing extra leaves photo null.
 */
package com.gardavia.module_release.ui.activity.join

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.release.JoinPhoto

class `JoinPhotosNewActivity$$ARouter$$Autowired` : ISyringe {
        private var serializationService: SerializationService? = null

        override fun inject(target: Any) {
            serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)

            val substitute = target as JoinPhotosNewActivity
            substitute.photo = substitute.intent.getParcelableExtra<JoinPhoto?>("PUBLISH_JOIN_PHOTOS");
        }
    }
