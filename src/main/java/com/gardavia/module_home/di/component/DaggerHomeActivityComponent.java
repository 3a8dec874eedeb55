/*
 * Implements HomeActivityComponent by handing each home screen its presenter. Every public inject
 * method forwards to a private helper that constructs a presenter with new and stores it through
 * ActivityPresenterInjector. Nothing is scoped or cached, so each call yields a separate presenter
 * and two screens never share one. The Builder must receive both an ActivityModule and an
 * AppComponent before build() will create the component. The constructor keeps the AppComponent
 * and hands the module to initialize.
 */
package com.gardavia.module_home.di.component;

import app.di.component.AppComponent;
import app.presenter.BannerNewsPresenter;
import app.presenter.CommentPresenter;
import app.presenter.CommentRequest;
import app.presenter.HomePresenter;
import app.presenter.HomePresenter2;
import app.presenter.MallNewsPresenter;
import app.presenter.MallPresenter;
import app.presenter.MapRoomPresenter;
import app.presenter.NewsPresenter;
import app.presenter.PlzDetailPresenter;
import app.presenter.PlzPresenter;
import app.presenter.PlzPresenter2;
import app.presenter.PlzRequest;
import app.presenter.RegionPublishAltRequest;
import app.presenter.RegionPublishRequest;
import app.presenter.UploadPresenter;
import app.presenter.UserPresenter;

import com.gardavia.module_home.di.ActivityPresenterInjector;
import com.gardavia.module_home.di.module.ActivityContextFactory;
import com.gardavia.module_home.di.module.ActivityModule;
import com.gardavia.module_home.di.module.ActivityModuleFactory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * 注入每个 Activity 的 presenter
 */
public final class DaggerHomeActivityComponent implements HomeActivityComponent {

    /**
     * Never null: build() rejects a missing AppComponent before the constructor runs.
     */
    private final AppComponent appComponent;

    /**
     * Private, so every instance comes from Builder.build() after both inputs have passed its
     * checks.
     */
    private DaggerHomeActivityComponent(ActivityModule activityModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(activityModule, appComponent);
    }

    /**
     * Returns a fresh Builder each time, so partially filled builders are never shared.
     */
    public static Builder builder() {
        return new Builder();
    }

    // the module providers are created here but not kept
    private void initialize(ActivityModule activityModule, AppComponent appComponent) {
        // ActivityContextFactory and ActivityModuleFactory both receive the same ActivityModule
        // instance the builder was given.
        DoubleCheck.provider(ActivityContextFactory.create(activityModule));
        DoubleCheck.provider(ActivityModuleFactory.create(activityModule));
    }

    private BrokerUserActivity injectBrokerUserActivity(BrokerUserActivity activity) {
        // Compiles only if UserPresenter fits the type argument BrokerUserActivity gives
        // BaseHomeMvpActivity; a mismatch is a compile error, not a runtime one.
        ActivityPresenterInjector.injectPresenter(activity, new UserPresenter());
        return activity;
    }

    private ComplaintActivity injectComplaintActivity(ComplaintActivity activity) {
        // ComplaintActivity gets an UploadPresenter; like every helper here, this returns the
        // activity it received, which the public wrapper ignores.
        ActivityPresenterInjector.injectPresenter(activity, new UploadPresenter());
        return activity;
    }

    private CoopCapitalInfoActivity injectCoopCapitalInfoActivity(CoopCapitalInfoActivity activity) {
        // PlzDetailPresenter serves all three cooperation screens (capital, shop and skill), and
        // each call builds its own instance.
        ActivityPresenterInjector.injectPresenter(activity, new PlzDetailPresenter());
        return activity;
    }

    private CoopShopInfoActivity injectCoopShopInfoActivity(CoopShopInfoActivity activity) {
        // Same presenter type as the capital and skill screens, with a new object per call.
        ActivityPresenterInjector.injectPresenter(activity, new PlzDetailPresenter());
        return activity;
    }

    private CoopSkillInfoActivity injectCoopSkillInfoActivity(CoopSkillInfoActivity activity) {
        // Third PlzDetailPresenter screen; a different presenter type would still have to fit
        // CoopSkillInfoActivity's type argument.
        ActivityPresenterInjector.injectPresenter(activity, new PlzDetailPresenter());
        return activity;
    }

    private CounselorUserActivity injectCounselorUserActivity(CounselorUserActivity activity) {
        // The counselor screen is bound to MallPresenter, the only screen here that uses it.
        ActivityPresenterInjector.injectPresenter(activity, new MallPresenter());
        return activity;
    }

    private CustomerListActivity injectCustomerListActivity(CustomerListActivity activity) {
        // CustomerListActivity gets a BannerNewsPresenter, used by no other screen in this
        // component.
        ActivityPresenterInjector.injectPresenter(activity, new BannerNewsPresenter());
        return activity;
    }

    private GladNewsActivity injectGladNewsActivity(GladNewsActivity activity) {
        // GladNewsActivity takes HomePresenter, a different class from the HomePresenter2 used by
        // the join screens.
        ActivityPresenterInjector.injectPresenter(activity, new HomePresenter());
        return activity;
    }

    /**
     * Shares the HomePresenter2 type with JoinListActivity, but not the instance.
     */
    private JoinDetailsActivity injectJoinDetailsActivity(JoinDetailsActivity activity) {
        // Overwrites any presenter already in the field; attachment happens only in
        // BaseHomeMvpActivity.onCreate, so calling this after onCreate leaves the new presenter
        // unattached.
        ActivityPresenterInjector.injectPresenter(activity, new HomePresenter2());
        return activity;
    }

    private JoinListActivity injectJoinListActivity(JoinListActivity activity) {
        // Built with HomePresenter2's no-argument constructor; nothing from the component is
        // passed in.
        ActivityPresenterInjector.injectPresenter(activity, new HomePresenter2());
        return activity;
    }

    /**
     * The same PlzPresenter type is also used for the more-details and scroll-photos
     * screens, each with its own instance.
     */
    private MallDetailsActivity injectMallDetailsActivity(MallDetailsActivity activity) {
        // A MallDetailsActivity opened twice gets two PlzPresenter objects, as nothing here keeps
        // a reference to either.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter());
        return activity;
    }

    private MallListActivity injectMallListActivity(MallListActivity activity) {
        // PlzPresenter2 is the most shared presenter here: mall list, office list, rent details,
        // rent list and shop rent list, five screens in all.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter2());
        return activity;
    }

    private MallMoreDetailsActivity injectMallMoreDetailsActivity(MallMoreDetailsActivity activity) {
        // Gets PlzPresenter, not the PlzPresenter2 used by the mall list screen.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter());
        return activity;
    }

    private MallScrollPhotosActivity injectMallScrollPhotosActivity(MallScrollPhotosActivity activity) {
        // Like the other PlzPresenter helpers, it creates a new instance with no constructor
        // arguments.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter());
        return activity;
    }

    private MapRoomActivity injectMapRoomActivity(MapRoomActivity activity) {
        // MapRoomActivity is the only screen given a MapRoomPresenter.
        ActivityPresenterInjector.injectPresenter(activity, new MapRoomPresenter());
        return activity;
    }

    private MoreCommentActivity injectMoreCommentActivity(MoreCommentActivity activity) {
        // The comment list uses CommentPresenter, while the publish and reply screens use the
        // separate CommentRequest class.
        ActivityPresenterInjector.injectPresenter(activity, new CommentPresenter());
        return activity;
    }

    private MoreNewsActivity injectMoreNewsActivity(MoreNewsActivity activity) {
        // The mall news list gets MallNewsPresenter, whereas NewsListActivity below gets
        // NewsPresenter.
        ActivityPresenterInjector.injectPresenter(activity, new MallNewsPresenter());
        return activity;
    }

    private NewsListActivity injectNewsListActivity(NewsListActivity activity) {
        // NewsPresenter is used by this screen alone.
        ActivityPresenterInjector.injectPresenter(activity, new NewsPresenter());
        return activity;
    }

    private OfficeDetailsActivity injectOfficeDetailsActivity(OfficeDetailsActivity activity) {
        // Office details and shop details share the PlzRequest type, while their list screens use
        // PlzPresenter2.
        ActivityPresenterInjector.injectPresenter(activity, new PlzRequest());
        return activity;
    }

    private OfficeListActivity injectOfficeListActivity(OfficeListActivity activity) {
        // Office list: PlzPresenter2, one of its five screens.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter2());
        return activity;
    }

    /**
     * Uses CommentRequest, as ReplyCommentActivity does; each screen gets a separate instance.
     */
    private PublishCommentActivity injectPublishCommentActivity(PublishCommentActivity activity) {
        // CommentRequest must extend BasePresenter, since injectPresenter's bound requires it.
        ActivityPresenterInjector.injectPresenter(activity, new CommentRequest());
        return activity;
    }

    private QuickTransferActivity injectQuickTransferActivity(QuickTransferActivity activity) {
        // QuickTransferActivity gets RegionPublishRequest, a different class from the
        // RegionPublishAltRequest of QuicklyShopActivity.
        ActivityPresenterInjector.injectPresenter(activity, new RegionPublishRequest());
        return activity;
    }

    private QuicklyShopActivity injectQuicklyShopActivity(QuicklyShopActivity activity) {
        // Only QuicklyShopActivity is given RegionPublishAltRequest.
        ActivityPresenterInjector.injectPresenter(activity, new RegionPublishAltRequest());
        return activity;
    }

    /**
     * Shares the PlzPresenter2 type with RentListActivity, but not the instance.
     */
    private RentDetailsActivity injectRentDetailsActivity(RentDetailsActivity activity) {
        // One of the five PlzPresenter2 screens counted at the mall list helper.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter2());
        return activity;
    }

    private RentListActivity injectRentListActivity(RentListActivity activity) {
        // If RentListActivity declared a type argument other than PlzPresenter2 or a supertype,
        // this line would not compile.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter2());
        return activity;
    }

    private ReplyCommentActivity injectReplyCommentActivity(ReplyCommentActivity activity) {
        // Reply screen: a new CommentRequest, independent of any held by PublishCommentActivity.
        ActivityPresenterInjector.injectPresenter(activity, new CommentRequest());
        return activity;
    }

    private ShopDetailsActivity injectShopDetailsActivity(ShopDetailsActivity activity) {
        // Shop details uses PlzRequest, the same type as office details.
        ActivityPresenterInjector.injectPresenter(activity, new PlzRequest());
        return activity;
    }

    private ShopRentListActivity injectShopRentListActivity(ShopRentListActivity activity) {
        // Shop rent list is the last of the PlzPresenter2 screens.
        ActivityPresenterInjector.injectPresenter(activity, new PlzPresenter2());
        return activity;
    }

    @Override
    public void injectBrokerUser(BrokerUserActivity activity) {
        // Every public inject method just forwards to its helper and drops the returned activity;
        // only the presenter field changes.
        injectBrokerUserActivity(activity);
    }

    @Override
    public void injectComplaint(ComplaintActivity activity) {
        // Forwards to injectComplaintActivity and does nothing else, so the presenter stays
        // unattached until onCreate.
        injectComplaintActivity(activity);
    }

    @Override
    public void injectCoopCapitalInfo(CoopCapitalInfoActivity activity) {
        injectCoopCapitalInfoActivity(activity);
    }

    @Override
    public void injectCoopShopInfo(CoopShopInfoActivity activity) {
        injectCoopShopInfoActivity(activity);
    }

    @Override
    public void injectCoopSkillInfo(CoopSkillInfoActivity activity) {
        injectCoopSkillInfoActivity(activity);
    }

    @Override
    public void injectCounselorUser(CounselorUserActivity activity) {
        injectCounselorUserActivity(activity);
    }

    @Override
    public void injectCustomerList(CustomerListActivity activity) {
        injectCustomerListActivity(activity);
    }

    @Override
    public void injectGladNews(GladNewsActivity activity) {
        injectGladNewsActivity(activity);
    }

    @Override
    public void injectJoinDetails(JoinDetailsActivity activity) {
        injectJoinDetailsActivity(activity);
    }

    @Override
    public void injectJoinList(JoinListActivity activity) {
        injectJoinListActivity(activity);
    }

    @Override
    public void injectMallDetails(MallDetailsActivity activity) {
        injectMallDetailsActivity(activity);
    }

    @Override
    public void injectMallList(MallListActivity activity) {
        injectMallListActivity(activity);
    }

    @Override
    public void injectMallMoreDetails(MallMoreDetailsActivity activity) {
        injectMallMoreDetailsActivity(activity);
    }

    @Override
    public void injectMallScrollPhotos(MallScrollPhotosActivity activity) {
        injectMallScrollPhotosActivity(activity);
    }

    @Override
    public void injectMapRoom(MapRoomActivity activity) {
        injectMapRoomActivity(activity);
    }

    @Override
    public void injectMoreComment(MoreCommentActivity activity) {
        injectMoreCommentActivity(activity);
    }

    @Override
    public void injectMoreNews(MoreNewsActivity activity) {
        injectMoreNewsActivity(activity);
    }

    @Override
    public void injectNewsList(NewsListActivity activity) {
        injectNewsListActivity(activity);
    }

    @Override
    public void injectOfficeDetails(OfficeDetailsActivity activity) {
        injectOfficeDetailsActivity(activity);
    }

    @Override
    public void injectOfficeList(OfficeListActivity activity) {
        injectOfficeListActivity(activity);
    }

    @Override
    public void injectPublishComment(PublishCommentActivity activity) {
        injectPublishCommentActivity(activity);
    }

    @Override
    public void injectQuickTransfer(QuickTransferActivity activity) {
        injectQuickTransferActivity(activity);
    }

    @Override
    public void injectQuicklyShop(QuicklyShopActivity activity) {
        injectQuicklyShopActivity(activity);
    }

    @Override
    public void injectRentDetails(RentDetailsActivity activity) {
        injectRentDetailsActivity(activity);
    }

    @Override
    public void injectRentList(RentListActivity activity) {
        injectRentListActivity(activity);
    }

    @Override
    public void injectReplyComment(ReplyCommentActivity activity) {
        injectReplyCommentActivity(activity);
    }

    @Override
    public void injectShopDetails(ShopDetailsActivity activity) {
        injectShopDetailsActivity(activity);
    }

    @Override
    public void injectShopRentList(ShopRentListActivity activity) {
        // This is the last of the 28 interface methods, and all of them are implemented by this
        // same forwarding.
        injectShopRentListActivity(activity);
    }

    /**
     * Collects the two required inputs; the setters may be called in any order, and calling one
     * twice keeps the later value.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is rejected here with a NullPointerException, so an unset value and a null one
            // fail differently.
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Same immediate null check; BaseHomeMvpActivity passes the application's network
         * component here.
         */
        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public HomeActivityComponent build() {
            // The checks run in this order, so builder().appComponent(c).build() throws an
            // IllegalStateException naming ActivityModule, and with both unset the error also
            // names ActivityModule.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Reached only after both checks pass, so the constructor receives non-null arguments.
            return new DaggerHomeActivityComponent(activityModule, appComponent);
        }
    }
}
