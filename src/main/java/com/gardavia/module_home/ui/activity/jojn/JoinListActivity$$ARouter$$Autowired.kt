/*
 * ARouter injector for JoinListActivity: inject casts the target to that activity, so any other
 * target type fails the cast, and copies the intent's "SEARCH_KEYWORD" string extra into
 * searchKeyword, leaving null when the extra is absent.
 */
package com.gardavia.module_home.ui.activity.jojn

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JoinListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val t = target as JoinListActivity
        t.searchKeyword = t.getIntent().getStringExtra("SEARCH_KEYWORD")
    }
}
