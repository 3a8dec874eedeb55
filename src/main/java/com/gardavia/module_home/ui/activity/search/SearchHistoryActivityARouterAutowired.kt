package com.gardavia.module_home.ui.activity.search

import b.a.a.a.c.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SearchHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = a_2.c().g(SerializationService::class.java)
        val substitute = target as SearchHistoryActivity

        // from stays null when the FROM extra is missing, and dispatchSearchResult then opens no
        // screen.
        substitute.from = substitute.getIntent().getStringExtra("FROM")
    }
}
