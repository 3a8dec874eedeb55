package com.alibaba.android.arouter.routes;

import b.a.a.a.a.b_2;
import b.a.a.a.b.c.a_2;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.e_2;

import java.util.Map;

/**
 * Each route is PROVIDER type and passes null where activity routes pass a parameter map. The
 * fourth argument is "arouter", matching the path prefix.
 */
public class ARouter$$Group$$arouter implements e_2 {
  @Override
  public void loadInto(Map<String, a_2> atlas) {
    atlas.put("/arouter/service/autowired", a_2.a(RouteType.PROVIDER, b.a.a.a.a.a_2.class, "/arouter/service/autowired", "arouter", null, -1, Integer.MIN_VALUE));
    atlas.put("/arouter/service/interceptor", a_2.a(RouteType.PROVIDER, b_2.class, "/arouter/service/interceptor", "arouter", null, -1, Integer.MIN_VALUE));
  }
}
