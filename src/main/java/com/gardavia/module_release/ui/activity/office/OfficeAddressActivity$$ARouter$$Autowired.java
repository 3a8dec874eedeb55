/*
 * Copies the "OFFICE_ADDRESS_SEARCH" parcelable extra from the launching intent into an
 * OfficeAddressActivity's poiInfo field; the object passed to inject must be that activity, or the
 * cast throws ClassCastException.
 */
package com.gardavia.module_release.ui.activity.office;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.baidu.mapapi.search.core.PoiInfo;

public class OfficeAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OfficeAddressActivity substitute = (OfficeAddressActivity)target;
    // An absent extra makes getParcelableExtra return null, so poiInfo stays null and initView
    // skips prefilling.
    substitute.poiInfo = (PoiInfo)substitute.getIntent().getParcelableExtra("OFFICE_ADDRESS_SEARCH");
  }
}
