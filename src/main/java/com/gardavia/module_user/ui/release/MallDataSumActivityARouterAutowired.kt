package com.gardavia.module_user.ui.release

import b.a.a.a.c.a_2 as ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.g_2 as ISyringe

/**
 * Copies intent extras into MallDataSumActivity fields.
 */
class `MallDataSumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.c().g(SerializationService::class.java)
        val substitute = target as MallDataSumActivity
        // Keeps the field's current value when "DATA_SUM_CATEGORY" is absent.
        substitute.infoType = substitute.intent.getIntExtra("DATA_SUM_CATEGORY", substitute.infoType)
    }
}
