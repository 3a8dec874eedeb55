/*
 * Copies the intent's "REGION_INFO" parcelable and "FROM" int into SearchAddressActivity through
 * ARouter's ISyringe hook. A missing "FROM" keeps the current fromType of 0, which sends a
 * selection through the event path.
 */
package com.gardavia.module_release.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchAddressActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchAddressActivity

        val intent = substitute.intent
        substitute.regionInfo =
            intent.getParcelableExtra("REGION_INFO")
        substitute.fromType = intent.getIntExtra("FROM", substitute.fromType)
    }

    private var serializationService: SerializationService? = null

}
