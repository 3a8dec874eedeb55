/*
 * Registers two activity routes for the module_base group. Each declares the extras its target
 * reads as a key-to-type-code map, which the caller receives inside the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.module_base.ui.PlayerVideoActivity;
import com.gardavia.module_base.ui.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Four extras: id, type and contentType share code 3, while title uses 8; within a
    // double-brace map, a second put with the same key would replace the earlier code.
    atlas.put("/module_base/WebView", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/module_base/webview", "module_base", new HashMap<String, Integer>() {{put("id", 3); put("type", 3); put("title", 8); put("contentType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_base/videoPlayer", RouteMeta.build(RouteType.ACTIVITY, PlayerVideoActivity.class, "/module_base/videoplayer", "module_base", new HashMap<String, Integer>() {{put("VIDEO_PLAYER_URL", 8); }}, -1, Integer.MIN_VALUE));
  }
}
