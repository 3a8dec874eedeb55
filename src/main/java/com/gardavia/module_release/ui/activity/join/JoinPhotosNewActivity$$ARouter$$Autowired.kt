package com.gardavia.module_release.ui.activity.join

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import b.a.a.a.c.a_2
import com.gardavia.module_base.bean.release.JoinPhoto

/**
 * Injects the intent extra into the target activity.
 */
class `JoinPhotosNewActivity$$ARouter$$Autowired` : ISyringe {
        private var serializationService: SerializationService? = null

        override fun inject(target: Any) {
            serializationService =
                a_2.c().g(SerializationService::class.java)

            val substitute = target as JoinPhotosNewActivity
            // Reads the JoinPhoto parcelable stored under "PUBLISH_JOIN_PHOTOS". It stays null
            // when the extra is absent.
            substitute.photo = substitute.intent.getParcelableExtra<JoinPhoto?>("PUBLISH_JOIN_PHOTOS");
        }
    }
