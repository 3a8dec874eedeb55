/*
 * Fills RentListActivity's searchKeyword from the launching intent's "SEARCH_KEYWORD" string
 * extra, first fetching ARouter's SerializationService into a field; the target must be a
 * RentListActivity or the cast throws.
 */
package com.gardavia.module_home.ui.activity.rent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RentListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as RentListActivity

        substitute.searchKeyword = substitute.intent.getStringExtra("SEARCH_KEYWORD")
    }
}
