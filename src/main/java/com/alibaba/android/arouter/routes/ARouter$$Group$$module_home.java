/*
 * Fills the caller's atlas with the thirty-one activity routes of the module_home group, one put
 * per path. Each RouteMeta bundles the route type, the target class, the path in lowercase, the
 * group name, an optional map from extra key to type code, -1 as priority and Integer.MIN_VALUE as
 * extra. The atlas is passed in from outside, so a key that is already present would be replaced
 * by the put here. The method only writes to the map and reads nothing back.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.module_home.ui.activity.AroundMallActivity;
import com.gardavia.module_home.ui.activity.BrokerUserActivity;
import com.gardavia.module_home.ui.activity.ComplaintActivity;
import com.gardavia.module_home.ui.activity.CustomerListActivity;
import com.gardavia.module_home.ui.activity.MapRoomActivity;
import com.gardavia.module_home.ui.activity.QuickTransferActivity;
import com.gardavia.module_home.ui.activity.QuicklyShopActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopCapitalInfoActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopPhotosActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopShopInfoActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopSkillInfoActivity;
import com.gardavia.module_home.ui.activity.jojn.JoinDetailsActivity;
import com.gardavia.module_home.ui.activity.jojn.JoinListActivity;
import com.gardavia.module_home.ui.activity.mall.CounselorUserActivity;
import com.gardavia.module_home.ui.activity.mall.MallDetailsActivity;
import com.gardavia.module_home.ui.activity.mall.MallListActivity;
import com.gardavia.module_home.ui.activity.mall.MallMoreDetailsActivity;
import com.gardavia.module_home.ui.activity.mall.MallScrollPhotosActivity;
import com.gardavia.module_home.ui.activity.mall.MoreNewsActivity;
import com.gardavia.module_home.ui.activity.news.GladNewsActivity;
import com.gardavia.module_home.ui.activity.news.NewsDetailActivity;
import com.gardavia.module_home.ui.activity.news.NewsListActivity;
import com.gardavia.module_home.ui.activity.office.OfficeDetailsActivity;
import com.gardavia.module_home.ui.activity.office.OfficeListActivity;
import com.gardavia.module_home.ui.activity.rent.RentDetailsActivity;
import com.gardavia.module_home.ui.activity.rent.RentListActivity;
import com.gardavia.module_home.ui.activity.search.SearchHistoryActivity;
import com.gardavia.module_home.ui.activity.search.SearchNewActivity;
import com.gardavia.module_home.ui.activity.shop.ShopDetailsActivity;
import com.gardavia.module_home.ui.activity.shop.ShopRentListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * loadInto can run more than once, and each run rebuilds every parameter map, since each
 * double-brace map is a new anonymous HashMap subclass created per call.
 */
public class ARouter$$Group$$module_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The largest map in this group has six keys: LATLNG_LAT and LATLNG_LNG use code 7 and the
    // other four use 8; HashMap keeps no insertion order, so the order of these puts carries no
    // meaning.
    atlas.put("/module_home/Aroundmall", RouteMeta.build(RouteType.ACTIVITY, AroundMallActivity.class, "/module_home/aroundmall", "module_home", new HashMap<String, Integer>() {{put("INFO_REGION", 8); put("LOCATION_ADDRESS", 8); put("LATLNG_LNG", 7); put("INFO_STREET", 8); put("LATLNG_LAT", 7); put("INFO_TITLE", 8); }}, -1, Integer.MIN_VALUE));
    // INDEX uses code 3 and SEARCH_KEYWORD uses 8; the key says BusinessCooperation while the
    // class is CoopActivity, so trace this route by its path, not by the class name.
    atlas.put("/module_home/BusinessCooperation", RouteMeta.build(RouteType.ACTIVITY, CoopActivity.class, "/module_home/businesscooperation", "module_home", new HashMap<String, Integer>() {{put("INDEX", 3); put("SEARCH_KEYWORD", 8); }}, -1, Integer.MIN_VALUE));
    // This route and the next two declare the same pair, PARAM_ID on 8 and BUNDLE_CNT_TYPE on 0,
    // but point at three different target classes.
    atlas.put("/module_home/BusinessFundsinfo", RouteMeta.build(RouteType.ACTIVITY, CoopCapitalInfoActivity.class, "/module_home/businessfundsinfo", "module_home", new HashMap<String, Integer>() {{put("PARAM_ID", 8); put("BUNDLE_CNT_TYPE", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/BusinessShopinfo", RouteMeta.build(RouteType.ACTIVITY, CoopShopInfoActivity.class, "/module_home/businessshopinfo", "module_home", new HashMap<String, Integer>() {{put("PARAM_ID", 8); put("BUNDLE_CNT_TYPE", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/BusinessTechnologyinfo", RouteMeta.build(RouteType.ACTIVITY, CoopSkillInfoActivity.class, "/module_home/businesstechnologyinfo", "module_home", new HashMap<String, Integer>() {{put("PARAM_ID", 8); put("BUNDLE_CNT_TYPE", 0); }}, -1, Integer.MIN_VALUE));
    // Both extras use code 10, which NEWS_INFO and MALL_USER_INFO also use.
    atlas.put("/module_home/Consultant", RouteMeta.build(RouteType.ACTIVITY, CounselorUserActivity.class, "/module_home/consultant", "module_home", new HashMap<String, Integer>() {{put("SHOP_MALL_DETAILS_INFO", 10); put("COUNSELOR_USER_INFO", 10); }}, -1, Integer.MIN_VALUE));
    // The BUNDLE_CNT_TYPE and MALL_ID pair recurs at mallPhotos and shopMallDetailsInfo; each
    // entry builds its own map, so editing one leaves the others unchanged.
    atlas.put("/module_home/InvestmentDetails", RouteMeta.build(RouteType.ACTIVITY, MallDetailsActivity.class, "/module_home/investmentdetails", "module_home", new HashMap<String, Integer>() {{put("BUNDLE_CNT_TYPE", 0); put("MALL_ID", 8); }}, -1, Integer.MIN_VALUE));
    // Five routes declare only SEARCH_KEYWORD on code 8: this one, Officebuilding, Shopmall,
    // Shoprental and rentInformatica.
    atlas.put("/module_home/Merchantsjoin", RouteMeta.build(RouteType.ACTIVITY, JoinListActivity.class, "/module_home/merchantsjoin", "module_home", new HashMap<String, Integer>() {{put("SEARCH_KEYWORD", 8); }}, -1, Integer.MIN_VALUE));
    // Adds PARAM_TITLE to the usual PARAM_ID and BUNDLE_CNT_TYPE pair, for three extras in all.
    atlas.put("/module_home/Merchantsjoindetails", RouteMeta.build(RouteType.ACTIVITY, JoinDetailsActivity.class, "/module_home/merchantsjoindetails", "module_home", new HashMap<String, Integer>() {{put("PARAM_ID", 8); put("PARAM_TITLE", 8); put("BUNDLE_CNT_TYPE", 0); }}, -1, Integer.MIN_VALUE));
    // A null map, as on the six other parameterless routes in this group, means no typed extras
    // are registered for the target.
    atlas.put("/module_home/News", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/module_home/news", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/NewsDetail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/module_home/newsdetail", "module_home", new HashMap<String, Integer>() {{put("NEWS_INFO", 10); }}, -1, Integer.MIN_VALUE));
    // The key OfficeDetails is stored with path /module_home/officedetails; in every entry of this
    // file, key and stored path differ only in letter case.
    atlas.put("/module_home/OfficeDetails", RouteMeta.build(RouteType.ACTIVITY, OfficeDetailsActivity.class, "/module_home/officedetails", "module_home", new HashMap<String, Integer>() {{put("PARAM_ID", 8); put("BUNDLE_CNT_TYPE", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/Officebuilding", RouteMeta.build(RouteType.ACTIVITY, OfficeListActivity.class, "/module_home/officebuilding", "module_home", new HashMap<String, Integer>() {{put("SEARCH_KEYWORD", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/Quicklyshop", RouteMeta.build(RouteType.ACTIVITY, QuicklyShopActivity.class, "/module_home/quicklyshop", "module_home", null, -1, Integer.MIN_VALUE));
    // PARAM_ID is on 8, BUNDLE_CNT_TYPE on 0 and PARAM_TYPE on 3, and this is the only route here
    // that adds PARAM_TYPE.
    atlas.put("/module_home/Rentingdetails", RouteMeta.build(RouteType.ACTIVITY, RentDetailsActivity.class, "/module_home/rentingdetails", "module_home", new HashMap<String, Integer>() {{put("PARAM_ID", 8); put("BUNDLE_CNT_TYPE", 0); put("PARAM_TYPE", 3); }}, -1, Integer.MIN_VALUE));
    // All three report keys use code 8; the key says Report while the class is ComplaintActivity.
    atlas.put("/module_home/Report", RouteMeta.build(RouteType.ACTIVITY, ComplaintActivity.class, "/module_home/report", "module_home", new HashMap<String, Integer>() {{put("REPORT_FROM", 8); put("REPORT_ID", 8); put("REPORT_CREATE_BY", 8); }}, -1, Integer.MIN_VALUE));
    // Codes are mixed here: MALL_USER_INFO is on 10 and the other three keys are on 8.
    atlas.put("/module_home/ShopMallNews", RouteMeta.build(RouteType.ACTIVITY, MoreNewsActivity.class, "/module_home/shopmallnews", "module_home", new HashMap<String, Integer>() {{put("MALL_TITTLE", 8); put("MALL_USER_INFO", 10); put("SHOP_MALL_ID", 8); put("FROM", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/Shopmall", RouteMeta.build(RouteType.ACTIVITY, MallListActivity.class, "/module_home/shopmall", "module_home", new HashMap<String, Integer>() {{put("SEARCH_KEYWORD", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/Shoprental", RouteMeta.build(RouteType.ACTIVITY, ShopRentListActivity.class, "/module_home/shoprental", "module_home", new HashMap<String, Integer>() {{put("SEARCH_KEYWORD", 8); }}, -1, Integer.MIN_VALUE));
    // BROKE_USER_FROM and BROKE_USER_ID both use code 8, and the key brokeUser is stored as path
    // /module_home/brokeuser.
    atlas.put("/module_home/brokeUser", RouteMeta.build(RouteType.ACTIVITY, BrokerUserActivity.class, "/module_home/brokeuser", "module_home", new HashMap<String, Integer>() {{put("BROKE_USER_FROM", 8); put("BROKE_USER_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/customerListActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerListActivity.class, "/module_home/customerlistactivity", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/gladNewsActivity", RouteMeta.build(RouteType.ACTIVITY, GladNewsActivity.class, "/module_home/gladnewsactivity", "module_home", null, -1, Integer.MIN_VALUE));
    // This route has the same extras as InvestmentDetails but a different target class.
    atlas.put("/module_home/mallPhotos", RouteMeta.build(RouteType.ACTIVITY, MallScrollPhotosActivity.class, "/module_home/mallphotos", "module_home", new HashMap<String, Integer>() {{put("BUNDLE_CNT_TYPE", 0); put("MALL_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/mapRoom", RouteMeta.build(RouteType.ACTIVITY, MapRoomActivity.class, "/module_home/maproom", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/quickTransfer", RouteMeta.build(RouteType.ACTIVITY, QuickTransferActivity.class, "/module_home/quicktransfer", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/rentInformatica", RouteMeta.build(RouteType.ACTIVITY, RentListActivity.class, "/module_home/rentinformatica", "module_home", new HashMap<String, Integer>() {{put("SEARCH_KEYWORD", 8); }}, -1, Integer.MIN_VALUE));
    // The only extra is FROM on code 8, the same key and code used by the comment routes in the
    // module group.
    atlas.put("/module_home/searchHistory", RouteMeta.build(RouteType.ACTIVITY, SearchHistoryActivity.class, "/module_home/searchhistory", "module_home", new HashMap<String, Integer>() {{put("FROM", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/searchNew", RouteMeta.build(RouteType.ACTIVITY, SearchNewActivity.class, "/module_home/searchnew", "module_home", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_home/shopMallDetailsInfo", RouteMeta.build(RouteType.ACTIVITY, MallMoreDetailsActivity.class, "/module_home/shopmalldetailsinfo", "module_home", new HashMap<String, Integer>() {{put("BUNDLE_CNT_TYPE", 0); put("MALL_ID", 8); }}, -1, Integer.MIN_VALUE));
    // The id key here is lowercase shopId, unlike the upper-case PARAM_ID or MALL_ID of the other
    // detail routes.
    atlas.put("/module_home/shopNewDetails", RouteMeta.build(RouteType.ACTIVITY, ShopDetailsActivity.class, "/module_home/shopnewdetails", "module_home", new HashMap<String, Integer>() {{put("BUNDLE_CNT_TYPE", 0); put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    // Five extras; COOPERATION_PHOTOS_LIST is the only key in this group on code 9, the code that
    // chatInfo also uses in module_main.
    atlas.put("/module_home/technologyinfoPhotos", RouteMeta.build(RouteType.ACTIVITY, CoopPhotosActivity.class, "/module_home/technologyinfophotos", "module_home", new HashMap<String, Integer>() {{put("INFO_CONTENT", 8); put("VIDEO_URL", 8); put("FROM", 8); put("COOPERATION_PHOTOS_LIST", 9); put("INFO_TITLE", 8); }}, -1, Integer.MIN_VALUE));
  }
}
