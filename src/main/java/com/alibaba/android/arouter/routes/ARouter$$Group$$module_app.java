/*
 * Puts two activity routes for the module_app group into the caller's atlas, each under a
 * mixed-case key whose stored path is the lowercase form, with -1 priority and Integer.MIN_VALUE
 * extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.plz.client.ui.GuideActivity;
import com.gardavia.plz.client.ui.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$module_app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means no typed extras are declared for this target.
    atlas.put("/module_app/guideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/module_app/guideactivity", "module_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/splashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/module_app/splashactivity", "module_app", null, -1, Integer.MIN_VALUE));
  }
}
