/*
 * Copies the AGREEMENT_TYPE int extra from the launching Intent into
 * AgreementActivity.agreementType when ARouter injects it. If the extra is absent, the field's
 * current value is kept, which is 1 by default. obj must be an AgreementActivity, or the cast
 * throws.
 */
package com.gardavia.module_user.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AgreementActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var targetAgreementActivity = (obj as AgreementActivity)
        targetAgreementActivity.agreementType = targetAgreementActivity.intent.getIntExtra("AGREEMENT_TYPE", targetAgreementActivity.agreementType)
    }
}
