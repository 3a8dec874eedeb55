/*
 * Copies the launching intent's "FROM" extra into SearchHistoryActivity.from, which is null when
 * the extra is absent, after fetching the SerializationService from ARouter.
 */
package com.gardavia.module_home.ui.activity.search

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SearchHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchHistoryActivity

        substitute.from = substitute.getIntent().getStringExtra("FROM")
    }
}
