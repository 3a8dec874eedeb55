/*
 * When inject runs, fills a ComplaintActivity's three report fields from the Intent that launched
 * it. The String extras are copied as they are, with no checks.
 */
package com.gardavia.module_home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ComplaintActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other object.
        val t = target as ComplaintActivity
        // The keys RouteNavigator.openReport sets. A missing extra leaves the field null.
        t.reportId = t.intent.getStringExtra("REPORT_ID")
        t.reportFrom = t.intent.getStringExtra("REPORT_FROM")
        t.reportCreateBy = t.intent.getStringExtra("REPORT_CREATE_BY")
    }
}
