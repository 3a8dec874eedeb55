/*
 * Copies the launching Intent's extras into the public fields of a MoreNewsActivity. inject casts
 * its argument to that class, so any other target type throws ClassCastException.
 */
package com.gardavia.module_home.ui.activity.mall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreNewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MoreNewsActivity
        // A key absent from the Intent assigns null, replacing any earlier value.
        substitute.shopMallId = substitute.intent.getStringExtra("SHOP_MALL_ID")
        substitute.mallTitle = substitute.intent.getStringExtra("MALL_TITTLE")
        substitute.from = substitute.intent.getStringExtra("FROM")
        substitute.mallUserInfo = substitute.intent.getParcelableExtra("MALL_USER_INFO")
    }
}
