/*
 * Copies the "PUBLISH_COMPANY_BACKGROUND" intent extra into the companyBackground field of a
 * JoinCompanyBackgroundActivity.
 */
package com.gardavia.module_release.ui.activity.join

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `JoinCompanyBackgroundActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {

		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The cast fails for any target that is not that activity.
		val substitute: JoinCompanyBackgroundActivity = target as JoinCompanyBackgroundActivity
		substitute.companyBackground = substitute.getIntent().getStringExtra("PUBLISH_COMPANY_BACKGROUND")
	}
}
