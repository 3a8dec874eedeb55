/*
 * Copies the int extra "DATA_SUM_CATEGORY" from the target activity's launch intent into its
 * infoType, keeping the current value when the extra is absent; a target of any other type makes
 * the cast throw.
 */
package com.gardavia.module_user.ui.release

import com.alibaba.android.arouter.launcher.ARouter as ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe as ISyringe

class `MallDataSumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MallDataSumActivity
        substitute.infoType = substitute.intent.getIntExtra("DATA_SUM_CATEGORY", substitute.infoType)
    }
}
