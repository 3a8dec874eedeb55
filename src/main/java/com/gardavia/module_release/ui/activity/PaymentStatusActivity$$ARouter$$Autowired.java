/*
 * Copies the PAYMENT_MONEY string extra from the launching Intent into the paymentMoney field of
 * the PaymentStatusActivity passed to inject.
 */
package com.gardavia.module_release.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentStatusActivity substitute = (PaymentStatusActivity)target;
    // getStringExtra gives null when the extra is absent, and the activity then leaves its message
    // text untouched.
    substitute.paymentMoney = substitute.getIntent().getStringExtra("PAYMENT_MONEY");
  }
}
