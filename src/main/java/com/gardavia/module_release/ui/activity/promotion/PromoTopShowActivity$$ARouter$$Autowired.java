/*
 * Fills a PromoTopShowActivity's publisherFrom and promotionInfo from the launching intent's
 * "PUBLISHER_FROM" and "PROMOTION_INFO" extras. The object passed to inject must be that activity,
 * or the cast throws ClassCastException.
 */
package com.gardavia.module_release.ui.activity.promotion;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gardavia.module_base.bean.release.PromotionInfo;

public class PromoTopShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoTopShowActivity substitute = (PromoTopShowActivity)target;
    // Absent extras leave both fields null, and a null publisherFrom makes the activity's buttons
    // do nothing.
    substitute.publisherFrom = substitute.getIntent().getStringExtra("PUBLISHER_FROM");
    substitute.promotionInfo = (PromotionInfo)substitute.getIntent().getParcelableExtra("PROMOTION_INFO");
  }
}
