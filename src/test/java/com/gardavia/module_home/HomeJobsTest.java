/*
 * Robolectric tests that drive the home module's screens against the Backend server whose URL
 * setUp puts in the base-URL property. Screens are started through RouteNavigator or built
 * directly. Test data is published with plain HTTP POSTs of Gson bodies, carrying the token of a
 * user signed in during setUp. Each screen is then started from the intent the app launched last
 * and searched by its visible text, with waitFor polling until the expected rows appear. Several
 * tests first build MainActivity only so its home tab fills the config and region caches that
 * later list screens read, and the session is cleared after each test.
 */
package com.gardavia.module_home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardavia.module_base.adapter.OpenedCityAdapter;
import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.home.FilterModel;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;
import com.gardavia.module_base.widget.dialog.CodeVerifyDialog;
import com.gardavia.module_home.ui.activity.MoreCommentActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopCapitalInfoActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopShopInfoActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopSkillInfoActivity;
import com.gardavia.module_home.ui.activity.PublishCommentActivity;
import com.gardavia.module_home.ui.activity.news.NewsListActivity;
import com.gardavia.module_home.ui.activity.search.SearchHistoryActivity;
import com.gardavia.module_home.ui.activity.shop.ShopDetailsActivity;
import com.gardavia.module_home.ui.activity.shop.ShopRentListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.cache.CfgDataCache;
import app.cache.RegionCache;
import app.cache.SearchHistoryCache;
import app.util.AppUtils;
import app.util.RouteNavigator;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.JobSupport.idle;
import static app.JobSupport.nextStarted;
import static app.JobSupport.toast;
import static app.JobSupport.waitFor;

/** The home part's jobs through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private String url;
    /**
     * Set only at the end of setUp. post sends it as the Authorization header whenever it is not
     * null, so the two setUp requests go without it and every later request carries it.
     */
    private String token;

    @After
    public void signOut() {
        UserSession.getInstance().clearLogin();
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets the Backend's URL and a saved city code before any screen starts. It then
        // signs in a fixed mobile over HTTP, using the code the Backend recorded for it.
        url = Backend.start();
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, url);
        AppUtils.INSTANCE.saveCityAdCode("510100");
        post("v2/usercenter/user/getVerifyCode", "{\"mobile\":\"13800000001\"}");
        String code = Backend.shared().codeSentTo("13800000001");
        token = post("v2/usercenter/user/mobileLogin", "{\"mobile\":\"13800000001\",\"verifyCode\":\"" + code + "\"}")
                .getAsJsonObject("result").get("access_token").getAsString();
    }

    /**
     * The shop list shows the published shops with their region names and views, its region filter leaves the
     * right one, its price filter the one in the range; a shop's detail shows it with the labels chosen by id, and counts as a view.
     */
    @Test
    public void shopsForRent() throws Exception {
        // The first shop gets a street, a type, labels and trades as numbers. Some of the detail
        // checks below expect the names looked up for these ids.
        JsonObject shop = shop("红星路临街旺铺", "8000", "120", "510104");
        shop.addProperty("streetId", 51010401);
        shop.addProperty("storeType", 101); // ids, as the shop form sends its options
        shop.add("labelIds", JsonParser.parseString("[111,112]"));
        shop.add("suitables", JsonParser.parseString("[121,122]"));
        // The storeId is kept for opening the detail. The second shop, in another region and with
        // a lower rent, is the one the filters below must drop.
        String first = publishId("v2/storeoffice/app/store/saveStore", shop.toString(), "storeId");
        publishShop("高新区社区底商", "5000", "60", "510107");
        // the home tab caches the option lists (the price filter's among them) before a list is opened from it
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        // Polls until the price options are cached, since the list's price filter is built from
        // them.
        waitFor(() -> CfgDataCache.getCfgDataList("cfg.filter.shop.rent") != null);
        RouteNavigator.openShopRental(null);
        ShopRentListActivity list = Robolectric.buildActivity(ShopRentListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(list, "红星路临街旺铺") != null && find(list, "高新区社区底商") != null);
        // Searches inside the first shop's row, found by its title, for its region text and a view
        // count of zero.
        assertNotNull(find(row(find(list, "红星路临街旺铺")), "锦江区热门商铺"));
        assertNotNull(find(row(find(list, "红星路临街旺铺")), "0人浏览"));
        // The price filter is opened and an option row is tapped by its text; the lower-rent shop
        // must then leave the shown list while the 8000 one stays.
        tap(list.findViewById(R.id.rl_filter_price));
        waitFor(() -> find(list, "8千以上") != null);
        tap(row(find(list, "8千以上")));
        waitFor(() -> find(list, "高新区社区底商") == null);
        assertNotNull(find(list, "红星路临街旺铺"));

        // Opening the detail counts as one view for this shop.
        RouteNavigator.openShopNewDetails(first, true);
        ShopDetailsActivity detail = Robolectric.buildActivity(ShopDetailsActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(detail, "红星路临街旺铺") != null);
        assertNotNull(find(detail, "120㎡"));
        assertNotNull(find(detail, "8000"));
        assertNotNull(find(detail, "客流大"));
        assertNotNull(find(detail, "临街商铺")); // its type, chosen by id
        // loadShopListPage(0) fetches the first page again for the list still open, so its row is
        // rebuilt from fresh data and must show one view.
        list.loadShopListPage(0);
        waitFor(() -> find(row(find(list, "红星路临街旺铺")), "1人浏览") != null);

        RouteNavigator.openShopRental(null);
        ShopRentListActivity regions = Robolectric.buildActivity(ShopRentListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(regions, "红星路临街旺铺") != null);
        // The region filter is set on a second list directly, not through its popup. It takes the
        // first region filter entry, an area model carrying the second shop's region id, and page
        // 1 before the reload; then only that shop may remain.
        regions.setSelectedFilterBean(app.info.PublishDataMapper.getRegionFilters().get(0));
        FilterModel region = new FilterModel();
        region.id = 510107L;
        regions.setSelectedAreaModel(region);
        regions.setPageIndex(1);
        regions.loadShopListPage(0);
        waitFor(() -> find(regions, "红星路临街旺铺") == null);
        assertNotNull(find(regions, "高新区社区底商"));
    }

    /** A search keeps its word in the local history and opens the list of the kind searched, showing the matches only. */
    @Test
    public void searchSavesHistoryAndOpensList() throws Exception {
        // Only one of the two shop titles contains the searched word, so the list must show that
        // shop and not the other.
        publishShop("驷马桥临街铺", "3000", "40", "510106");
        publishShop("双楠社区底商", "3500", "45", "510107");
        RouteNavigator.openSearchHistory("SEARCH_FROM_SHOP");
        SearchHistoryActivity search = Robolectric.buildActivity(SearchHistoryActivity.class, nextStarted()).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("驷马桥");
        search.findViewById(R.id.tv_search).performClick();
        // idle lets the click's queued work run, so the history row is written and the list
        // activity started before either is checked.
        idle();
        assertNotNull(SearchHistoryCache.findSearchHistoryByName("驷马桥"));
        Intent opened = nextStarted();
        assertEquals(ShopRentListActivity.class.getName(), opened.getComponent().getClassName());
        // The word reaches the list through the SEARCH_KEYWORD extra of the started intent.
        assertEquals("驷马桥", opened.getStringExtra("SEARCH_KEYWORD"));
        ShopRentListActivity list = Robolectric.buildActivity(ShopRentListActivity.class, opened).setup().get();
        waitFor(() -> find(list, "驷马桥临街铺") != null);
        assertNull(find(list, "双楠社区底商"));
    }

    /** A word searched again, from the history screen or from the home search, stays in the history. */
    @Test
    public void searchAgainKeepsHistory() throws Exception {
        // The same word is searched twice from the history screen. nextStarted consumes each list
        // intent, so the next round's next() reads the history screen's intent.
        for (int i = 0; i < 2; i++) {
            RouteNavigator.openSearchHistory("SEARCH_FROM_SHOP");
            SearchHistoryActivity search = next(SearchHistoryActivity.class);
            ((EditText) search.findViewById(R.id.et_search)).setText("春熙路");
            search.findViewById(R.id.tv_search).performClick();
            nextStarted();
        }
        app.JobSupport.forgetLoaded();
        // The word must still be found in the history after being searched twice.
        assertNotNull(SearchHistoryCache.findSearchHistoryByName("春熙路"));

        Activity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.et_search) != null);
        // The same again from the home search: each tap on the home search box opens
        // SearchNewActivity, whose current pager page holds its own search box and button.
        for (int i = 0; i < 2; i++) {
            tap(main.findViewById(R.id.et_search));
            Activity search = next(com.gardavia.module_home.ui.activity.search.SearchNewActivity.class);
            androidx.viewpager.widget.ViewPager pager = search.findViewById(R.id.mViewPager);
            // requireView fails unless the fragment returned by getItem already has its view
            // created.
            View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
            ((EditText) page.findViewById(R.id.et_search)).setText("玉林路");
            page.findViewById(R.id.tv_search).performClick();
            nextStarted();
        }
        app.JobSupport.forgetLoaded();
        assertNotNull(SearchHistoryCache.findSearchHistoryByName("玉林路"));
    }

    /** The home search opens the search of every kind, whose 我有商铺 tab lists the matching cooperation post only; a rent-seek search lists the matching posts only. */
    @Test
    public void homeAndRentSeekSearches() throws Exception {
        // For each of two words, one cooperation post and one rent-seek post are published, so
        // each search below has one match and one non-match of its own kind.
        for (String t : new String[] {"甜品", "烧烤"}) {
            publish("v2/business/app/business/insertBusiness", "{\"title\":\"合伙开" + t + "店\",\"infoType\":6,\"cooperationType\":1,\"source\":2,\"cityCode\":\"510100\"}");
            publish("v2/seekrent/app/seekRent/insertSeekRnet", "{\"title\":\"求租" + t + "铺\",\"source\":2,\"cityCode\":\"510100\"}");
        }
        Activity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.et_search) != null);
        tap(main.findViewById(R.id.et_search));
        Activity search = next(com.gardavia.module_home.ui.activity.search.SearchNewActivity.class);
        // The tab is tapped before the current pager page is read, so the search box used belongs
        // to that tab.
        tap(find(search, "我有商铺"));
        androidx.viewpager.widget.ViewPager pager = search.findViewById(R.id.mViewPager);
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
        ((EditText) page.findViewById(R.id.et_search)).setText("甜品");
        page.findViewById(R.id.tv_search).performClick();
        // The search from this tab must open CoopActivity, listing only the post that contains the
        // word.
        Activity coop = next(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class);
        waitFor(() -> find(coop, "合伙开甜品店") != null);
        assertNull(find(coop, "合伙开烧烤店"));

        // The search made from a history screen opened with SEARCH_FROM_COOP_RENT must open
        // RentListActivity.
        RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_RENT");
        Activity history = next(SearchHistoryActivity.class);
        ((EditText) history.findViewById(R.id.et_search)).setText("甜品");
        history.findViewById(R.id.tv_search).performClick();
        Activity rent = next(com.gardavia.module_home.ui.activity.rent.RentListActivity.class);
        waitFor(() -> find(rent, "求租甜品铺") != null);
        assertNull(find(rent, "求租烧烤铺"));

        // a search from CoopActivity's 我要投资 tab comes back to that tab
        RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_CAPITAL");
        Activity capital = next(SearchHistoryActivity.class);
        ((EditText) capital.findViewById(R.id.et_search)).setText("火锅");
        capital.findViewById(R.id.tv_search).performClick();
        // The INDEX extra must be 3; getIntExtra's default of 0 would show it missing.
        assertEquals(3, next(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class).getIntent().getIntExtra("INDEX", 0));
    }

    /** A comment posted on a cooperation post shows in that post's comment list. */
    @Test
    public void commentShowsInList() throws Exception {
        // The session gets the setUp token before the comment screen opens.
        UserSession.getInstance().saveLogin("u1", token);
        JsonObject coop = new JsonObject();
        coop.addProperty("title", "寻找火锅店合伙人");
        coop.addProperty("infoType", 6);
        coop.addProperty("cooperationType", 1);
        // The cooperation post's businessId is the id the comment is posted under and the id the
        // comment list is opened for.
        String id = post("v2/business/app/business/insertBusiness", coop.toString()).getAsJsonObject("result").get("businessId").getAsString();

        RouteNavigator.openPublishComment("FROM_SHOP", id, null, "寻找火锅店合伙人");
        PublishCommentActivity publish = Robolectric.buildActivity(PublishCommentActivity.class, nextStarted()).setup().get();
        ((EditText) publish.findViewById(R.id.et_comment_content)).setText("位置很好，有意向");
        publish.findViewById(R.id.tv_publish_comment).performClick();
        // Polls until any dialog has been shown after the publish tap.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);

        // The comment list is started with a hand-built intent carrying the same FROM value and
        // the post id.
        Intent more = new Intent(RuntimeEnvironment.getApplication(), MoreCommentActivity.class)
                .putExtra("FROM", "FROM_SHOP").putExtra("DETAILS_ID", id);
        MoreCommentActivity comments = Robolectric.buildActivity(MoreCommentActivity.class, more).setup().get();
        waitFor(() -> find(comments, "位置很好，有意向") != null);
        assertNotNull(find(row(find(comments, "位置很好，有意向")), "用户0001")); // its author's nickname
    }

    /** A comment posted takes its spinner away once the stand-in has answered. */
    @Test
    public void commentPostedEndsItsSpinner() throws Exception {
        // Same posting steps as commentShowsInList; here only the dialogs are checked.
        UserSession.getInstance().saveLogin("u1", token);
        String id = post("v2/business/app/business/insertBusiness", "{\"title\":\"寻找茶馆合伙人\",\"infoType\":6,\"cooperationType\":1}")
                .getAsJsonObject("result").get("businessId").getAsString();
        RouteNavigator.openPublishComment("FROM_SHOP", id, null, "寻找茶馆合伙人");
        PublishCommentActivity publish = Robolectric.buildActivity(PublishCommentActivity.class, nextStarted()).setup().get();
        ((EditText) publish.findViewById(R.id.et_comment_content)).setText("环境安静，有意向");
        publish.findViewById(R.id.tv_publish_comment).performClick();
        waitFor(() -> !spinner(ShadowDialog.getLatestDialog())); // the success dialog
        // Every dialog shown during the test must now be hidden or not a spinner, so a progress
        // dialog left showing beside the success dialog fails.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!d.isShowing() || !spinner(d));
        }
    }

    /**
     * A dialog counts as a spinner when the first child of its content frame is a ProgressBar.
     * null, which getLatestDialog gives before any dialog exists, is not one.
     */
    private static boolean spinner(android.app.Dialog d) {
        return d != null && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof android.widget.ProgressBar;
    }

    /**
     * The home tab lists what was published under its child tabs (shops first, malls second, offices last); its city
     * picker turned to the second city saves that city's code, and the lists reload for it.
     */
    @Test
    public void homeTabListsPublished() throws Exception {
        // Two shops, a mall and an office are published for the saved city, plus one shop under
        // another city code, which must appear only after the city is switched.
        publishShop("太古里转角旺铺", "9000", "80", "510104");
        publishShop("玉林路社区商铺", "4000", "50", "510107");
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"来福士购物中心\",\"infoType\":2,\"source\":2,\"cityCode\":\"510100\"}");
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"金融城写字楼\",\"infoType\":3,\"source\":2,\"cityCode\":\"510100\"}");
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"王府井临街旺铺\",\"infoType\":1,\"source\":2,\"cityCode\":\"110100\"}");
        UserSession.getInstance().saveLogin("u1", token);
        com.gardavia.plz.client.ui.MainActivity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
        waitFor(() -> find(main, "太古里转角旺铺") != null && find(main, "玉林路社区商铺") != null);
        // Child tab positions used here: 0 for shops, 1 for malls and 4 for offices. Each switch
        // waits for that tab's published title.
        androidx.viewpager.widget.ViewPager tabs = main.findViewById(com.gardavia.plz.client.R.id.mViewPager);
        tabs.setCurrentItem(1);
        waitFor(() -> find(main, "来福士购物中心") != null);
        tabs.setCurrentItem(4);
        waitFor(() -> find(main, "金融城写字楼") != null);
        tabs.setCurrentItem(0);
        // Opens the city picker. Its wheel is turned to index 1 through NumberPicker's internal
        // setter with notify true, so listeners see the change, and then the confirm text is
        // tapped.
        main.findViewById(R.id.relativeLayout_left).performClick();
        ReflectionHelpers.callInstanceMethod(wheel(main.getWindow().getDecorView()), "setValueInternal", // as a finger turns it
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        tapShown(main.getWindow().getDecorView(), "确定");
        // The shops must change over: the other city's shop shown and the first city's shop gone.
        // The saved city code must be the one that shop was published under.
        waitFor(() -> find(main, "王府井临街旺铺") != null && find(main, "太古里转角旺铺") == null);
        assertEquals("110100", AppUtils.INSTANCE.getCityAdCode());
    }

    /** A home child list that loaded its next page, shown again after another tab, starts over and lists each row once. */
    @Test
    public void homeListShownAgainListsRowsOnce() throws Exception {
        // Eleven malls, one more than the ten rows the first wait needs, so loading more must add
        // at least one row.
        for (int i = 0; i < 11; i++) {
            publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"东郊记忆商场" + i + "\",\"infoType\":2,\"source\":2,\"cityCode\":\"510100\"}");
        }
        com.gardavia.plz.client.ui.MainActivity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager tabs = main.findViewById(com.gardavia.plz.client.R.id.mViewPager);
        waitFor(() -> tabs.getAdapter() != null);
        // With smoothScroll false the tab switches without animation, so the fragment shows at
        // once.
        tabs.setCurrentItem(1, false);
        // The mall tab's fragment view gives the list adapter, whose data is read directly instead
        // of being searched on the screen.
        View malls = ((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) malls.findViewById(R.id.shop_rv)).getAdapter();
        waitFor(() -> rows.getData().size() >= 10);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) malls.findViewById(R.id.mChildRefreshLayout)).autoLoadMore();
        waitFor(() -> rows.getData().size() > 10);
        // The count after loading more is kept. Returning to the tab must change it, which shows
        // the list was reloaded rather than left as it was.
        int shown = rows.getData().size();
        tabs.setCurrentItem(0, false);
        tabs.setCurrentItem(1, false);
        waitFor(() -> rows.getData().size() != shown);
        java.util.Set<String> ids = new java.util.HashSet<>();
        // Every row id must be new to the set, so a row listed twice after the reload fails here.
        for (Object row : rows.getData()) assertTrue(ids.add(((com.gardavia.module_base.bean.home.MPlzListInfo) row).id));
    }

    /** The mall and office lists show the published mall and office. */
    @Test
    public void mallAndOfficeLists() throws Exception {
        // One mall and one office with a monthly rent are published; each list must show only its
        // own kind.
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"环球中心购物广场\",\"infoType\":2,\"source\":2,\"cityCode\":\"510100\"}");
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"天府软件园写字楼\",\"infoType\":3,\"source\":2,\"cityCode\":\"510100\",\"rentMonth\":\"26000\"}");
        RouteNavigator.openShopMall(null);
        Activity malls = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.mall.MallListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(malls, "环球中心购物广场") != null);
        assertNull(find(malls, "天府软件园写字楼"));
        RouteNavigator.openOfficeBuildingSearch(null);
        Activity offices = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.office.OfficeListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(offices, "天府软件园写字楼") != null);
        assertNotNull(find(row(find(offices, "天府软件园写字楼")), "2.6万/月")); // 26000 rounded up to two places, not 2.61
    }

    /** A mall open for recruiting shows 在招 in the mall list, also when its photo entry has no address. */
    @Test
    public void mallListShowsOpenMall() throws Exception {
        // The mall is published as recruiting, with a photo entry that has a media type and no
        // URL; its row must still render with its status text.
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"凯德广场招商中\",\"infoType\":2,\"source\":2,\"cityCode\":\"510100\",\"businessType\":1,\"urls\":[{\"mediaType\":1}]}");
        RouteNavigator.openShopMall(null);
        Activity malls = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.mall.MallListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(malls, "凯德广场招商中") != null);
        assertNotNull(find(row(find(malls, "凯德广场招商中")), "在招"));
    }

    /** The rent-seeking and franchise lists show the published post and brand. */
    @Test
    public void rentSeekAndFranchiseLists() throws Exception {
        publish("v2/seekrent/app/seekRent/insertSeekRnet", "{\"title\":\"求租春熙路餐饮铺\",\"source\":2,\"cityCode\":\"510100\",\"suitables\":[121],"
                + "\"countyModelList\":[{\"countyId\":510104,\"countyName\":\"锦江区\"}]}"); // the trades and districts as the form sends them
        publish("v2/brandchain/app/joinBrand/saveJoinBrand", "{\"title\":\"蜀味火锅加盟\",\"brandName\":\"蜀味火锅\",\"source\":2,\"cityCode\":\"510100\"}");
        // the home tab caches the city's regions before a list is opened from it
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        // Both lists read caches the home tab fills, the regions and the franchise industry
        // options, so the test waits for both before the lists open.
        waitFor(() -> !RegionCache.getRegions().isEmpty() && CfgDataCache.getCfgDataList("cfg.bz.join.industry") != null);
        RouteNavigator.openRentInformation(null);
        Activity rent = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.rent.RentListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(rent, "求租春熙路餐饮铺") != null);
        // The trade id sent must be shown as its name in the rent-seek row.
        assertNotNull(find(row(find(rent, "求租春熙路餐饮铺")), "餐饮美食"));
        RouteNavigator.openMerchantsJoin(null);
        Activity join = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.jojn.JoinListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(join, "蜀味火锅") != null);
    }

    /** A rent-seeking post with two trades shows both in the list. */
    @Test
    public void rentSeekListShowsTwoTrades() throws Exception {
        publish("v2/seekrent/app/seekRent/insertSeekRnet", "{\"title\":\"求租双流区临街铺\",\"source\":2,\"cityCode\":\"510100\",\"suitables\":[121,122]}");
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        waitFor(() -> !RegionCache.getRegions().isEmpty());
        RouteNavigator.openRentInformation(null);
        Activity rent = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.rent.RentListActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(rent, "求租双流区临街铺") != null);
        // With two trade ids sent, the row must show both names joined by a comma with no space.
        assertNotNull(find(row(find(rent, "求租双流区临街铺")), "餐饮美食,零售百货"));
    }

    /**
     * The map search counts the shops within its circle around the map centre (the located point), not one 2 km off;
     * the shop's window on the map opens the sheet of the shops found, and the sheet the shop's detail.
     */
    @Test
    public void mapRoomCountsShops() throws Exception {
        // a city of its own, so that the shops the other tests publish stay out of the count
        AppUtils.INSTANCE.saveCityAdCode("110100");
        // The located point is stored as latitude and longitude strings in preferences; the map
        // search centres on it.
        app.util.PreferenceHelper.getInstance().putString("Latitude", "39.9085");
        app.util.PreferenceHelper.getInstance().putString("Longitude", "116.3970");
        // The first shop lies 0.0002° north and 0.0005° east of the point, tens of metres away.
        // The second lies 0.018° north, about 2 km at roughly 111 km per degree of latitude. The
        // count must therefore be 1.
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"国贸临街旺铺\",\"address\":\"北京市朝阳区建国门外大街1号\",\"infoType\":1,\"source\":2,\"cityCode\":\"110100\",\"latitude\":39.9087,\"longitude\":116.3975}");
        publish("v2/storeoffice/app/store/saveStore", "{\"title\":\"鼓楼临街铺\",\"address\":\"北京市东城区鼓楼东大街\",\"infoType\":1,\"source\":2,\"cityCode\":\"110100\",\"latitude\":39.9265,\"longitude\":116.3975}");
        RouteNavigator.openMapRoom();
        Activity map = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.MapRoomActivity.class, nextStarted()).setup().get();
        waitFor(() -> "1".equals(((TextView) map.findViewById(R.id.roomNum)).getText().toString()));
        // The map button opens a dialog listing the shops found. Tapping the shop's title there
        // starts its detail, which must show both the title and the address.
        tap(map.findViewById(R.id.imgBt));
        tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "国贸临街旺铺");
        ShopDetailsActivity detail = next(ShopDetailsActivity.class);
        waitFor(() -> find(detail, "国贸临街旺铺") != null && find(detail, "建国门外大街1号") != null);
    }

    /** With location allowed, the home tab shows the city of the fix, which comes (as on a device) after the opened cities. */
    @Test
    public void homeTabShowsLocatedCity() throws Exception {
        // Location permissions are granted so the home tab may ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[][] fix = {{"latitude", "39.915"}, {"longitude", "116.404"}, {"province", "北京市"}, {"city", "北京市"}, {"district", "东城区"}};
        try {
            // Each field of the fix is set as a system property under one prefix. The finally
            // block clears them, so tests after this one start with none set.
            for (String[] f : fix) System.setProperty("baidu.location." + f[0], f[1]);
            // the location client is one for the process: an earlier test's screen may have left it started, its fix dropped
            new com.gardavia.module_base.service.LocationHelper(RuntimeEnvironment.getApplication()).stopLocation();
            Activity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
            // find matches by substring, so any shown text that contains this one counts, such as
            // a longer city name.
            waitFor(() -> find(main, "北京") != null);
        } finally {
            for (String[] f : fix) System.clearProperty("baidu.location." + f[0]);
        }
    }

    /** The opened cities come with no fix yet, and the home tab names the default city; a fix that found no city keeps it. */
    @Test
    public void homeTabDefaultCityWithoutFix() throws Exception {
        // Clearing the opened cities makes the wait below end only once the home tab has fetched
        // them again.
        UserSession.getInstance().setOpenedCities(null);
        new com.gardavia.module_base.service.LocationHelper(RuntimeEnvironment.getApplication()).stopLocation();
        com.gardavia.plz.client.ui.MainActivity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
        waitFor(() -> UserSession.getInstance().getOpenedCities() != null);
        TextView city = main.findViewById(R.id.city);
        // With no fix, the city label shows the default name.
        assertEquals("成都", city.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // startLocation is called on the HomeFragment directly once permissions are granted.
        // idleFor then advances the main looper's clock by 4 s, and after that the label must
        // still show the default.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.gardavia.plz.client.ui.fragment.HomeFragment) ((com.gardavia.plz.client.ui.fragment.HomeFragment) f).startLocation();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); // the fix, with no position (an error)
        assertEquals("成都", city.getText().toString());
    }

    /** The home clue form sends a code, the code dialog submits the clue; the good-news list (with the same form) and the customer stories open from the home tab. */
    @Test
    public void quickLead() throws Exception {
        Activity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.actvPhoneNum) != null);
        // leaveClue fills the phone box, taps submit, types the code the Backend recorded into the
        // code dialog and waits for the success toast. Afterwards the phone box must be empty.
        leaveClue(main, "13800000002");
        assertEquals("", ((EditText) main.findViewById(R.id.actvPhoneNum)).getText().toString());
        main.findViewById(R.id.clXiBaoMore).performClick();
        Activity glad = next(com.gardavia.module_home.ui.activity.news.GladNewsActivity.class);
        // The good-news screen must have loaded its list before its own clue form, the same one,
        // is filled in.
        waitFor(() -> find(glad, "恭喜王先生通过易店通急找服务2天找铺成功") != null);
        leaveClue(glad, "13800000003");
        main.findViewById(R.id.clKehuMore).performClick();
        Activity customers = next(com.gardavia.module_home.ui.activity.CustomerListActivity.class);
        waitFor(() -> find(customers, "客户故事") != null);
    }

    /** Each cooperation tab lists its post, whose row opens its detail; follow toggles; the shop post opens its photos, owner and report. */
    @Test
    public void cooperation() throws Exception {
        // Titles and detail classes are in cooperation-type order. Entry i is published with type
        // i + 1 and opened with openBusinessCooperation(i + 1, null), so its row must open
        // details.get(i).
        String[] titles = {"合伙开奶茶店", "寻找烘焙技师", "餐饮项目寻资金"};
        java.util.List<Class<? extends Activity>> details = java.util.List.of(CoopShopInfoActivity.class, CoopSkillInfoActivity.class, CoopCapitalInfoActivity.class);
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        // The report reasons are a cached option list, and they must be cached before the report
        // screen opens.
        waitFor(() -> CfgDataCache.getCfgDataList("cfg.bz.report") != null);
        UserSession.getInstance().saveLogin("u1", token);
        Activity shop = null;
        for (int i = 0; i < 3; i++) {
            String title = titles[i];
            String id = publishId("v2/business/app/business/insertBusiness", "{\"title\":\"" + title + "\",\"infoType\":6,\"cooperationType\":" + (i + 1)
                    + ",\"source\":2,\"cityCode\":\"510100\",\"urls\":[{\"url\":\"" + url + "files/a.png\",\"mediaType\":1}]}", "businessId");
            RouteNavigator.openBusinessCooperation(i + 1, null);
            Activity coop = next(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class);
            Activity detail = openRow(coop, title, details.get(i));
            // After follow is tapped, the Backend's isFollow for this post's id must return 1.
            tap(detail.findViewById(R.id.iv_right_toLeft));
            waitFor(() -> following(id));
            // Only the type 1 detail is kept, for the photo, owner and report checks after the
            // loop.
            if (i == 0) shop = detail;
        }
        tap(shop.findViewById(R.id.business_shopinfo_images));
        assertNotNull(find(next(com.gardavia.module_home.ui.activity.cooperation.CoopPhotosActivity.class), "商铺图片"));
        tap(shop.findViewById(R.id.ll_broke_user));
        Activity owner = next(com.gardavia.module_home.ui.activity.BrokerUserActivity.class);
        // The owner's name line must be shown and must not end in null, so the name itself has
        // loaded, not just the label.
        waitFor(() -> find(owner, "姓名：") != null && !find(owner, "姓名：").getText().toString().endsWith("null"));
        tap(shop.findViewById(R.id.dragReportView));
        Activity report = next(com.gardavia.module_home.ui.activity.ComplaintActivity.class);
        find(report, "信息虚假").performClick();
        ((EditText) report.findViewById(R.id.registered_phone)).setText("电话打不通");
        report.findViewById(R.id.tv_report_submit).performClick();
        waitFor(() -> "举报成功".equals(toast()));
        // The Backend's complaint list must then contain the reported post's title.
        assertTrue(post("v2/usercenter/app/complaint/queryUserComplaintInfoByPage", "{}").toString().contains("合伙开奶茶店"));
    }

    /** CoopActivity's tabs, named as the three kinds, switch between their lists, whose rows are drawn on the screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // the start command's screen
    public void cooperationTabsSwitchKinds() throws Exception {
        // Tab labels and titles follow the same type order, so tab i must show the post published
        // with type i + 1.
        String[] kinds = {"我有商铺", "我有技术", "我要投资"};
        String[] titles = {"合伙开面馆", "寻找面点师", "面馆项目寻资金"};
        for (int i = 0; i < 3; i++) {
            publish("v2/business/app/business/insertBusiness", "{\"title\":\"" + titles[i] + "\",\"infoType\":6,\"cooperationType\":" + (i + 1) + ",\"source\":2,\"cityCode\":\"510100\"}");
        }
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        waitFor(() -> !RegionCache.getRegions().isEmpty());
        RouteNavigator.openBusinessCooperation(1, null);
        Activity coop = next(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class);
        for (int i = 0; i < 3; i++) {
            String title = titles[i];
            // The tab is tapped on the parent of its text, the view that takes the tap.
            tap((View) find(coop, kinds[i]).getParent());
            waitFor(() -> find(coop, title) != null);
            View row = find(coop, title);
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            // The row is reached by climbing from its text to the RecyclerView's child. Its
            // visible part must be over 100 px high, which needs real layout at the fixed screen
            // size.
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(title, row.getGlobalVisibleRect(shown) && shown.height() > 100); // the row on screen, not a sliver under the filters
        }
    }

    /** Recreated (as on a rotation) after a switch to another tab, the list shows the tab it opens on, not both. */
    @Test
    public void cooperationTabsAfterRecreate() throws Exception {
        // One post for each of the first two types. After switching to the second tab and
        // recreating, only the first tab's post may be shown.
        publish("v2/business/app/business/insertBusiness", "{\"title\":\"合伙开火锅店\",\"infoType\":6,\"cooperationType\":1,\"source\":2,\"cityCode\":\"510100\"}");
        publish("v2/business/app/business/insertBusiness", "{\"title\":\"寻找火锅厨师\",\"infoType\":6,\"cooperationType\":2,\"source\":2,\"cityCode\":\"510100\"}");
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        waitFor(() -> !RegionCache.getRegions().isEmpty());
        RouteNavigator.openBusinessCooperation(1, null);
        org.robolectric.android.controller.ActivityController<com.gardavia.module_home.ui.activity.cooperation.CoopActivity> coop =
                Robolectric.buildActivity(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class, nextStarted()).setup();
        waitFor(() -> find(coop.get(), "合伙开火锅店") != null);
        tap((View) find(coop.get(), "我有技术").getParent());
        waitFor(() -> find(coop.get(), "寻找火锅厨师") != null);
        // recreate replaces the activity with a new instance built from saved state. coop.get()
        // then returns that new instance, so every check after this uses it.
        coop.recreate();
        waitFor(() -> find(coop.get(), "合伙开火锅店") != null);
        assertNull(find(coop.get(), "寻找火锅厨师"));
    }

    /** The cooperation list's region filter, tapped on its word, leaves the posts of the region picked. */
    @Test
    public void cooperationRegionFilter() throws Exception {
        // The shared start of both bodies; each call appends its title and region id and closes
        // the object.
        String post = "{\"infoType\":6,\"source\":2,\"cityCode\":\"510100\",\"cooperationType\":1,\"title\":";
        publish("v2/business/app/business/insertBusiness", post + "\"锦江合伙奶茶店\",\"regionId\":\"510104\"}");
        publish("v2/business/app/business/insertBusiness", post + "\"高新合伙奶茶店\",\"regionId\":\"510107\"}");
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        waitFor(() -> !RegionCache.getRegions().isEmpty());
        RouteNavigator.openBusinessCooperation(1, null);
        Activity coop = next(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class);
        waitFor(() -> find(coop, "高新合伙奶茶店") != null);
        // Opens the region filter by its word, then taps a region in the left list and the
        // whole-region option in the right list, as a finger would.
        tapShown(coop.getWindow().getDecorView(), "区域");
        tapShown(coop.findViewById(R.id.shop_areaLeftRv), "锦江区");
        tapShown(coop.findViewById(R.id.shop_areaRightRv), "不限");
        waitFor(() -> find(coop, "高新合伙奶茶店") == null && find(coop, "锦江合伙奶茶店") != null);
    }

    /** A mall (with its labels), office, rent-seek post and brand each open from their list row with the title shown, and follow toggles; the mall, office and brand open their sub-screens (the mall's adviser too). */
    @Test
    public void detailsFromListRows() throws Exception {
        String img = "[{\"url\":\"" + url + "files/a.png\",\"mediaType\":2}]"; // the photos, under the names the forms send them
        // The mall gets a shop number, two label ids and photos. Its detail must show the labels'
        // names and the shop count with its unit.
        String mall = publishId("v2/storeoffice/app/store/saveStore", "{\"title\":\"万象城购物中心\",\"infoType\":2,\"source\":2,\"cityCode\":\"510100\","
                + "\"propertyInfoModel\":{\"shopNumber\":\"320\"},\"labelIds\":[141,142],\"storeMediaModelList\":" + img + "}", "storeId");
        String office = publishId("v2/storeoffice/app/store/saveStore", "{\"title\":\"交子金融大厦\",\"officeName\":\"交子金融大厦\",\"infoType\":3,\"source\":2,\"cityCode\":\"510100\",\"latitude\":30.6,\"longitude\":104.1}", "storeId");
        String rent = publishId("v2/seekrent/app/seekRent/insertSeekRnet", "{\"title\":\"求租太古里奶茶铺\",\"source\":2,\"cityCode\":\"510100\",\"seekType\":1}", "seekRentId");
        String brand = publishId("v2/brandchain/app/joinBrand/saveJoinBrand", "{\"title\":\"川香冒菜加盟\",\"brandName\":\"川香冒菜\",\"source\":2,\"cityCode\":\"510100\",\"list\":" + img + "}", "brandId");
        Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup();
        waitFor(() -> !RegionCache.getRegions().isEmpty() && CfgDataCache.getCfgDataList("cfg.bz.join.industry") != null);
        UserSession.getInstance().saveLogin("u1", token);
        // An adviser news item and an adviser are created for the mall while signed in; the mall
        // detail's news list and adviser row show them.
        publish("v2/takelook/app/adviser/publishAdviserNews", "{\"storeId\":\"" + mall + "\",\"content\":\"五一招商优惠\"}");
        publish("v2/takelook/app/adviser/openBizAdviser", "{\"storeId\":\"" + mall + "\"}");

        RouteNavigator.openShopMall(null);
        Activity m = openRow(next(com.gardavia.module_home.ui.activity.mall.MallListActivity.class), "万象城购物中心", com.gardavia.module_home.ui.activity.mall.MallDetailsActivity.class);
        waitFor(() -> find(m.findViewById(R.id.labelViews), "核心商圈") != null && find(m.findViewById(R.id.labelViews), "地铁沿线") != null); // its labels, chosen by id
        tap(m.findViewById(R.id.iv_mall_coll));
        waitFor(() -> following(mall));
        tap(m.findViewById(R.id.fl_mall_details));
        Activity more = next(com.gardavia.module_home.ui.activity.mall.MallMoreDetailsActivity.class);
        waitFor(() -> find(more, "万象城购物中心") != null && find(more, "320家") != null);
        tap(m.findViewById(R.id.tv_news_more));
        Activity news = next(com.gardavia.module_home.ui.activity.mall.MoreNewsActivity.class);
        waitFor(() -> find(news, "五一招商优惠") != null);
        // The adviser row is opened from the mall detail by the nickname it shows.
        openRow(m, "用户0001", com.gardavia.module_home.ui.activity.mall.CounselorUserActivity.class);

        RouteNavigator.openOfficeBuildingSearch(null);
        Activity o = openRow(next(com.gardavia.module_home.ui.activity.office.OfficeListActivity.class), "交子金融大厦", com.gardavia.module_home.ui.activity.office.OfficeDetailsActivity.class);
        tap(o.findViewById(R.id.iv_follow));
        waitFor(() -> following(office));
        // Tapping the office address opens the surroundings screen, which must show its heading
        // text and one category.
        tap(o.findViewById(R.id.tvOfficeAddress));
        Activity around = next(com.gardavia.module_home.ui.activity.AroundMallActivity.class);
        waitFor(() -> find(around, "周边配套") != null && find(around, "学校") != null);

        RouteNavigator.openRentInformation(null);
        Activity r = openRow(next(com.gardavia.module_home.ui.activity.rent.RentListActivity.class), "求租太古里奶茶铺", com.gardavia.module_home.ui.activity.rent.RentDetailsActivity.class);
        tap(r.findViewById(R.id.iv_mall_coll));
        waitFor(() -> following(rent));

        RouteNavigator.openMerchantsJoin(null);
        Activity j = openRow(next(com.gardavia.module_home.ui.activity.jojn.JoinListActivity.class), "川香冒菜", com.gardavia.module_home.ui.activity.jojn.JoinDetailsActivity.class);
        tap(j.findViewById(R.id.ll_collection));
        // For the brand, the detail must also show the followed text, besides the Backend's
        // answer.
        waitFor(() -> following(brand) && find(j, "已关注") != null);
        tap(j.findViewById(R.id.branddetails_RelativeLayout));
        assertNotNull(find(next(com.gardavia.module_home.ui.activity.jojn.BrandPicturesActivity.class), "品牌图片"));
    }

    /** A signed-in user who taps call on an office, rent-seek post or brand whose detail did not load stays on the screen. */
    @Test
    public void callBeforeDetailLoadsStaysOnScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        UserSession.getInstance().saveLogin("u1", token);
        // Each detail is opened for an id that no publish here returned, so there is nothing
        // loaded when call is tapped.
        RouteNavigator.openOfficeDetails("999999", true);
        Activity office = next(com.gardavia.module_home.ui.activity.office.OfficeDetailsActivity.class);
        tap(office.findViewById(R.id.bottom_app_phone));
        RouteNavigator.openRentingDetails("999999", 1, true);
        Activity rent = next(com.gardavia.module_home.ui.activity.rent.RentDetailsActivity.class);
        tap(rent.findViewById(R.id.bottom_app_phone));
        RouteNavigator.openMerchantsJoinDetails("999999", "川香冒菜", true);
        Activity join = next(com.gardavia.module_home.ui.activity.jojn.JoinDetailsActivity.class);
        tap(join.findViewById(R.id.bottom_app_phone));
        // After the queued work runs, none of the three activities may be finishing.
        idle();
        assertTrue(!office.isFinishing() && !rent.isFinishing() && !join.isFinishing());
    }

    /** The rent-seek list's publish dialog opens the office form to add a post, as its shop entry does. */
    @Test
    public void rentSeekPublishOfficeAdds() throws Exception {
        UserSession.getInstance().saveLogin("u1", token);
        RouteNavigator.openRentInformation(null);
        Activity rent = next(com.gardavia.module_home.ui.activity.rent.RentListActivity.class);
        // The publish button opens a dialog. Its office option must start
        // RentOfficeBasicV2Activity with FROM set to ADD.
        tap(rent.findViewById(R.id.tv_publish));
        tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "写字楼");
        Intent opened = nextStarted();
        assertEquals(com.gardavia.module_release.ui.activity.rent.RentOfficeBasicV2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ADD", opened.getStringExtra("FROM"));
    }

    /** News: the news list shows the news the backend holds, and a row opens its detail. */
    @Test
    public void newsList() throws Exception {
        // The news screen is built directly with no intent and must list a news item the Backend
        // already holds. openRow opens that item, and the detail must show its heading.
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        Activity detail = openRow(news, "春熙路商铺转让成功", com.gardavia.module_home.ui.activity.news.NewsDetailActivity.class);
        assertNotNull(find(detail, "资讯详情"));
    }

    /** The opened-city list, made for a screen: a chosen city's row shows the theme colour, and a tap on a row flips its choice. */
    @Test
    public void openedCityRowsShowAndFlipTheChoice() {
        // A bare Activity supplies the context, theme and parent for the adapter's row, with no
        // other screen involved.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        OpenedCity city = new OpenedCity();
        city.name = "成都市";
        city.isChoosed = true;
        OpenedCityAdapter adapter = new OpenedCityAdapter(screen);
        adapter.setItems(Arrays.asList(city));
        OpenedCityAdapter.FilterViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("成都市", row.getNameView().getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.baseColor), row.getNameView().getCurrentTextColor());
        // The click flips the city's choice. Binding the same row again must show the unchosen
        // colour.
        row.itemView.performClick();
        adapter.onBindViewHolder(row, 0);
        assertEquals(ContextCompat.getColor(screen, R.color.black), row.getNameView().getCurrentTextColor());
    }

    /** The cooperation list opens, on its 我有商铺 and 我要投资 tabs, before the city's regions are cached. */
    @Test
    public void cooperationOpensWithoutRegions() throws Exception {
        // All cached regions are deleted from the database before CoopActivity opens, and the
        // investment tab must still load its content.
        app.cache.DbManager.getInstance().getDaoSession().getRegionInfoDao().deleteAll();
        RouteNavigator.openBusinessCooperation(1, null);
        Activity coop = next(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class);
        tap((View) find(coop, "我要投资").getParent());
        waitFor(() -> find(coop, "资金") != null);
    }

    /** The cooperation, rent-seek and franchise lists load every page of a search with three pages, each row once. */
    @Test
    public void listsLoadEveryPage() throws Exception {
        // Each of the five lists gets 21 posts with a title prefix of its own, used as the search
        // word. 21 is one more than two pages of ten rows.
        for (int i = 0; i < 21; i++) {
            for (int k = 1; k <= 3; k++) {
                publish("v2/business/app/business/insertBusiness", "{\"title\":\"翻页合作" + k + "号" + i + "\",\"infoType\":6,\"cooperationType\":" + k + ",\"source\":2,\"cityCode\":\"510100\"}");
            }
            publish("v2/seekrent/app/seekRent/insertSeekRnet", "{\"title\":\"翻页求租" + i + "\",\"source\":2,\"cityCode\":\"510100\"}");
            publish("v2/brandchain/app/joinBrand/saveJoinBrand", "{\"title\":\"翻页加盟" + i + "\",\"brandName\":\"翻页加盟" + i + "\",\"source\":2,\"cityCode\":\"510100\"}");
        }
        for (int k = 1; k <= 3; k++) {
            // Each list is opened with the prefix as its keyword, so only that kind's 21 posts
            // match.
            RouteNavigator.openBusinessCooperation(k, "翻页合作" + k + "号");
            loadsAllPages(next(com.gardavia.module_home.ui.activity.cooperation.CoopActivity.class), 21);
        }
        RouteNavigator.openRentInformation("翻页求租");
        loadsAllPages(next(com.gardavia.module_home.ui.activity.rent.RentListActivity.class), 21);
        RouteNavigator.openMerchantsJoin("翻页加盟");
        loadsAllPages(next(com.gardavia.module_home.ui.activity.jojn.JoinListActivity.class), 21);
    }

    /** The quick transfer form sends the answer picked for 是否同意转让 with the rest. */
    @Test
    public void quickTransferSendsTurnAnswer() throws Exception {
        UserSession.getInstance().saveLogin("u1", token);
        // The form is built directly. The choices normally made in popups and pickers are set on
        // its fields by reflection, the text fields are filled, and then the transfer answer is
        // picked.
        Activity form = Robolectric.buildActivity(com.gardavia.module_home.ui.activity.QuickTransferActivity.class).setup().get();
        com.gardavia.module_base.bean.RegionInfo region = new com.gardavia.module_base.bean.RegionInfo();
        region.id = 510104;
        com.gardavia.module_base.bean.config.CfgData trade = new com.gardavia.module_base.bean.config.CfgData();
        trade.id = 121;
        ReflectionHelpers.setField(form, "selectedProvince", region); // the region and trade popups' and the payment pickers' choices
        ReflectionHelpers.setField(form, "selectedList", new java.util.ArrayList<>(java.util.List.of(trade)));
        ReflectionHelpers.setField(form, "paymentOne", "1");
        ReflectionHelpers.setField(form, "paymentTwo", "3");
        ((TextView) form.findViewById(R.id.tv_address_details)).setText("春熙路");
        ((EditText) form.findViewById(R.id.et_shop_area)).setText("80");
        ((EditText) form.findViewById(R.id.et_shop_rent)).setText("6000");
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13900330301");
        tap(form.findViewById(R.id.ll_is_turn));
        tapShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the picker as it opens must show the agreeing answer, which must be sent as
        // "1".
        assertEquals("同意", ((TextView) form.findViewById(R.id.tv_is_turn)).getText().toString());
        tap(form.findViewById(R.id.btn_transfer_submit));
        // Polls until the screen closes after submit.
        waitFor(form::isFinishing);
        JsonObject sent = null;
        // Scans the agent store page for the row whose phone contains the typed number; if several
        // match, the last one is used.
        for (com.google.gson.JsonElement row : post("v2/storeoffice/app/store/agent/storePage", "{}").getAsJsonObject("result").getAsJsonArray("rows")) {
            if (String.valueOf(row.getAsJsonObject().get("phone")).contains("13900330301")) sent = row.getAsJsonObject();
        }
        assertEquals("1", sent.get("isTurn").getAsString());
    }

    // ---- helpers ----

    /** Loads the shown list's next pages as a finger at its end does, until it holds all n rows, each once. */
    private static void loadsAllPages(Activity a, int n) {
        // shown searches depth first for the first visible view of the class, so with several
        // lists on the screen the one on the visible tab is used.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = shown(a.getWindow().getDecorView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                shown(refresh, androidx.recyclerview.widget.RecyclerView.class).getAdapter();
        waitFor(() -> rows.getData().size() >= 10);
        // Each poll asks for one more page and then checks the count, so load-more repeats until
        // all n rows are present or waitFor gives up.
        waitFor(() -> {
            refresh.autoLoadMore();
            return rows.getData().size() >= n;
        });
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Object row : rows.getData()) assertTrue(ids.add(((com.gardavia.module_base.bean.home.MPlzListInfo) row).id));
        // The number of distinct ids must equal n, so the list holds exactly the n rows and none
        // of them twice.
        assertEquals(n, ids.size());
    }

    /** The first shown view of that class within v. */
    private static <T extends View> T shown(View v, Class<T> c) {
        // Depth first, a parent before its children. Children of a hidden group are still visited,
        // but they fail isShown themselves.
        if (c.isInstance(v) && v.isShown()) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = shown(((ViewGroup) v).getChildAt(i), c);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row showing the text, and starts the detail it opens, once that shows the text. */
    private static Activity openRow(Activity list, String text, Class<? extends Activity> detail) throws Exception {
        // Waits for the text, taps the whole row that holds it, then starts the launched activity
        // and waits until it too shows the text. The text must therefore appear in both screens.
        waitFor(() -> find(list, text) != null);
        tap(row(find(list, text)));
        Activity a = next(detail);
        waitFor(() -> find(a, text) != null);
        return a;
    }

    /** The clue form: the phone gets a code, typed into the code dialog, and the clue is taken. */
    private static void leaveClue(Activity a, String phone) throws Exception {
        ((EditText) a.findViewById(R.id.actvPhoneNum)).setText(phone);
        a.findViewById(R.id.actvRent).performClick();
        // Waits until the latest dialog is the code dialog and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CodeVerifyDialog && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup boxes = ShadowDialog.getLatestDialog().findViewById(R.id.dcvCode);
        String code = Backend.shared().codeSentTo(phone);
        // Fills one digit per box: child i of the code view gets character i of the code. No
        // button is tapped; the wait below relies on the filled code alone leading to the success
        // toast and the dialog closing.
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        waitFor(() -> "提交成功".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the activity the app started last, which must be of the given class. */
    private static <T extends Activity> T next(Class<T> c) {
        Intent opened = nextStarted();
        // The started intent must name the class; the activity is then built from that intent and
        // run through setup.
        assertEquals(c.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(c, opened).setup().get();
    }

    /** Taps the shown text where a finger would: on the nearest view around it that takes taps. */
    private static void tapShown(View root, String text) throws Exception {
        // Waits for the text, then climbs from it to the first clickable ancestor, since the text
        // view itself need not take the click.
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The shown wheel (a picker's column). */
    private static android.widget.NumberPicker wheel(View v) {
        // Same depth-first search as shown, here for a visible NumberPicker.
        if (v instanceof android.widget.NumberPicker && v.isShown()) return (android.widget.NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A tap past the app's repeat-tap guard. */
    private static void tap(View v) throws Exception {
        // The guard reads a static lastClickTime in ViewUtils. Setting it to 0 makes each tap
        // count as long after the last one, so taps in quick succession are not dropped.
        java.lang.reflect.Field last = app.util.ViewUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        v.performClick();
    }

    private boolean following(String id) {
        try {
            // Asks the Backend whether the signed-in user follows the id, and treats a result of
            // "1" as followed. Checked exceptions are rethrown unchecked so the method can be used
            // inside waitFor lambdas.
            return "1".equals(post("v2/usercenter/app/follow/isFollow", "{\"infoId\":\"" + id + "\"}").get("result").getAsString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String publishId(String path, String json, String idName) throws Exception {
        // The id is read from the response's result under the given name, which differs by kind;
        // the calls here use storeId, businessId, seekRentId and brandId.
        return post(path, json).getAsJsonObject("result").get(idName).getAsString();
    }

    private String publishShop(String title, String rent, String area, String regionId) throws Exception {
        return post("v2/storeoffice/app/store/saveStore", shop(title, rent, area, regionId).toString()).getAsJsonObject("result").get("storeId").getAsString();
    }

    /**
     * Builds the body of a shop in the setUp city with kind 1 and source 2, as the other published
     * bodies use. The address is a fixed prefix followed by the title.
     */
    private static JsonObject shop(String title, String rent, String area, String regionId) {
        JsonObject shop = new JsonObject();
        shop.addProperty("title", title);
        shop.addProperty("rentMonth", rent);
        shop.addProperty("area", area);
        shop.addProperty("regionId", regionId);
        shop.addProperty("cityCode", "510100");
        shop.addProperty("infoType", 1);
        shop.addProperty("source", 2);
        shop.addProperty("floor", "1");
        shop.addProperty("address", "成都市" + title);
        return shop;
    }

    /** The list row that shows this view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // Climbs until the parent is a RecyclerView, so the view returned is the row item itself,
        // the view that takes the list's clicks.
        return v;
    }

    private void publish(String path, String json) throws Exception {
        // A publish must answer with status "1", so a failed publish fails the test here rather
        // than later in a screen wait.
        assertEquals("1", post(path, json).get("status").getAsString());
    }

    private JsonObject post(String path, String json) throws Exception {
        // Each request is a JSON POST to the Backend URL plus the path, and the whole response
        // body is parsed as one JSON object. getInputStream throws for an HTTP error status, so
        // such an answer fails the calling test.
        HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    private static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // Matches a shown TextView whose text contains the given text, so a longer text that
        // contains it also matches. The first match found depth first is returned.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
