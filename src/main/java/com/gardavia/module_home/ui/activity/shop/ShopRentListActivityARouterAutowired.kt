/*
 * Sets a ShopRentListActivity's search keyword from its launching intent when ARouter injects the
 * target; any other target type makes the cast throw.
 */
package com.gardavia.module_home.ui.activity.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopRentListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShopRentListActivity

        // Without a SEARCH_KEYWORD extra, keyword becomes null and any earlier value is
        // overwritten.
        substitute.keyword = substitute.intent.getStringExtra("SEARCH_KEYWORD")
    }
}
