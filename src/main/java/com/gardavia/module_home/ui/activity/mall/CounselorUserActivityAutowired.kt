/*
 * When ARouter's inject is called with a CounselorUserActivity, fills its mallInfo and adviserInfo
 * from the Parcelable extras "SHOP_MALL_DETAILS_INFO" and "COUNSELOR_USER_INFO"; a missing extra
 * leaves that field null, and any other target makes the cast throw.
 */
package com.gardavia.module_home.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CounselorUserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CounselorUserActivity
        substitute.mallInfo = substitute.intent.getParcelableExtra("SHOP_MALL_DETAILS_INFO")
        substitute.adviserInfo = substitute.intent.getParcelableExtra("COUNSELOR_USER_INFO")
    }
}
