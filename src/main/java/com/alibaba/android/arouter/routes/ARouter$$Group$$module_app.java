package com.alibaba.android.arouter.routes;

import b.a.a.a.b.c.a_2;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.e_2;
import com.gardavia.plz.client.ui.GuideActivity;
import com.gardavia.plz.client.ui.SplashActivity;

import java.util.Map;

/**
 * Neither route declares parameters, so null is passed instead of an empty map. Anything reading
 * that argument has to handle null.
 */
public class ARouter$$Group$$module_app implements e_2 {
  @Override
  public void loadInto(Map<String, a_2> atlas) {
    atlas.put("/module_app/guideActivity", a_2.a(RouteType.ACTIVITY, GuideActivity.class, "/module_app/guideactivity", "module_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/splashActivity", a_2.a(RouteType.ACTIVITY, SplashActivity.class, "/module_app/splashactivity", "module_app", null, -1, Integer.MIN_VALUE));
  }
}
