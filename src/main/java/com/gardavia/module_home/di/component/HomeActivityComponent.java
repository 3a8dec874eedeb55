/*
 * Declares one injection entry point per home screen, each taking its concrete activity type, so
 * the caller picks the method that matches its class. An activity's initInjection is the place to
 * call it, since BaseHomeMvpActivity.onCreate attaches the presenter right afterwards; a presenter
 * set later stays unattached.
 */
package com.gardavia.module_home.di.component;

import com.gardavia.module_home.ui.activity.BrokerUserActivity;
import com.gardavia.module_home.ui.activity.ComplaintActivity;
import com.gardavia.module_home.ui.activity.CustomerListActivity;
import com.gardavia.module_home.ui.activity.MapRoomActivity;
import com.gardavia.module_home.ui.activity.MoreCommentActivity;
import com.gardavia.module_home.ui.activity.PublishCommentActivity;
import com.gardavia.module_home.ui.activity.QuickTransferActivity;
import com.gardavia.module_home.ui.activity.QuicklyShopActivity;
import com.gardavia.module_home.ui.activity.ReplyCommentActivity;
import com.gardavia.module_home.ui.activity.cooperation.CoopCapitalInfoActivity;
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
import com.gardavia.module_home.ui.activity.news.NewsListActivity;
import com.gardavia.module_home.ui.activity.office.OfficeDetailsActivity;
import com.gardavia.module_home.ui.activity.office.OfficeListActivity;
import com.gardavia.module_home.ui.activity.rent.RentDetailsActivity;
import com.gardavia.module_home.ui.activity.rent.RentListActivity;
import com.gardavia.module_home.ui.activity.shop.ShopDetailsActivity;
import com.gardavia.module_home.ui.activity.shop.ShopRentListActivity;

/**
 * DaggerHomeActivityComponent implements every method by writing a newly constructed presenter
 * into the activity's presenter field.
 */
public interface HomeActivityComponent {

    /**
     * A null activity fails with a NullPointerException when the injector writes its presenter
     * field.
     */
    void injectBrokerUser(BrokerUserActivity activity);

    /**
     * Calling this twice replaces the first UploadPresenter with a second one.
     */
    void injectComplaint(ComplaintActivity activity);

    /**
     * The capital, shop and skill cooperation screens all get a PlzDetailPresenter, with a new
     * instance for each call.
     */
    void injectCoopCapitalInfo(CoopCapitalInfoActivity activity);

    void injectCoopShopInfo(CoopShopInfoActivity activity);

    void injectCoopSkillInfo(CoopSkillInfoActivity activity);

    /**
     * CounselorUserActivity gets a MallPresenter.
     */
    void injectCounselorUser(CounselorUserActivity activity);

    /**
     * CustomerListActivity gets a BannerNewsPresenter.
     */
    void injectCustomerList(CustomerListActivity activity);

    /**
     * Gives a HomePresenter, not a HomePresenter2.
     */
    void injectGladNews(GladNewsActivity activity);

    /**
     * Both join screens get a HomePresenter2, and both rent screens get a PlzPresenter2.
     */
    void injectJoinDetails(JoinDetailsActivity activity);

    void injectJoinList(JoinListActivity activity);

    /**
     * The details, more-details and scroll-photos screens all get a PlzPresenter.
     */
    void injectMallDetails(MallDetailsActivity activity);

    /**
     * The mall list shares PlzPresenter2 with the office list, rent and shop rent screens.
     */
    void injectMallList(MallListActivity activity);

    void injectMallMoreDetails(MallMoreDetailsActivity activity);

    void injectMallScrollPhotos(MallScrollPhotosActivity activity);

    /**
     * MapRoomActivity gets a MapRoomPresenter.
     */
    void injectMapRoom(MapRoomActivity activity);

    /**
     * Gets CommentPresenter, a different type from the CommentRequest of the publish and reply
     * screens.
     */
    void injectMoreComment(MoreCommentActivity activity);

    /**
     * MoreNewsActivity gets MallNewsPresenter; NewsListActivity gets NewsPresenter.
     */
    void injectMoreNews(MoreNewsActivity activity);

    void injectNewsList(NewsListActivity activity);

    /**
     * Office details and shop details both get a PlzRequest.
     */
    void injectOfficeDetails(OfficeDetailsActivity activity);

    void injectOfficeList(OfficeListActivity activity);

    /**
     * The publish and reply screens both get a CommentRequest.
     */
    void injectPublishComment(PublishCommentActivity activity);

    /**
     * The two quick screens get different types: RegionPublishRequest here,
     * RegionPublishAltRequest for QuicklyShopActivity.
     */
    void injectQuickTransfer(QuickTransferActivity activity);

    void injectQuicklyShop(QuicklyShopActivity activity);

    void injectRentDetails(RentDetailsActivity activity);

    void injectRentList(RentListActivity activity);

    void injectReplyComment(ReplyCommentActivity activity);

    void injectShopDetails(ShopDetailsActivity activity);

    void injectShopRentList(ShopRentListActivity activity);
}
