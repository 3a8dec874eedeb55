package com.gardavia.module_release;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardavia.module_base.aliyunoss.OSSUrlBuilder;
import androidx.core.content.ContextCompat;

import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.model.JoinInfo;
import com.gardavia.module_base.bean.release.JoinPhoto;
import com.gardavia.module_base.bean.release.PromotionInfo;
import com.gardavia.module_base.bean.release.PubCapitalInfo;
import com.gardavia.module_base.bean.release.PublishMallInfo;
import com.gardavia.module_base.bean.release.PublishMallPhoto;
import com.gardavia.module_base.bean.release.PublishOfficeInfo;
import com.gardavia.module_base.bean.release.PublishUrl;
import com.gardavia.module_base.bean.release.PublishPhoto;
import com.gardavia.module_base.bean.release.PublisherInfo;
import com.gardavia.module_base.bean.v2.CountyMode;
import com.gardavia.module_base.bean.v2.RentSeekInfo;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;
import com.gardavia.module_release.adapter.ShopMallLabelsAdapter;
import com.gardavia.module_release.ui.activity.LicenseActivity;
import com.gardavia.module_release.ui.activity.PromotionPaymentActivity;
import com.gardavia.module_release.ui.activity.SearchAddressActivity;
import com.gardavia.module_release.ui.activity.shop.PublishVideoActivity;
import com.gardavia.module_release.ui.activity.shop.ShopBasicV2Activity;
import com.gardavia.module_release.ui.activity.PublishMealBuyActivity;
import com.gardavia.module_release.ui.activity.PublishPhotoActivity;
import com.gardavia.module_release.ui.activity.rent.RentShopBasicV2Activity;
import com.gardavia.module_release.ui.activity.shop.ShopBasicV1Activity;
import com.gardavia.module_release.ui.activity.PublishStatusActivity;
import com.gardavia.module_release.ui.activity.cooperation.PublishCoopCaptialActivity;
import com.gardavia.module_release.ui.activity.cooperation.shop.CoopShopPhotosActivity;
import com.gardavia.module_release.ui.activity.cooperation.shop.RealNameAuthActivity;
import com.gardavia.module_release.ui.activity.cooperation.shop.VideoAuthActivity;
import com.gardavia.module_release.ui.activity.cooperation.skill.CoopSkillBasicV2Activity;
import com.gardavia.module_release.ui.activity.cooperation.skill.SkillPhotosActivity;
import com.gardavia.module_release.ui.activity.cooperation.skill.SkillPromotionActivity;
import com.gardavia.module_release.ui.activity.join.JoinPhotosNewActivity;
import com.gardavia.module_release.ui.activity.join.PublishJoinActivity;
import com.gardavia.module_release.ui.activity.mall.MallPhotoNewActivity;
import com.gardavia.module_release.ui.activity.mall.MallVideoActivity;
import com.gardavia.module_release.ui.activity.mall.PublishMallActivity;
import com.gardavia.module_release.ui.activity.office.OfficePhotosActivity;
import com.gardavia.module_release.ui.activity.office.PublishOfficeActivity;
import com.gardavia.module_release.ui.activity.rent.RentProRecommendActivity;
import com.gardavia.module_release.ui.activity.rent.RentPromotionActivity;
import com.gardavia.module_release.ui.activity.shop.PublishShopActivity;
import com.gardavia.plz.client.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.util.AppUtils;
import app.util.RouteNavigator;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.JobSupport.idle;
import static app.JobSupport.toast;
import static app.JobSupport.waitFor;

/** The publishing jobs through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishJobsTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        base = Backend.start();
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, base);
        tidy();
        // the location stand-in's fix (the address search starts the location service, which every listener hears)
        String[][] fix = {{"latitude", "30.657"}, {"longitude", "104.08"}, {"province", "四川省"}, {"city", "成都市"}, {"district", "锦江区"}};
        for (String[] f : fix) System.setProperty("baidu.location." + f[0], f[1]);
    }

    /** Static state the next test would see: the signed-in session, the location fix, and the fast-click guard's last click time (a click made last drops the next test's first one). */
    @After
    public void tidy() throws Exception {
        UserSession.getInstance().clearLogin();
        for (String f : new String[] {"latitude", "longitude", "province", "city", "district"}) System.clearProperty("baidu.location." + f);
        java.lang.reflect.Field last = app.util.ViewUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** With no area, the day rent sent with a listing is its month rent over 30 days, as are the per-㎡ rents shown. */
    @Test
    public void dayRentWithoutAreaIsTheMonthOver30() {
        assertEquals("100", AppUtils.INSTANCE.formatDailyRentPerArea("3000", ""));
        assertEquals("100元", AppUtils.INSTANCE.formatRentPerAreaWithUnit("3000", ""));
        assertEquals("100.00", AppUtils.INSTANCE.divideByArea("3000", ""));
    }

    /** A photo's upload name is the file's full 32-digit MD5, leading zeros kept. */
    @Test
    public void photoNameIsTheFullMd5() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.writeString(photo.toPath(), "shop441");
        assertEquals("dir/000ab271207ebd2cf52a9a5016e6cbaf.png", OSSUrlBuilder.buildImageUrl(photo.getPath(), "dir/"));
    }

    /**
     * A shop for rent from the Publish tab through its screens: basic info (region, an address the map search finds, the pickers) kept as a
     * draft that a reopened form shows, photos, licence and video uploaded to the stand-in; the status screen reports it; the
     * stand-in lists it; an edit of its rent is kept.
     */
    @Test
    public void publishShopThenEditItsRent() throws Exception {
        signIn("13911110001");
        PublishShopActivity shop = (PublishShopActivity) fromPublishTab(0, -1);
        tapRow(shop, R.id.publisher_shoprent_Required, 0);
        ShopBasicV1Activity v1 = start(ShopBasicV1Activity.class);
        place(v1);
        ((TextView) v1.findViewById(R.id.etTitle)).setText("盐市口转角临街商铺");
        ((TextView) v1.findViewById(R.id.etArea)).setText("120");
        ((TextView) v1.findViewById(R.id.etFloor)).setText("1");
        pick(v1, R.id.tvType);
        pick(v1, R.id.tvOpened);
        pick(v1, R.id.tvSaleType);
        v1.findViewById(R.id.tvAreaWHeightAreaH).performClick();
        View sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int[] f : new int[][] {{R.id.etAreaW, 6}, {R.id.etHeight, 4}, {R.id.etAreaH, 20}}) ((TextView) sizes.findViewById(f[0])).setText("" + f[1]);
        sizes.findViewById(R.id.tvConfirm).performClick();
        tap(v1, R.id.tvPublish);
        Activity v2 = start(ShopBasicV2Activity.class);
        ((TextView) v2.findViewById(R.id.etRent)).setText("8000");
        pick(v2, R.id.tvRentFreeTerm);
        pick(v2, R.id.tvPayMode);
        pick(v2, R.id.tvIsTransferFee);
        ((TextView) v2.findViewById(R.id.etTransferFee)).setText("50000");
        popupChoice(v2, R.id.tvIndustry, R.id.rvShowRecycler, R.id.tvSubmit);
        popupChoice(v2, R.id.tvMatching, R.id.rvShowRecycler, R.id.tvSubmit);
        popupChoice(v2, R.id.tvLabel, R.id.rvLabelRecycler, R.id.tvSubmit);
        ((TextView) v2.findViewById(R.id.etDesc)).setText("临街铺面，人流量大，适合餐饮零售，水电齐全，可随时进场。");
        tap(v2, R.id.tvPublish);
        ShopBasicV1Activity reopened = Robolectric.buildActivity(ShopBasicV1Activity.class).setup().get();
        assertEquals("锦江区-春熙路街道-春熙路", ((TextView) reopened.findViewById(R.id.tvAddress)).getText().toString());

        tapRow(shop, R.id.publisher_shoprent_Required, 1);
        PublishPhotoActivity photo = start(PublishPhotoActivity.class);
        item(photo.getWindow().getDecorView(), R.id.mCoverImagesRv, 0).performClick();
        answerPicker(photo, R.id.tv_camera, "cover.jpg");
        upload(photo, R.id.mImagesListRv, R.id.tv_camera, R.id.officephoto_save, "a.jpg", "b.jpg", "c.jpg");
        tapRow(shop, R.id.publisher_shoprent_Points, 0);
        upload(start(LicenseActivity.class), R.id.shop_license_recyclerView, R.id.tv_album, R.id.shop_license_save, "licence.jpg");
        tapRow(shop, R.id.publisher_shoprent_Points, 1);
        upload(start(PublishVideoActivity.class), R.id.shop_video_video, R.id.tv_album, R.id.shop_video_save, "shop.mp4");

        JsonObject listed = publishAndFind(shop, R.id.publisher_shoprent_release, "title", "盐市口转角临街商铺");
        assertEquals("8000", listed.get("rentMonth").getAsString());
        assertEquals("120", listed.get("area").getAsString());
        assertEquals(3, listed.getAsJsonArray("storeMediaModelList").size());
        assertTrue(Arrays.asList("a.jpg", "b.jpg", "c.jpg").contains(fetch(listed.getAsJsonArray("storeMediaModelList").get(0).getAsJsonObject().get("url").getAsString())));
        assertNotNull(fetch(listed.get("storeVideo").getAsString()));

        RouteNavigator.openPublisherShopRent("EDIT", listed.get("storeId").getAsString());
        PublishShopActivity edit = start(PublishShopActivity.class);
        waitFor(() -> findText(edit.getWindow().getDecorView(), "已添加") != null);
        LiveEventBus.get("Post_PublisherInfo").post(shopInfo("盐市口转角临街商铺", "9500"));
        tap(edit, R.id.publisher_shoprent_release);
        startWhenOpened(PublishStatusActivity.class);
        assertEquals("9500", firstListed("title", "盐市口转角临街商铺").get("rentMonth").getAsString());
    }

    /** A second shop published from the same form after the first is stored with its own photos. */
    @Test
    public void secondShopKeepsItsPhotos() throws Exception {
        signIn("13911110030");
        Activity shop = fromPublishTab(0, -1);
        for (String title : new String[] {"府青路社区商铺", "建设路临街商铺"}) {
            LiveEventBus.get("Post_PublisherInfo").post(shopInfo(title, "6000"));
            LiveEventBus.get("PUBLISH_SHOP_PHOTOS").post(photos());
            assertEquals(2, publishAndFind(shop, R.id.publisher_shoprent_release, "title", title).getAsJsonArray("storeMediaModelList").size());
        }
    }

    /** A cooperation shop's promotion screen opens the shop's own detail. */
    @Test
    public void coopShopPromotionOpensItsDetail() throws Exception {
        signIn("13911110031");
        String id = JsonParser.parseString(post("v2/business/app/business/insertBusiness", "{\"title\":\"驷马桥火锅店寻求合伙\",\"infoType\":6,\"cooperationType\":1,\"source\":2,\"cityCode\":\"510100\"}"))
                .getAsJsonObject().getAsJsonObject("result").get("businessId").getAsString();
        RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_COOP_SHOP", id);
        Activity promotion = start(com.gardavia.module_release.ui.activity.shop.PromotionActivity.class);
        tap(promotion, R.id.tv_allInfo);
        Activity detail = start(com.gardavia.module_home.ui.activity.cooperation.CoopShopInfoActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "驷马桥火锅店寻求合伙") != null);
    }

    /** The rent-seek top and recommend promotions each sell their own goods; recommend goes to payment, and paying ends unpaid. */
    @Test
    public void promotionPaymentEndsUnpaid() throws Exception {
        signIn("13911110002");
        PromotionInfo info = new PromotionInfo();
        info.id = "77";
        info.title = "求租春熙路商铺";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RentProRecommendActivity.class)
                .putExtra("PUBLISHER_FROM", "PUBLISHER_FROM_RENT_SHOP").putExtra("PROMOTION_INFO", info);
        Activity top = Robolectric.buildActivity(com.gardavia.module_release.ui.activity.rent.RentProTopActivity.class, new Intent(open)
                .setClass(RuntimeEnvironment.getApplication(), com.gardavia.module_release.ui.activity.rent.RentProTopActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView topGoods = top.findViewById(R.id.mPromoTopGoodsRv);
        waitFor(() -> topGoods.getChildCount() > 0);
        topGoods.getChildAt(0).findViewById(R.id.ll_item_layout).performClick();
        assertEquals("70元/日", ((TextView) top.findViewById(R.id.tv_pro_money)).getText().toString()); // 置顶7天
        RentProRecommendActivity recommend = Robolectric.buildActivity(RentProRecommendActivity.class, open).setup().get();
        androidx.recyclerview.widget.RecyclerView goods = recommend.findViewById(R.id.duration_recyclerView);
        waitFor(() -> goods.getChildCount() > 0);
        ((View) goods.getChildAt(0).findViewById(R.id.tv_rec_name).getParent()).performClick(); // the row the duration's words stand in
        assertEquals("¥50", ((TextView) recommend.findViewById(R.id.tv_select_price)).getText().toString()); // 推荐7天
        recommend.findViewById(R.id.tv_recommend_pay).performClick();
        PromotionPaymentActivity pay = startWhenOpened(PromotionPaymentActivity.class);
        waitFor(() -> findText(pay.getWindow().getDecorView(), "余额：¥0") != null); // the balance line, in the app's words
        ((View) findText(pay.getWindow().getDecorView(), "支付宝").getParent()).performClick();
        pay.findViewById(R.id.tv_payment).performClick();
        waitFor(() -> toast() != null && toast().contains("支付"));
        assertEquals("支付未完成：本服务不收款", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The brand form's photo screen lays out its three grids (logo, products, stores); photos picked in each are uploaded and the form counts them added. */
    @Test
    public void brandPhotosFromTheirScreen() throws Exception {
        signIn("13911110008");
        Activity form = fromPublishTab(4, -1);
        tapRow(form, R.id.recyclerview_required, 1);
        Activity photos = start(com.gardavia.module_release.ui.activity.join.JoinPhotosNewActivity.class);
        android.view.ViewGroup pager = photos.findViewById(R.id.mJoinViewPager);
        waitFor(() -> pager.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            android.view.ViewGroup grid = pager.getChildAt(i).findViewById(R.id.join_recyclerView);
            assertTrue(grid.getHeight() > 0 && grid.getChildCount() > 0);
            grid.getChildAt(0).performClick();
            answerPicker(photos, R.id.tv_album, i == 0 ? new String[] {"logo.jpg"} : new String[] {i + "a.jpg", i + "b.jpg", i + "c.jpg"});
        }
        tap(photos, R.id.tv_photo_save);
        waitFor(photos::isFinishing);
        waitFor(() -> findText(form.getWindow().getDecorView(), "已添加") != null);
    }

    /** The brand photo screen saved before any photo is picked is refused, as the form requires a logo. */
    @Test
    public void brandPhotosSavedEmptyAreRefused() throws Exception {
        signIn("13911110041");
        Activity form = fromPublishTab(4, -1);
        tapRow(form, R.id.recyclerview_required, 1);
        Activity photos = start(com.gardavia.module_release.ui.activity.join.JoinPhotosNewActivity.class);
        assertRefused(photos, R.id.tv_photo_save, "请选择品牌Logo");
        assertTrue(!photos.isFinishing());
    }

    /** The brand photos saved, reopened, and given other product photos: the products handed back are the new ones alone. */
    @Test
    public void brandPhotosReopenedWithOtherProducts() throws Exception {
        JoinPhoto saved = new JoinPhoto();
        brandPhotosSaved(saved);
        JoinPhotosNewActivity photos = brandPhotos(saved);
        android.view.ViewGroup grid = brandGrid(photos, 1);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        answerPicker(photos, R.id.tv_album, "n1.jpg", "n2.jpg", "n3.jpg");
        tap(photos, R.id.tv_photo_save);
        waitFor(photos::isFinishing);
        assertUploaded(saved.getProductUrls(), "n1.jpg", "n2.jpg", "n3.jpg");
        assertUploaded(saved.getStoreUrls(), "s1.jpg", "s2.jpg", "s3.jpg");
    }

    /** The brand photos saved, reopened, and one product deleted: the products handed back are the ones left. */
    @Test
    public void brandPhotosReopenedWithAProductDeleted() throws Exception {
        JoinPhoto saved = new JoinPhoto();
        brandPhotosSaved(saved);
        JoinPhotosNewActivity photos = brandPhotos(saved);
        tappable(brandGrid(photos, 1).getChildAt(0)).performClick(); // its delete mark
        tap(photos, R.id.tv_photo_save);
        waitFor(photos::isFinishing);
        assertUploaded(saved.getProductUrls(), "p2.jpg", "p3.jpg", "p4.jpg");
    }

    /**
     * Offices, malls, franchise brands and cooperation posts are published from what their sub-screens
     * hand back; each flow opened in edit mode (FROM and the id) loads the listing and submits an update that the stand-in keeps.
     */
    @Test
    public void publishOfficeMallBrandAndCapital() throws Exception {
        signIn("13911110004");
        PublishOfficeInfo office = new PublishOfficeInfo();
        office.title = "天府大道甲级写字楼";
        office.leftArea = region();
        Activity a = fromPublishTab(1, -1);
        LiveEventBus.get("PUBLISH_OFFICE_BUILDING_INFO").post(office);
        LiveEventBus.get("PUBLISH_SHOP_PHOTOS").post(photos());
        String id = publishAndFind(a, R.id.publisher__release, "title", office.title, com.gardavia.module_release.ui.activity.shop.PromotionActivity.class).get("storeId").getAsString();
        office.title = "天府大道甲级写字楼整层";
        editAndFind(() -> RouteNavigator.openPublishOffice("EDIT", id), PublishOfficeActivity.class, "PUBLISH_OFFICE_BUILDING_INFO", office, R.id.publisher__release, "title", "天府大道甲级写字楼", office.title);

        signIn("13911110005");
        PublishMallInfo mall = new PublishMallInfo();
        mall.title = "环球中心商场招商";
        mall.leftArea = region();
        PublishMallPhoto mallPhotos = new PublishMallPhoto();
        mallPhotos.imgsUrls = photos().getUrls();
        PublishUrl video = new PublishUrl();
        video.setUrl(base + "files/v.mp4");
        a = fromPublishTab(3, -1);
        LiveEventBus.get("PUBLISH_SHOPMALL_INFO").post(mall);
        LiveEventBus.get("PUBLISH_SHOPMALL_PHOTO_INFO").post(mallPhotos);
        LiveEventBus.get("POST_PUBLISHER_BACK_VIDEO").post(video);
        String mallId = publishAndFind(a, R.id.publisher__release, "title", mall.title).get("storeId").getAsString();
        mall.title = "环球中心商场二期招商";
        editAndFind(() -> RouteNavigator.openPublishMall("EDIT", mallId), PublishMallActivity.class, "PUBLISH_SHOPMALL_INFO", mall, R.id.publisher__release, "title", "环球中心商场招商", mall.title);

        signIn("13911110006");
        JoinInfo brand = new JoinInfo();
        brand.brandName = "蜀香火锅加盟";
        JoinPhoto logos = new JoinPhoto();
        logos.logoUrls = photos().getUrls();
        a = fromPublishTab(4, -1);
        LiveEventBus.get("PUBLISH_JOIN_INFO").post(brand);
        LiveEventBus.get("PUBLISH_JOIN_PHOTOS").post(logos);
        LiveEventBus.get("PUBLISH_COMPANY_BACKGROUND").post("成立十年的餐饮公司");
        String brandId = publishAndFind(a, R.id.publisher__release, "brandName", brand.brandName, com.gardavia.module_release.ui.activity.join.JoinPromotionActivity.class).get("brandId").getAsString();
        brand.brandName = "蜀香火锅加盟连锁";
        editAndFind(() -> RouteNavigator.openPublishJoin("EDIT", brandId), PublishJoinActivity.class, "PUBLISH_JOIN_INFO", brand, R.id.publisher__release, "brandName", "蜀香火锅加盟", brand.brandName);

        signIn("13911110007");
        PubCapitalInfo capital = new PubCapitalInfo();
        capital.title = "寻找餐饮合伙人投资";
        capital.capitalBudget = "500000";
        a = fromPublishTab(5, 1);
        LiveEventBus.get("PUBLISH_COOP_MY_CAPITAL_INFO").post(capital);
        String capitalId = publishAndFind(a, R.id.publisher_capital_release, "title", capital.title, com.gardavia.module_release.ui.activity.cooperation.captial.CapitalPromotionActivity.class).get("businessId").getAsString();
        RouteNavigator.openCapitalPromotion("PUBLISHER_FROM_COOP_CAPITAL", capitalId);
        Activity promo = start(com.gardavia.module_release.ui.activity.cooperation.captial.CapitalPromotionActivity.class);
        waitFor(() -> findText(promo.getWindow().getDecorView(), "姓名：用户0007") != null); // its publisher's name
        capital.title = "寻找餐饮合伙人共同投资";
        editAndFind(() -> RouteNavigator.openPublishCoopCapital("EDIT", capitalId), PublishCoopCaptialActivity.class, "PUBLISH_COOP_MY_CAPITAL_INFO", capital, R.id.publisher_capital_release, "title", "寻找餐饮合伙人投资", capital.title);
    }

    /** A post placed by the device's fix is stored with the fix's latitude and longitude. */
    @Test
    public void capitalPostKeepsTheFixsPosition() throws Exception {
        signIn("13911110042");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new com.gardavia.module_base.service.LocationHelper(RuntimeEnvironment.getApplication()).stopLocation(); // a fix comes after this start
        Activity a = fromPublishTab(5, 1); // the home tab locates the device
        UserSession session = UserSession.getInstance();
        waitFor(() -> Math.abs(session.getLatitude() - 30.657) < 1e-9 || Math.abs(session.getLongitude() - 30.657) < 1e-9);
        PubCapitalInfo capital = new PubCapitalInfo();
        capital.title = "寻找火锅店合伙人投资";
        capital.capitalBudget = "300000";
        LiveEventBus.get("PUBLISH_COOP_MY_CAPITAL_INFO").post(capital);
        JsonObject listed = publishAndFind(a, R.id.publisher_capital_release, "title", capital.title, com.gardavia.module_release.ui.activity.cooperation.captial.CapitalPromotionActivity.class);
        assertEquals(30.657, listed.get("latitude").getAsDouble(), 1e-9);
        assertEquals(104.08, listed.get("longitude").getAsDouble(), 1e-9);
    }

    /** An office published as finished (精装) and divisible opens in edit mode with that finish on its basic-info screen. */
    @Test
    public void editedOfficeKeepsItsFinish() throws Exception {
        signIn("13911110013");
        PublishOfficeInfo office = new PublishOfficeInfo();
        office.title = "金融城精装写字楼";
        office.leftArea = region();
        office.decorationOption = 2;
        office.isSegment = true;
        Activity a = fromPublishTab(1, -1);
        LiveEventBus.get("PUBLISH_OFFICE_BUILDING_INFO").post(office);
        LiveEventBus.get("PUBLISH_SHOP_PHOTOS").post(photos());
        String id = publishAndFind(a, R.id.publisher__release, "title", office.title).get("storeId").getAsString();
        RouteNavigator.openPublishOffice("EDIT", id);
        Activity edit = start(PublishOfficeActivity.class);
        waitFor(() -> findText(edit.getWindow().getDecorView(), "已添加") != null);
        // the basic info's second screen, which the first one's next step opens on the draft the edit load saved
        Activity basic = Robolectric.buildActivity(com.gardavia.module_release.ui.activity.office.OfficeBasicV2Activity.class).setup().get();
        assertEquals("精装", ((TextView) basic.findViewById(R.id.tvRenovation)).getText().toString());
    }

    /**
     * A skill cooperation from the Publish tab: basic info, personal photos uploaded to the stand-in, the real-name request
     * with both ID photos uploaded; published and promoted. Video authentication, which the form opens once the real name
     * is approved, uploads the video and is kept. A shop cooperation: basic info placed on the map, photos and video uploaded.
     */
    @Test
    public void publishSkillAndShopCooperation() throws Exception {
        signIn("13911110012");
        Activity skill = fromPublishTab(5, 2);
        tapRow(skill, R.id.recyclerview_required, 0);
        Activity basic = start(CoopSkillBasicV2Activity.class);
        ((TextView) basic.findViewById(R.id.etTitle)).setText("川菜厨艺寻求店铺合作");
        popupChoice(basic, R.id.tvCountyFirst, R.id.skill_recyclerView, R.id.tv_saved);
        popupChoice(basic, R.id.tvSkill, R.id.skill_recyclerView, R.id.tv_saved);
        ((TextView) basic.findViewById(R.id.etCapital)).setText("100000");
        pick(basic, R.id.tvDivideInto);
        ((TextView) basic.findViewById(R.id.etDesc)).setText("十年川菜厨师，寻找店铺合作经营。");
        tap(basic, R.id.tvPublish);
        tapRow(skill, R.id.recyclerview_required, 1);
        upload(start(SkillPhotosActivity.class), R.id.photos_recyclerView, R.id.tv_album, R.id.tv_photo_save, "p1.jpg", "p2.jpg", "p3.jpg");
        tapRow(skill, R.id.recyclerview_required, 2);
        Activity auth = start(RealNameAuthActivity.class);
        ((TextView) auth.findViewById(R.id.et_user_realName)).setText("李四");
        ((TextView) auth.findViewById(R.id.et_idCard)).setText("510104199001011234");
        for (int side : new int[] {R.id.iv_idcard_front, R.id.iv_idcard_back}) {
            auth.findViewById(side).performClick();
            answerPicker(auth, R.id.tv_album, side == R.id.iv_idcard_front ? "front.jpg" : "back.jpg");
            Thread.sleep(1500); // a user's pause while the photo uploads (the answer goes to the side picked last)
            idle();
        }
        tap(auth, R.id.tv_auth_save);
        waitFor(auth::isFinishing);
        publishAndFind(skill, R.id.publisher_tech_release, "title", "川菜厨艺寻求店铺合作", SkillPromotionActivity.class);

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/myShopVideoAuth").withString("FROM", "FROM_SKILL").navigation();
        upload(start(VideoAuthActivity.class), R.id.iv_video_cover, R.id.tv_album, R.id.tv_videoAuth_save, "me.mp4");

        Activity coop = fromPublishTab(5, 0);
        tapRow(coop, R.id.recyclerview_required, 0);
        Activity shop = start(com.gardavia.module_release.ui.activity.cooperation.shop.CoopShopBasicV2Activity.class);
        ((TextView) shop.findViewById(R.id.etTitle)).setText("春熙路餐饮店铺寻求合伙");
        place(shop);
        pick(shop, R.id.tvStyle);
        for (int[] f : new int[][] {{R.id.etArea, 90}, {R.id.etHeight, 4}, {R.id.etCapital, 200000}}) ((TextView) shop.findViewById(f[0])).setText("" + f[1]);
        popupChoice(shop, R.id.tvIndustry, R.id.rvShowRecycler, R.id.tvSubmit);
        popupChoice(shop, R.id.tvLabel, R.id.rvLabelRecycler, R.id.tvSubmit);
        ((TextView) shop.findViewById(R.id.etDesc)).setText("店铺经营三年，寻找懂餐饮的合伙人。");
        tap(shop, R.id.tvPublish);
        tapRow(coop, R.id.recyclerview_required, 1);
        PublishPhotoActivity photo = start(PublishPhotoActivity.class);
        item(photo.getWindow().getDecorView(), R.id.mCoverImagesRv, 0).performClick();
        answerPicker(photo, R.id.tv_camera, "cover.jpg");
        upload(photo, R.id.mImagesListRv, R.id.tv_camera, R.id.officephoto_save, "d.jpg", "e.jpg", "f.jpg");
        tapRow(coop, R.id.recyclerview_required, 2);
        upload(start(PublishVideoActivity.class), R.id.shop_video_video, R.id.tv_album, R.id.shop_video_save, "coop.mp4");
        publishAndFind(coop, R.id.publisher_myshop, "title", "春熙路餐饮店铺寻求合伙");
    }

    /** Before the user's real-name state is stored, each cooperation form lists the real-name row that its video authentication asks for. */
    @Test
    public void realNameRowListedBeforeItsStateIsKnown() throws Exception {
        signIn("13911110043");
        app.util.PreferenceHelper.getInstance().remove("IS_AUTH_REAL_NAME");
        for (Class<? extends Activity> form : Arrays.<Class<? extends Activity>>asList(PublishCoopCaptialActivity.class,
                com.gardavia.module_release.ui.activity.cooperation.PublishCoopSkillActivity.class,
                com.gardavia.module_release.ui.activity.cooperation.PublishCoopShopActivity.class)) {
            Intent add = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("FROM", "ADD");
            Activity screen = Robolectric.buildActivity(form, add).setup().get();
            androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.recyclerview_required);
            item(screen.getWindow().getDecorView(), R.id.recyclerview_required, 0); // the rows laid out, scrolled to the last
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            rows.layout(0, 0, 720, rows.getMeasuredHeight());
            assertNotNull(findText(rows, "实名认证"));
        }
    }

    /** The publish package screen lists the stand-in's packages; buying one ends unpaid. */
    @Test
    public void publishPackageBuyEndsUnpaid() throws Exception {
        signIn("13911110008");
        PublishMealBuyActivity meal = Robolectric.buildActivity(PublishMealBuyActivity.class).setup().get();
        waitFor(() -> findText(meal.getWindow().getDecorView(), "发布套餐10条") != null);
        View row = findText(meal.getWindow().getDecorView(), "发布套餐10条");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        meal.findViewById(R.id.tv_payment).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.submit).performClick();
        waitFor(() -> "支付未完成：本服务不收款".equals(toast()));
    }

    /** The form rules the flows check before submitting: each required part left out is refused with the code's message. */
    @Test
    public void requiredPartsLeftOutAreRefused() throws Exception {
        signIn("13911110003");
        RouteNavigator.openPublisherShopRent("ADD", null);
        PublishShopActivity shop = start(PublishShopActivity.class);
        assertRefused(shop, R.id.publisher_shoprent_release, "请先填写基本信息");
        LiveEventBus.get("Post_PublisherInfo").post(shopInfo("盐市口转角临街商铺", "8000"));
        assertRefused(shop, R.id.publisher_shoprent_release, "请上传商铺照片");

        Activity basic = Robolectric.buildActivity(ShopBasicV1Activity.class).setup().get();
        assertRefused(basic, R.id.tvPublish, "请输入标题");

        Activity photo = Robolectric.buildActivity(PublishPhotoActivity.class).setup().get();
        assertRefused(photo, R.id.officephoto_save, "请上传封面图片");

        Intent seek = new Intent(RuntimeEnvironment.getApplication(), RentShopBasicV2Activity.class).putExtra("FROM", "ADD");
        Activity rent = Robolectric.buildActivity(RentShopBasicV2Activity.class, seek).setup().get();
        assertRefused(rent, R.id.tvPublish, "请输入标题");
        ((TextView) rent.findViewById(R.id.etTitle)).setText("12345");
        assertRefused(rent, R.id.tvPublish, "标题必须包含文字");
        ((TextView) rent.findViewById(R.id.etTitle)).setText("求租商铺");
        assertRefused(rent, R.id.tvPublish, "标题长度过短");
    }

    /** A shop and an office rent-seek post, filled on their screens from the Publish tab, are listed by the stand-in, promoted, and edited. */
    @Test
    public void publishRentSeekPosts() throws Exception {
        signIn("13911110011");
        tap(fromPublishTab(2, 0), R.id.iv_header_left); // left unfilled: the next form still lists its industries and matchings
        String[] titles = {"求租春熙路临街商铺", "求租天府大道写字楼"};
        for (int child = 0; child < 2; child++) {
            Activity seek = fromPublishTab(2, child);
            ((TextView) seek.findViewById(R.id.etTitle)).setText(titles[child]);
            popupChoice(seek, R.id.tvCountyFirst, R.id.skill_recyclerView, R.id.tv_saved);
            ((TextView) seek.findViewById(R.id.etArea)).setText("150");
            ((TextView) seek.findViewById(R.id.etBudget)).setText("12000");
            pick(seek, R.id.tvLeasYear);
            ((TextView) seek.findViewById(R.id.etFloor)).setText("1");
            if (child == 0) popupChoice(seek, R.id.tvIndustry, R.id.rvShowRecycler, R.id.tvSubmit);
            else ((TextView) seek.findViewById(R.id.etMansNumber)).setText("30");
            pick(seek, R.id.tvIsTransferFee);
            popupChoice(seek, R.id.tvMatching, R.id.rvShowRecycler, R.id.tvSubmit);
            ((TextView) seek.findViewById(R.id.etDesc)).setText("希望交通便利，面积一百五十平左右。");
            ((TextView) seek.findViewById(R.id.etContactsName)).setText("李先生");
            ((TextView) seek.findViewById(R.id.etContactsPhone)).setText("13911110011");
            JsonObject listed = publishAndFind(seek, R.id.tvPublish, "title", titles[child], child == 0 ? RentPromotionActivity.class : null);
            assertEquals("12000", listed.get("rentMonth").getAsString());
            if (child == 0) RouteNavigator.openRentShop("EDIT", listed.get("seekRentId").getAsString());
            else RouteNavigator.openRentOffice("EDIT", listed.get("seekRentId").getAsString());
            Activity edit = start(seek.getClass());
            TextView budget = edit.findViewById(R.id.etBudget);
            waitFor(() -> budget.getText().length() > 0);
            budget.setText("15000");
            assertEquals("15000", publishAndFind(edit, R.id.tvPublish, "title", titles[child]).get("rentMonth").getAsString());
        }
    }

    /** A rent-seek post handed on in an Intent keeps the counties it seeks in, and the fields after them. */
    @Test
    public void rentSeekPostKeepsItsCountiesThroughAParcel() {
        RentSeekInfo info = new RentSeekInfo();
        CountyMode county = new CountyMode();
        county.countyName = "锦江区";
        info.countyModelList = Arrays.asList(county);
        info.isChoosed = true;
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RentSeekInfo back = RentSeekInfo.CREATOR.createFromParcel(parcel);
        assertEquals("锦江区", back.countyModelList.get(0).countyName);
        assertTrue(back.isChoosed);
    }

    /** The mall label list, made for a screen: a tapped label is shown chosen, and a fourth choice is refused. */
    @Test
    public void mallLabelsChooseAtMostThree() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ShopMallLabelsAdapter adapter = new ShopMallLabelsAdapter(screen);
        CfgData[] labels = new CfgData[4];
        for (int i = 0; i < 4; i++) {
            labels[i] = new CfgData();
            labels[i].name = "标签" + i;
        }
        adapter.setItems(Arrays.asList(labels));
        ShopMallLabelsAdapter.LabelViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        for (int i = 0; i < 4; i++) {
            adapter.onBindViewHolder(row, i);
            row.getNameView().performClick();
        }
        assertEquals("最多只能选择3个", toast());
        assertEquals(3, adapter.getChosenItems().size());
        adapter.onBindViewHolder(row, 0);
        assertEquals(ContextCompat.getColor(screen, R.color.white), row.getNameView().getCurrentTextColor());
    }

    /** The photo-source popup's 相册 opens the picker's album and its 拍照 the camera, on the personal, shop and licence photo screens. */
    @Test
    public void photoSourcesOpenTheirOwnPicker() throws Exception {
        grantStorage();
        Object[][] screens = {{SkillPhotosActivity.class, R.id.photos_recyclerView}, {CoopShopPhotosActivity.class, R.id.photos_recyclerView},
                {LicenseActivity.class, R.id.shop_license_recyclerView}};
        for (Object[] s : screens) {
            Activity screen = Robolectric.buildActivity(((Class<?>) s[0]).asSubclass(Activity.class)).setup().get();
            assertEquals(s[0] + " 相册", "com.luck.picture.lib.PictureSelectorActivity", pickerOpened(screen, (int) s[1], R.id.tv_album));
            assertEquals(s[0] + " 拍照", "com.luck.picture.lib.PictureSelectorCameraEmptyActivity", pickerOpened(screen, (int) s[1], R.id.tv_camera));
        }
    }

    /** A photo whose upload fails is reported, and saving again uploads it: the shop and the personal photo screens hand back one URL a photo. */
    @Test
    public void failedPhotoUploadIsSavedAgain() throws Exception {
        grantStorage();
        PublishPhotoActivity photo = shopPhotosTaken("cover.jpg", "g.jpg", "h.jpg", "i.jpg");
        savedAfterAFailure(photo, R.id.officephoto_save, "i.jpg");
        assertUploaded(photo.publishPhoto.getUrls(), "g.jpg", "h.jpg", "i.jpg");

        SkillPhotosActivity skill = skillPhotosPicked("k1.jpg", "k2.jpg", "k3.jpg");
        savedAfterAFailure(skill, R.id.tv_photo_save, "k3.jpg");
        assertUploaded(skill.publishPhoto.getUrls(), "k1.jpg", "k2.jpg", "k3.jpg");
    }

    /** A personal photo whose file is gone by the save is reported, and no device path is handed back as its URL. */
    @Test
    public void skillPhotoGoneIsReported() throws Exception {
        grantStorage();
        SkillPhotosActivity skill = skillPhotosPicked("m1.jpg", "m2.jpg", "m3.jpg");
        java.io.File gone = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "m3.jpg");
        assertTrue(gone.delete());
        tap(skill, R.id.tv_photo_save);
        waitFor(() -> "图片文件不存在".equals(toast()));
        Thread.sleep(1000); // the uploads a save would start have answered
        idle();
        assertTrue(!skill.isFinishing());
        java.nio.file.Files.write(gone.toPath(), "m3.jpg".getBytes(StandardCharsets.UTF_8));
        tap(skill, R.id.tv_photo_save);
        waitFor(skill::isFinishing);
        assertUploaded(skill.publishPhoto.getUrls(), "m1.jpg", "m2.jpg", "m3.jpg");
    }

    /** Stored personal photos saved with one deleted hand back the others. */
    @Test
    public void skillPhotoDeletedIsLeftOut() throws Exception {
        grantStorage();
        PublishPhoto stored = new PublishPhoto();
        stored.setUrls(new java.util.ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg", "http://127.0.0.1/c.jpg", "http://127.0.0.1/d.jpg")));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SkillPhotosActivity.class).putExtra("PUBLISH_COOP_MY_TECH_PHOTOS", stored);
        SkillPhotosActivity skill = Robolectric.buildActivity(SkillPhotosActivity.class, in).setup().get();
        item(skill.getWindow().getDecorView(), R.id.photos_recyclerView, 0).performClick(); // its delete mark
        tap(skill, R.id.tv_photo_save);
        waitFor(skill::isFinishing);
        assertEquals(Arrays.asList("http://127.0.0.1/b.jpg", "http://127.0.0.1/c.jpg", "http://127.0.0.1/d.jpg"), skill.publishPhoto.getUrls());
    }

    /** An upload-URL request the server refuses closes the upload dialog and shows why, on the shop photo and licence screens. */
    @Test
    public void refusedUploadUrlsCloseTheDialog() throws Exception {
        grantStorage();
        PublishPhotoActivity photo = shopPhotosTaken("rc.jpg", "r1.jpg", "r2.jpg", "r3.jpg");
        savedAndRefused(photo, R.id.officephoto_save, photo::onUploadUrlsLoaded);

        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        item(license.getWindow().getDecorView(), R.id.shop_license_recyclerView, 0).performClick();
        answerPicker(license, R.id.tv_album, "l1.jpg");
        savedAndRefused(license, R.id.shop_license_save, license::onUploadUrlsLoaded);
    }

    /** The photos' URLs go back in the order the photos were picked, whichever upload ends first (here a large first photo ends last). */
    @Test
    public void photoUrlsKeepThePickedOrder() throws Exception {
        grantStorage();
        PublishPhotoActivity photo = shopPhotosTaken("oc.jpg", "o1.jpg", "o2.jpg", "o3.jpg");
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "o1.jpg").toPath(), ("o1.jpg" + " ".repeat(8 << 20)).getBytes(StandardCharsets.UTF_8));
        tap(photo, R.id.officephoto_save);
        waitFor(photo::isFinishing);
        java.util.List<String> urls = photo.publishPhoto.getUrls();
        assertEquals(Arrays.asList("o1.jpg", "o2.jpg", "o3.jpg"), Arrays.asList(fetch(urls.get(0)).trim(), fetch(urls.get(1)), fetch(urls.get(2))));
    }

    /** A photo deleted when a listing's saved photos are opened again is left out of the URLs handed back. */
    @Test
    public void photoDeletedFromSavedPhotosIsNotHandedBack() throws Exception {
        grantStorage();
        PublishPhoto saved = new PublishPhoto();
        saved.setUrls(new java.util.ArrayList<>(Arrays.asList(base + "files/a.jpg", base + "files/b.jpg", base + "files/c.jpg", base + "files/d.jpg")));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PublishPhotoActivity.class).putExtra("PUBLISH_SHOP_PHOTOS", saved);
        PublishPhotoActivity photo = Robolectric.buildActivity(PublishPhotoActivity.class, in).setup().get();
        item(photo.getWindow().getDecorView(), R.id.mImagesListRv, 1).performClick(); // b's delete mark
        tap(photo, R.id.officephoto_save);
        assertTrue(photo.isFinishing());
        assertEquals(Arrays.asList(base + "files/a.jpg", base + "files/c.jpg", base + "files/d.jpg"), photo.publishPhoto.getUrls());
    }

    /** A photo deleted from a full grid brings the add cell back, and the grid tells its list so (the personal photos' nine, the office cover's one). */
    @Test
    public void fullGridDeleteBringsTheAddCellBack() throws Exception {
        grantStorage();
        SkillPhotosActivity skill = skillPhotosPicked("n1.jpg", "n2.jpg", "n3.jpg", "n4.jpg", "n5.jpg", "n6.jpg", "n7.jpg", "n8.jpg", "n9.jpg");
        deletedFromAFullGrid(skill, R.id.photos_recyclerView, 9);

        Activity office = Robolectric.buildActivity(com.gardavia.module_release.ui.activity.office.OfficePhotosActivity.class).setup().get();
        item(office.getWindow().getDecorView(), R.id.mCoverImagesRv, 0).performClick();
        answerPicker(office, R.id.tv_album, "oc.jpg");
        deletedFromAFullGrid(office, R.id.mCoverImagesRv, 1);
    }

    /** The cooperation shop's photos saved again after one upload failed hand back that save's URLs alone (the storage service's answers given here, as it can't be reached). */
    @Test
    public void coopShopPhotosSavedAgainAfterAFailure() throws Exception {
        grantStorage();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CoopShopPhotosActivity.class).putExtra("PUBLISH_COOP_MY_SHOP_PHOTOS", new PublishPhoto());
        CoopShopPhotosActivity shop = Robolectric.buildActivity(CoopShopPhotosActivity.class, in).setup().get();
        item(shop.getWindow().getDecorView(), R.id.photos_recyclerView, 0).performClick();
        answerPicker(shop, R.id.tv_album, "s1.jpg", "s2.jpg", "s3.jpg");
        tap(shop, R.id.tv_photo_save);
        shop.onSuccess("u1");
        shop.onSuccess("u2");
        shop.onFailure(null, null, null);
        assertEquals("图片上传失败", toast());
        tap(shop, R.id.tv_photo_save);
        for (String url : new String[] {"v1", "v2", "v3"}) shop.onSuccess(url);
        assertTrue(shop.isFinishing());
        assertEquals(Arrays.asList("v1", "v2", "v3"), shop.publishPhoto.getUrls());
    }

    /** The mall video screen opened without a video hands back the one uploaded. */
    @Test
    public void mallVideoOpenedWithoutOneHandsBackTheUpload() throws Exception {
        grantStorage();
        MallVideoActivity video = Robolectric.buildActivity(MallVideoActivity.class).setup().get();
        upload(video, R.id.iv_video_cover, R.id.tv_album, R.id.tv_photo_save, "mall.mp4");
        assertEquals("mall.mp4", fetch(video.publishUrl.getUrl()));
    }

    /** The mall video screen's upload dialog closes when its upload URL is refused or can't be had (the server's answers given here), so saving can be tried again. */
    @Test
    public void mallVideoUploadUrlFailureClosesTheDialog() throws Exception {
        MallVideoActivity video = Robolectric.buildActivity(MallVideoActivity.class).setup().get();
        com.gardavia.module_base.bean.v2.PlzListResp<com.gardavia.module_base.bean.v2.UploadUrl> refused = new com.gardavia.module_base.bean.v2.PlzListResp<>();
        refused.setStatus("0");
        refused.setMessage("上传地址获取失败");
        video.showCancelableLoadingDialog("视频上传中...", false);
        video.onUploadUrlsLoaded(refused);
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        video.showCancelableLoadingDialog("视频上传中...", false);
        video.onError("网络异常");
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Mall photos saved, reopened with one removed and saved, reopened with one more replaced and saved: each save hands back one URL a photo shown. */
    @Test
    public void mallPhotosSavedAgainWithOneRemovedOrReplaced() throws Exception {
        grantStorage();
        MallPhotoNewActivity mall = mallPhotos(new PublishMallPhoto());
        for (int page = 0; page < 3; page++) {
            mallGrid(mall, page).getChildAt(0).performClick();
            answerPicker(mall, R.id.tv_album, page == 0 ? new String[] {"m1.jpg", "m2.jpg", "m3.jpg", "m4.jpg"} : new String[] {page + "a.jpg", page + "b.jpg", page + "c.jpg"});
        }
        tap(mall, R.id.tv_photo_save);
        waitFor(mall::isFinishing);
        mall = mallPhotos(mall.publishInfo);
        tappable(mallGrid(mall, 0).getChildAt(0)).performClick(); // m1's delete mark
        tap(mall, R.id.tv_photo_save);
        waitFor(mall::isFinishing);
        assertUploaded(mall.publishInfo.imgsUrls, "m2.jpg", "m3.jpg", "m4.jpg");
        mall = mallPhotos(mall.publishInfo);
        tappable(mallGrid(mall, 0).getChildAt(0)).performClick(); // m2's
        mallGrid(mall, 0).getChildAt(2).performClick();
        answerPicker(mall, R.id.tv_album, "m3.jpg", "m4.jpg", "m5.jpg");
        tap(mall, R.id.tv_photo_save);
        waitFor(mall::isFinishing);
        assertUploaded(mall.publishInfo.imgsUrls, "m3.jpg", "m4.jpg", "m5.jpg");
        assertUploaded(mall.publishInfo.planUrls, "2a.jpg", "2b.jpg", "2c.jpg");
    }

    /** The office photo screen opened on stored photos, with one more picked and saved, hands back the stored photos' URLs and the new one's. */
    @Test
    public void officeStoredPhotosSavedWithANewPick() throws Exception {
        grantStorage();
        OfficePhotosActivity office = officePhotos(base + "files/a.jpg", base + "files/b.jpg", base + "files/c.jpg");
        item(office.getWindow().getDecorView(), R.id.mImagesListRv, 3).performClick();
        answerPicker(office, R.id.tv_album, "od.jpg");
        tap(office, R.id.officephoto_save);
        waitFor(office::isFinishing);
        java.util.List<String> urls = office.publishPhoto.getUrls();
        assertEquals(Arrays.asList(base + "files/a.jpg", base + "files/b.jpg", base + "files/c.jpg"), urls.subList(0, 3));
        assertEquals("od.jpg", fetch(urls.get(3)));
        assertEquals(4, urls.size());
    }

    /** A photo removed from the office photo grid is the one left out of what the save hands back: a stored one alone, and a stored one after two more are picked. */
    @Test
    public void officePhotoRemovedIsLeftOut() throws Exception {
        grantStorage();
        OfficePhotosActivity office = officePhotos(base + "files/a.jpg", base + "files/b.jpg", base + "files/c.jpg", base + "files/d.jpg");
        item(office.getWindow().getDecorView(), R.id.mImagesListRv, 0).performClick(); // a's delete mark
        tap(office, R.id.officephoto_save);
        waitFor(office::isFinishing);
        assertEquals(Arrays.asList(base + "files/b.jpg", base + "files/c.jpg", base + "files/d.jpg"), office.publishPhoto.getUrls());

        office = officePhotos(base + "files/b.jpg", base + "files/c.jpg", base + "files/d.jpg");
        item(office.getWindow().getDecorView(), R.id.mImagesListRv, 3).performClick();
        answerPicker(office, R.id.tv_album, "oe.jpg", "of.jpg");
        item(office.getWindow().getDecorView(), R.id.mImagesListRv, 0).performClick(); // b's
        tap(office, R.id.officephoto_save);
        waitFor(office::isFinishing);
        java.util.List<String> picked = new java.util.ArrayList<>();
        for (com.luck.picture.lib.entity.LocalMedia m : office.publishPhoto.getSelectList()) picked.add(new File(m.getPath()).getName());
        assertEquals(Arrays.asList("oe.jpg", "of.jpg"), picked);
        assertEquals(Arrays.asList(base + "files/c.jpg", base + "files/d.jpg"), office.publishPhoto.getUrls().subList(0, 2));
        assertEquals(4, office.publishPhoto.getUrls().size());
    }

    // ---- helpers ----

    /** The shop photo screen, opened empty, with a cover and these photos taken by the camera. */
    private static PublishPhotoActivity shopPhotosTaken(String cover, String... photos) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PublishPhotoActivity.class).putExtra("PUBLISH_SHOP_PHOTOS", new PublishPhoto());
        PublishPhotoActivity photo = Robolectric.buildActivity(PublishPhotoActivity.class, in).setup().get();
        item(photo.getWindow().getDecorView(), R.id.mCoverImagesRv, 0).performClick();
        answerPicker(photo, R.id.tv_camera, cover);
        item(photo.getWindow().getDecorView(), R.id.mImagesListRv, 0).performClick();
        answerPicker(photo, R.id.tv_camera, photos);
        return photo;
    }

    /** The personal photo screen, opened empty, with these photos picked from the album. */
    private static SkillPhotosActivity skillPhotosPicked(String... photos) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SkillPhotosActivity.class).putExtra("PUBLISH_COOP_MY_TECH_PHOTOS", new PublishPhoto());
        SkillPhotosActivity skill = Robolectric.buildActivity(SkillPhotosActivity.class, in).setup().get();
        item(skill.getWindow().getDecorView(), R.id.photos_recyclerView, 0).performClick();
        answerPicker(skill, R.id.tv_album, photos);
        return skill;
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** The brand photo screen opened with these photos, its three grids laid out. */
    private static JoinPhotosNewActivity brandPhotos(JoinPhoto photo) {
        grantStorage();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), JoinPhotosNewActivity.class).putExtra("PUBLISH_JOIN_PHOTOS", photo);
        JoinPhotosNewActivity photos = Robolectric.buildActivity(JoinPhotosNewActivity.class, in).setup().get();
        android.view.ViewGroup pager = photos.findViewById(R.id.mJoinViewPager);
        waitFor(() -> pager.getChildCount() == 3);
        return photos;
    }

    /** A brand photo grid (0 the logo, 1 the products, 2 the stores). */
    private static android.view.ViewGroup brandGrid(Activity photos, int page) {
        idle();
        return ((android.view.ViewGroup) photos.findViewById(R.id.mJoinViewPager)).getChildAt(page).findViewById(R.id.join_recyclerView);
    }

    /** A logo, four products and three stores picked and saved. */
    private static void brandPhotosSaved(JoinPhoto photo) throws Exception {
        JoinPhotosNewActivity photos = brandPhotos(photo);
        String[][] picks = {{"l.jpg"}, {"p1.jpg", "p2.jpg", "p3.jpg", "p4.jpg"}, {"s1.jpg", "s2.jpg", "s3.jpg"}};
        for (int i = 0; i < 3; i++) {
            brandGrid(photos, i).getChildAt(0).performClick();
            answerPicker(photos, R.id.tv_album, picks[i]);
        }
        tap(photos, R.id.tv_photo_save);
        waitFor(photos::isFinishing);
        assertUploaded(photo.getProductUrls(), picks[1]);
    }

    /** The picker screen that a source in the photo-source popup opens (the list's add cell tapped first). */
    private static String pickerOpened(Activity screen, int list, int source) throws Exception {
        item(screen.getWindow().getDecorView(), list, 0).performClick();
        Thread.sleep(850);
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(source).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    /** Saved while one picked file can't be read (a directory stands in its place, so its upload fails), then saved again with the file back. */
    private static void savedAfterAFailure(Activity screen, int save, String failing) throws Exception {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), failing);
        assertTrue(f.delete() && f.mkdir());
        tap(screen, save);
        waitFor(() -> "图片上传失败".equals(toast()));
        assertTrue(!screen.isFinishing());
        assertTrue(f.delete());
        java.nio.file.Files.write(f.toPath(), failing.getBytes(StandardCharsets.UTF_8));
        tap(screen, save);
        waitFor(screen::isFinishing);
        Thread.sleep(1000); // every upload of that save has answered
        idle();
    }

    /** Saved, and the upload-URL request refused by the server (its answer given here, ahead of the stand-in's own). */
    private static void savedAndRefused(Activity screen, int save, java.util.function.Consumer<com.gardavia.module_base.bean.v2.PlzListResp<com.gardavia.module_base.bean.v2.UploadUrl>> answer) throws Exception {
        tap(screen, save);
        android.app.Dialog spinner = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof com.gardavia.module_base.widget.LoadingDialog && spinner.isShowing());
        com.gardavia.module_base.bean.v2.PlzListResp<com.gardavia.module_base.bean.v2.UploadUrl> refused = new com.gardavia.module_base.bean.v2.PlzListResp<>();
        refused.setStatus("0");
        refused.setMessage("上传服务繁忙");
        answer.accept(refused);
        assertEquals("上传服务繁忙", toast());
        assertTrue(!spinner.isShowing());
        Thread.sleep(1000); // the stand-in's own answer, and the uploads it starts
        idle();
    }

    /** The first photo of a full grid deleted (a media cell's tap target is its delete mark): the grid keeps its count, now with the add cell, and the changes it told its list add up to it. */
    private static void deletedFromAFullGrid(Activity screen, int list, int cells) {
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(list)).getAdapter();
        assertEquals(cells, adapter.getItemCount());
        int[] told = {cells};
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        item(screen.getWindow().getDecorView(), list, 0).performClick();
        idle();
        assertEquals(cells, adapter.getItemCount());
        assertEquals(cells, told[0]);
    }

    /** One URL a photo, each serving its photo. */
    private static void assertUploaded(java.util.List<String> urls, String... files) throws Exception {
        java.util.List<String> served = new java.util.ArrayList<>();
        for (String url : urls) served.add(fetch(url));
        java.util.Collections.sort(served);
        assertEquals(Arrays.asList(files), served);
    }

    /** The office photo screen opened on stored photos (the first is the cover). */
    private static OfficePhotosActivity officePhotos(String... urls) {
        PublishPhoto stored = new PublishPhoto();
        stored.setUrls(new java.util.ArrayList<>(Arrays.asList(urls)));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OfficePhotosActivity.class).putExtra("PUBLISH_OFFICE_PHOTOS", stored);
        return Robolectric.buildActivity(OfficePhotosActivity.class, in).setup().get();
    }

    /** The mall photo screen opened on what an earlier save handed back (or on an empty set). */
    private static MallPhotoNewActivity mallPhotos(PublishMallPhoto saved) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MallPhotoNewActivity.class).putExtra("PUBLISH_SHOPMALL_PHOTO_INFO", saved);
        return Robolectric.buildActivity(MallPhotoNewActivity.class, in).setup().get();
    }

    /** A mall photo page's grid, laid out anew as the screen shows it. */
    private static androidx.recyclerview.widget.RecyclerView mallGrid(Activity mall, int page) {
        idle();
        androidx.recyclerview.widget.RecyclerView rv = ((android.view.ViewGroup) mall.findViewById(R.id.mallViewPager)).getChildAt(page).findViewById(R.id.photos_recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv;
    }

    /** The publish screen a Publish tab entry opens (group, and child or -1); the app's permissions are granted after the start. */
    private static Activity fromPublishTab(int group, int child) throws Exception {
        com.gardavia.plz.client.ui.MainActivity main = Robolectric.buildActivity(com.gardavia.plz.client.ui.MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_mine).performClick(); // Mine loads the user, whose real-name state the publish forms read
        app.util.PreferenceHelper prefs = app.util.PreferenceHelper.getInstance();
        waitFor(() -> prefs.getBooleanWithDefault("IS_AUTH_REAL_NAME", true) == prefs.getBooleanWithDefault("IS_AUTH_REAL_NAME", false));
        main.findViewById(R.id.ll_tab_publish).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        android.widget.ExpandableListView list = main.findViewById(R.id.release_expandablelv);
        for (int i = 0; i < 2; i++) { // every row laid out, as a scroll would show it; a group's children once it opened
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            if (i == 0) list.getChildAt(group).performClick();
            idle();
        }
        if (child >= 0) list.performItemClick(list.getChildAt(group + 1 + child), group + 1 + child, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** A list's row, laid out as the screen shows it. */
    private static View item(View root, int list, int row) {
        idle();
        androidx.recyclerview.widget.RecyclerView rv = root.findViewById(list);
        if (rv.getChildCount() <= row) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 720, rv.getMeasuredHeight());
        }
        return tappable(rv.getChildAt(row));
    }

    /**
     * A source chosen in the photo-source popup (a user's tap apart from the last: the picker drops a second open within
     * 800 ms), and the picker's answer (an outside screen): files made in the cache, handed back as picked.
     */
    private static void answerPicker(Activity screen, int source, String... names) throws Exception {
        Thread.sleep(850);
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(source).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(asked, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : names) {
            java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            java.nio.file.Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            if (com.luck.picture.lib.config.PictureSelectionConfig.getInstance().isCompress) m.setCompressPath(f.getPath()); // only a picker asked to compress hands a compressed copy
            m.setFileName(name);
            picked.add(m);
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(picked));
        idle();
    }

    /** A form's region (the first district and street) and its address, searched around the street: the nearest match is picked. */
    private static void place(Activity form) {
        form.findViewById(R.id.tvRegion).performClick();
        View area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        item(area, R.id.area_left_rv, 0).performClick();
        item(area, R.id.area_right_rv, 0).performClick();
        area.findViewById(R.id.tv_area_submit).performClick();
        form.findViewById(R.id.tvAddress).performClick();
        SearchAddressActivity search = start(SearchAddressActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("春熙路");
        idle();
        item(search.getWindow().getDecorView(), R.id.searchRecyclerView, 0).performClick();
    }

    /** What the stand-in serves at a URL (its query left off). */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url.split("\\?")[0]).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Files picked on an upload screen (its add view, or a list's first row), saved, and uploaded until the screen closes. */
    private static void upload(Activity screen, int add, int source, int save, String... files) throws Exception {
        View v = screen.findViewById(add);
        (v instanceof androidx.recyclerview.widget.RecyclerView ? item(v, add, 0) : v).performClick();
        answerPicker(screen, source, files);
        tap(screen, save);
        waitFor(screen::isFinishing);
    }

    /** A popup list's first choice, submitted. */
    private static void popupChoice(Activity screen, int field, int list, int submit) {
        screen.findViewById(field).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        item(popup, list, 0).performClick();
        popup.findViewById(submit).performClick();
    }

    /** The innermost view that takes the tap. */
    private static View tappable(View v) {
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View inner = tappable(((android.view.ViewGroup) v).getChildAt(i));
                if (inner != null) return inner;
            }
        }
        return v.hasOnClickListeners() ? v : null;
    }

    /** A picker's default choice, confirmed. */
    private static void pick(Activity screen, int field) throws Exception {
        screen.findViewById(field).performClick();
        idle();
        View confirm = findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
    }

    private static void tapRow(Activity screen, int list, int row) throws Exception {
        item(screen.getWindow().getDecorView(), list, row).performClick();
    }

    private static void assertRefused(Activity screen, int button, String message) throws Exception {
        tap(screen, button);
        assertEquals(message, toast());
    }

    /** A tap after the fast-click guard's 500 ms, as a user's next tap comes. */
    private static void tap(Activity screen, int button) throws Exception {
        idle();
        Thread.sleep(550);
        screen.findViewById(button).performClick();
    }

    private JsonObject publishAndFind(Activity screen, int releaseId, String field, String value) throws Exception {
        return publishAndFind(screen, releaseId, field, value, null);
    }

    /** Published, listed, and promoted: the status screen's entry opens the promotion-status screen, whose recommend row leads through the intro to the buy screen's goods. */
    private JsonObject publishAndFind(Activity screen, int releaseId, String field, String value, Class<? extends Activity> promotion) throws Exception {
        for (int i = 0; i < 10; i++) {
            tap(screen, releaseId);
            android.app.Dialog quota = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (!(quota instanceof com.gardavia.module_base.widget.dialog.PublishBuyMealDialog) || !quota.isShowing()) break;
            quota.dismiss(); // the free quota's answer came after the tap (until then none counts as left): tapped again
        }
        PublishStatusActivity status = startWhenOpened(PublishStatusActivity.class);
        assertEquals("发布成功", ((TextView) status.findViewById(R.id.tv_header_title)).getText().toString());
        JsonObject listed = firstListed(field, value);
        assertNotNull(listed);
        if (promotion != null) {
            tap(status, R.id.tv_publish_detail);
            Activity promo = start(promotion);
            waitFor(() -> findText(promo.getWindow().getDecorView(), "去设置") != null);
            tap(promo, R.id.tv_promotion_name);
            tap(start(com.gardavia.module_release.ui.activity.promotion.PromoRecomShowActivity.class), R.id.tvStartOpen);
            Activity buy = startWhenOpened(Activity.class);
            System.out.println("BUY " + buy);
            waitFor(() -> hasRows(buy.getWindow().getDecorView()));
        }
        return listed;
    }

    private static boolean hasRows(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((android.view.ViewGroup) v).getChildCount() > 0) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (hasRows(((android.view.ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** The flow opened in edit mode loads the listing; the changed part a sub-screen hands back replaces the old value, not beside it. */
    private void editAndFind(Runnable open, Class<? extends Activity> type, String key, Object changed, int releaseId, String field, String old, String now) throws Exception {
        open.run();
        Activity edit = start(type);
        waitFor(() -> findText(edit.getWindow().getDecorView(), "已添加") != null);
        LiveEventBus.get(key).post(changed);
        publishAndFind(edit, releaseId, field, now);
        assertNull(firstListed(field, old));
    }

    private PublishPhoto photos() {
        PublishPhoto photos = new PublishPhoto();
        photos.setUrls(Arrays.asList(base + "files/a.jpg", base + "files/b.jpg"));
        return photos;
    }

    private static RegionInfo region() {
        RegionInfo region = new RegionInfo();
        region.id = 510104;
        region.name = "锦江区";
        return region;
    }

    private static PublisherInfo shopInfo(String title, String rent) {
        PublisherInfo info = new PublisherInfo();
        info.title = title;
        info.rent = rent;
        info.area = "120";
        info.leftArea = region();
        return info;
    }

    static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first listed record whose field holds the value (a brand's name is its brandName, not a title). */
    private JsonObject firstListed(String field, String value) throws Exception {
        JsonObject page = JsonParser.parseString(post("v2/es/app/es/searchArticlesByParam", "{\"" + field + "\":\"" + value + "\"}")).getAsJsonObject();
        for (com.google.gson.JsonElement row : page.getAsJsonObject("result").getAsJsonArray("rows")) {
            if (row.getAsJsonObject().has(field) && value.equals(row.getAsJsonObject().get(field).getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    private void signIn(String mobile) throws Exception {
        post("v2/usercenter/user/getVerifyCode", "{\"mobile\":\"" + mobile + "\"}");
        String code = Backend.shared().codeSentTo(mobile);
        JsonObject login = JsonParser.parseString(post("v2/usercenter/user/mobileLogin",
                "{\"mobile\":\"" + mobile + "\",\"verifyCode\":\"" + code + "\"}")).getAsJsonObject();
        UserSession.getInstance().saveLogin("", login.getAsJsonObject("result").get("access_token").getAsString());
    }

    private String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        String token = UserSession.getInstance().getToken();
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }

    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T startWhenOpened(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (type != Activity.class) assertEquals(type.getName(), next[0].getComponent().getClassName());
        return (T) Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(type), next[0]).setup().get();
    }

}
