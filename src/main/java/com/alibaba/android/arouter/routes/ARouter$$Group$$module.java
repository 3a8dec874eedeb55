/*
 * Adds four activity routes for the module group to the atlas map the caller passes in. Each entry
 * pairs a path key with a RouteMeta that holds the target class, a lowercase copy of the path, the
 * group name and, for routes that take extras, a map from extra key to type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.module_home.ui.activity.MoreCommentActivity;
import com.gardavia.module_home.ui.activity.PublishCommentActivity;
import com.gardavia.module_home.ui.activity.ReplyCommentActivity;
import com.gardavia.module_home.ui.activity.jojn.BrandPicturesActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps a capital B while the stored path is all lowercase; the double-brace map is a
    // new anonymous HashMap subclass built on every loadInto call.
    atlas.put("/module/Brandpicture", RouteMeta.build(RouteType.ACTIVITY, BrandPicturesActivity.class, "/module/brandpicture", "module", new HashMap<String, Integer>() {{put("brand_picture", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module/more/Comment", RouteMeta.build(RouteType.ACTIVITY, MoreCommentActivity.class, "/module/more/comment", "module", new HashMap<String, Integer>() {{put("FROM", 8); put("DETAILS_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module/publish/Comment", RouteMeta.build(RouteType.ACTIVITY, PublishCommentActivity.class, "/module/publish/comment", "module", new HashMap<String, Integer>() {{put("PUBLISH_COMMENT_TITLE", 8); put("PUBLISH_COMMENT_COVER", 8); put("FROM", 8); put("DETAILS_ID", 8); }}, -1, Integer.MIN_VALUE));
    // PLZ_COMMENT carries code 10 while the other three keys carry 8, so they are recorded as
    // different kinds.
    atlas.put("/module/reply/Comment", RouteMeta.build(RouteType.ACTIVITY, ReplyCommentActivity.class, "/module/reply/comment", "module", new HashMap<String, Integer>() {{put("PUBLISH_COMMENT_TITLE", 8); put("PUBLISH_ID", 8); put("FROM", 8); put("PLZ_COMMENT", 10); }}, -1, Integer.MIN_VALUE));
  }
}
