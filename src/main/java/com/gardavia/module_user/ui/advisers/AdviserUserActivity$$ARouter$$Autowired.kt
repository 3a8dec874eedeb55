/*
 * Copies the SHOP_ID and SHOP_TITLE string extras from the launching intent into an
 * AdviserUserActivity passed to inject. Any other target makes the cast throw.
 */
package com.gardavia.module_user.ui.advisers

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AdviserUserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as AdviserUserActivity).shopId = target.intent.getStringExtra("SHOP_ID")
        (target as AdviserUserActivity).shopTitle = target.intent.getStringExtra("SHOP_TITLE")
    }
}
