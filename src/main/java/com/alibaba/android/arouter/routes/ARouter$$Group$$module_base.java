package com.alibaba.android.arouter.routes;

import b.a.a.a.b.c.a_2;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.e_2;
import com.gardavia.module_base.ui.PlayerVideoActivity;
import com.gardavia.module_base.ui.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_base implements e_2 {
  @Override
  public void loadInto(Map<String, a_2> atlas) {
    // These keys are lower or camel case, unlike the upper-case keys in other groups. Matching is
    // case-sensitive, so "id" and "ID" would be different parameters.
    atlas.put("/module_base/WebView", a_2.a(RouteType.ACTIVITY, WebViewActivity.class, "/module_base/webview", "module_base", new HashMap<String, Integer>() {{put("id", 3); put("type", 3); put("title", 8); put("contentType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_base/videoPlayer", a_2.a(RouteType.ACTIVITY, PlayerVideoActivity.class, "/module_base/videoplayer", "module_base", new HashMap<String, Integer>() {{put("VIDEO_PLAYER_URL", 8); }}, -1, Integer.MIN_VALUE));
  }
}
