/*
 * Copies the search keyword and tab index from the launching intent into a CoopActivity when
 * ARouter injects it; a missing INDEX extra keeps tabIndex at its current value, which defaults to
 * 1.
 */
package com.gardavia.module_home.ui.activity.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        var thisTarget = target as CoopActivity
        thisTarget.searchKeyword = thisTarget.intent.getStringExtra("SEARCH_KEYWORD")
        thisTarget.tabIndex = thisTarget.intent.getIntExtra("INDEX",thisTarget.tabIndex)
    }
}
