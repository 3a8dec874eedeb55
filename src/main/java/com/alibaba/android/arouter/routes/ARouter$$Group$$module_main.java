/*
 * Registers four activity routes for the module_main group in the caller's atlas; two take no
 * extras and pass a null map, and two declare typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.plz.client.timsdk.ChatActivity;
import com.gardavia.plz.client.timsdk.ConversationActivity;
import com.gardavia.plz.client.ui.MainActivity;
import com.gardavia.plz.client.ui.MessageDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key spells MainActiity as it stands, and the stored path lowercases it to mainactiity,
    // so a lookup by key needs that exact spelling.
    atlas.put("/module_main/MainActiity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module_main/mainactiity", "module_main", null, -1, Integer.MIN_VALUE));
    // Two extras with different codes: customMessageData is on 10 and chatInfo is on 9.
    atlas.put("/module_main/chatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/module_main/chatactivity", "module_main", new HashMap<String, Integer>() {{put("customMessageData", 10); put("chatInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_main/conversationList", RouteMeta.build(RouteType.ACTIVITY, ConversationActivity.class, "/module_main/conversationlist", "module_main", null, -1, Integer.MIN_VALUE));
    // The single extra MSG_INFO is on code 10, the same code as customMessageData above.
    atlas.put("/module_main/msgInfo", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/module_main/msginfo", "module_main", new HashMap<String, Integer>() {{put("MSG_INFO", 10); }}, -1, Integer.MIN_VALUE));
  }
}
