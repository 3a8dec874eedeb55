/*
 * Copies the route extras into a PublishCoopCaptialActivity: inject casts the target, then reads
 * the intent's "FROM" and "COOP_ID" string extras into its from and coopId fields, which stay null
 * when an extra is absent.
 */
package com.gardavia.module_release.ui.activity.cooperation

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// Copies the route extras into the activity's fields
class `PublishCoopCaptialActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other type.
        var substitute = target as PublishCoopCaptialActivity
        substitute.from = substitute.intent.getStringExtra("FROM")
        substitute.coopId = substitute.intent.getStringExtra("COOP_ID")
    }
}
