/*
 * When ARouter injects into a MessageDetailActivity, this fills its notifyMsg from the launching
 * intent's MSG_INFO parcelable extra. Any other target fails the cast.
 */
package com.gardavia.plz.client.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MessageDetailActivity
        substitute.notifyMsg = substitute.intent.getParcelableExtra("MSG_INFO")
    }

}
