/*
 * Copies the launch Intent's extras into the public fields of the AroundMallActivity that is
 * passed to inject, so the screen gets its coordinates and labels from whoever opened it.
 */
package com.gardavia.module_home.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Activity 自动注入
 */
class `AroundMallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: AroundMallActivity = `object` as AroundMallActivity
        // A missing coordinate extra keeps the field's current value as its default, while a
        // missing string extra leaves that field null.
        substitute.latitude = substitute.intent.getDoubleExtra("LATLNG_LAT", substitute.latitude)
        substitute.longitude = substitute.intent.getDoubleExtra("LATLNG_LNG", substitute.longitude)
        substitute.title = substitute.intent.getStringExtra("INFO_TITLE")
        substitute.address = substitute.intent.getStringExtra("LOCATION_ADDRESS")
        substitute.regionName = substitute.intent.getStringExtra("INFO_REGION")
        substitute.streetName = substitute.intent.getStringExtra("INFO_STREET")
    }
}
