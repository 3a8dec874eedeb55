/*
 * Fills the publisherFrom, promotionIndex and promotionInfo fields of the PromoBuyRenewActivity
 * passed to inject from the launching Intent's extras.
 */
package com.gardavia.module_release.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardavia.module_base.bean.release.PromotionInfo;

public class PromoBuyRenewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoBuyRenewActivity substitute = (PromoBuyRenewActivity)target;
    substitute.publisherFrom = substitute.getIntent().getStringExtra("PUBLISHER_FROM");
    // The field's current value, 0 unless set earlier, is the default, so a missing extra leaves
    // the hot-promotion branch selected.
    substitute.promotionIndex = substitute.getIntent().getIntExtra("promotion_index", substitute.promotionIndex);
    // A missing extra yields null, which makes the activity skip its status request.
    substitute.promotionInfo = (PromotionInfo) substitute.getIntent().getParcelableExtra("PROMOTION_INFO");
  }
}
