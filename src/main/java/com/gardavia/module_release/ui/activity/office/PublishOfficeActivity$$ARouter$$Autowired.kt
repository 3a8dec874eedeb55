/*
 * Fills the activity's from and officeId fields from the FROM and OFFICE_ID string extras of its
 * launching intent when ARouter injects it, after first looking up ARouter's SerializationService.
 */
package com.gardavia.module_release.ui.activity.office

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PublishOfficeActivity$$ARouter$$Autowired` : ISyringe {


    private var serializationService: SerializationService? = null

    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = o as PublishOfficeActivity?
        target!!.from = target.intent.getStringExtra("FROM")
        target.officeId = target.intent.getStringExtra("OFFICE_ID")
    }
}
