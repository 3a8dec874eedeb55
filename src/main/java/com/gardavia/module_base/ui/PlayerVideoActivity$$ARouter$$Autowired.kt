package com.gardavia.module_base.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlayerVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PlayerVideoActivity
        // The key must match the extra the caller sets. If the extra is absent, videoUrl stays
        // null.
        substitute.videoUrl = substitute.intent.getStringExtra("VIDEO_PLAYER_URL")
    }
}
