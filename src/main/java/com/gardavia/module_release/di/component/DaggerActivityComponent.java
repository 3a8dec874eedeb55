/*
 * Injects a presenter into each screen of the release module. For each supported activity type,
 * the component builds a new presenter object and passes it, along with the activity, to
 * PresenterBinder.bindPresenter. Callers get a component only through builder(): they set an
 * ActivityModule and an AppComponent, then call build(), which refuses to return until both are
 * set. Each public inject method overrides ActivityInjector and forwards to a private method of
 * the same name ending in 2, which does the binding. The component object has no instance fields,
 * so no presenter is cached or shared between calls.
 */
package com.gardavia.module_release.di.component;

import app.di.component.AppComponent;
import app.presenter2.CoopInfoPresenter;
import app.presenter2.CoopPresenter;
import app.presenter2.CoopPresenter2;
import app.presenter2.CoopPromoPresenter;
import app.presenter2.JoinPresenter;
import app.presenter2.JoinPresenter2;
import app.presenter2.OssPresenter;
import app.presenter2.PayPresenter;
import app.presenter2.PayPresenter2;
import app.presenter2.PromoGoodsListPresenter;
import app.presenter2.PromoGoodsPresenter;
import app.presenter2.PromoPresenter;
import app.presenter2.PromoStatusPresenter;
import app.presenter2.RegionPresenter;
import app.presenter2.RentSeekPresenter;
import app.presenter2.ShopPresenter;
import app.presenter2.TextPresenter;
import app.presenter2.UploadPresenter;
import app.presenter2.UploadPresenter2;
import app.presenter2.UploadUrlListPresenter;
import app.presenter2.UploadUrlPresenter;
import app.presenter2.UserInfoPresenter;
import app.presenter2.VideoAuthPresenter;

import com.gardavia.module_release.di.PresenterBinder;
import com.gardavia.module_release.di.activity.ActivityModule;
import com.gardavia.module_release.di.activity.ActivityModule_ProvideActivityFactory;
import com.gardavia.module_release.di.activity.ActivityModule_ProvideAppCompatActivityFactory;
import com.gardavia.module_release.ui.activity.LicenseActivity;
import com.gardavia.module_release.ui.activity.PromoBuyRenewActivity;
import com.gardavia.module_release.ui.activity.PromotionPaymentActivity;
import com.gardavia.module_release.ui.activity.PublishMealBuyActivity;
import com.gardavia.module_release.ui.activity.PublishPhotoActivity;
import com.gardavia.module_release.ui.activity.PublishStatusActivity;
import com.gardavia.module_release.ui.activity.cooperation.PublishCoopCaptialActivity;
import com.gardavia.module_release.ui.activity.cooperation.PublishCoopShopActivity;
import com.gardavia.module_release.ui.activity.cooperation.PublishCoopSkillActivity;
import com.gardavia.module_release.ui.activity.cooperation.captial.CapitalProRecommendActivity;
import com.gardavia.module_release.ui.activity.cooperation.captial.CapitalProTopActivity;
import com.gardavia.module_release.ui.activity.cooperation.captial.CapitalPromotionActivity;
import com.gardavia.module_release.ui.activity.cooperation.captial.CoopCapitalBasicV2Activity;
import com.gardavia.module_release.ui.activity.cooperation.shop.CoopShopBasicV2Activity;
import com.gardavia.module_release.ui.activity.cooperation.shop.CoopShopPhotosActivity;
import com.gardavia.module_release.ui.activity.cooperation.shop.RealNameAuthActivity;
import com.gardavia.module_release.ui.activity.cooperation.shop.VideoAuthActivity;
import com.gardavia.module_release.ui.activity.cooperation.skill.CoopSkillBasicV2Activity;
import com.gardavia.module_release.ui.activity.cooperation.skill.SkillPhotosActivity;
import com.gardavia.module_release.ui.activity.cooperation.skill.SkillPromotionActivity;
import com.gardavia.module_release.ui.activity.join.JoinPhotosNewActivity;
import com.gardavia.module_release.ui.activity.join.JoinProHotsActivity;
import com.gardavia.module_release.ui.activity.join.JoinPromotionActivity;
import com.gardavia.module_release.ui.activity.join.PublishJoinActivity;
import com.gardavia.module_release.ui.activity.mall.MallBasicV1Activity;
import com.gardavia.module_release.ui.activity.mall.MallPhotoNewActivity;
import com.gardavia.module_release.ui.activity.mall.MallVideoActivity;
import com.gardavia.module_release.ui.activity.mall.PublishMallActivity;
import com.gardavia.module_release.ui.activity.office.OfficeBasicV1Activity;
import com.gardavia.module_release.ui.activity.office.OfficePhotosActivity;
import com.gardavia.module_release.ui.activity.office.PublishOfficeActivity;
import com.gardavia.module_release.ui.activity.rent.RentOfficeBasicV2Activity;
import com.gardavia.module_release.ui.activity.rent.RentProRecommendActivity;
import com.gardavia.module_release.ui.activity.rent.RentProTopActivity;
import com.gardavia.module_release.ui.activity.rent.RentPromotionActivity;
import com.gardavia.module_release.ui.activity.rent.RentShopBasicV2Activity;
import com.gardavia.module_release.ui.activity.shop.PromotionActivity;
import com.gardavia.module_release.ui.activity.shop.PromotionHotActivity;
import com.gardavia.module_release.ui.activity.shop.PromotionRecommendActivity;
import com.gardavia.module_release.ui.activity.shop.PromotionRecommendNewActivity;
import com.gardavia.module_release.ui.activity.shop.PromotionTopActivity;
import com.gardavia.module_release.ui.activity.shop.PromotionTopNewActivity;
import com.gardavia.module_release.ui.activity.shop.PublishShopActivity;
import com.gardavia.module_release.ui.activity.shop.PublishVideoActivity;
import com.gardavia.module_release.ui.activity.shop.ShopBasicV1Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * One public method exists per activity type, and the choice of presenter class for each screen is
 * made only in the private methods ending in 2. To give a screen a different presenter, edit just
 * that private method. Many screens use the same presenter class, but each call still constructs
 * its own instance, so no two activities ever hold the same presenter object.
 */
public final class DaggerActivityComponent implements ActivityInjector {
  // The module providers are created, but their results are not kept.
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider wraps the factory in a provider that would call it at most once and
    // then keep returning that first value. The wrapper itself does not call the factory, so
    // nothing is obtained from the module at this point.
    DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    DoubleCheck.provider(ActivityModule_ProvideAppCompatActivityFactory.create(activityModuleParam));
  }
  
  /**
   * Constructs a fresh PromoGoodsListPresenter on every call and hands it with the activity to
   * PresenterBinder.bindPresenter. It returns the same activity it received. The public forwarder
   * ignores that return value. The same class is also given to the CapitalProTop, PromotionHot,
   * PromotionRecommend, PromotionRecommendNew, PromotionTop, PromotionTopNew, RentProRecommend and
   * RentProTop screens, nine screens in all.
   */
  private CapitalProRecommendActivity injectCapitalProRecommendActivity2(
      CapitalProRecommendActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  /**
   * Same presenter class as the screen above but a separate instance. Injecting both screens
   * creates two PromoGoodsListPresenter objects, and neither screen can reach the other's.
   */
  private CapitalProTopActivity injectCapitalProTopActivity2(CapitalProTopActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  /**
   * Receives CoopPresenter. The three PublishCoop screens receive CoopPresenter2 instead, which is
   * a different class. Swapping one for the other changes the type that bindPresenter is given.
   */
  private CapitalPromotionActivity injectCapitalPromotionActivity2(
      CapitalPromotionActivity instance) {
    PresenterBinder.bindPresenter(instance, new CoopPresenter());
    return instance;
  }
  
  /**
   * RegionPresenter goes to six screens: this one, CoopShopBasicV2, CoopSkillBasicV2, MallBasicV1,
   * OfficeBasicV1 and ShopBasicV1. The two rent basic screens do not get it; they receive
   * RentSeekPresenter.
   */
  private CoopCapitalBasicV2Activity injectCoopCapitalBasicV2Activity2(
      CoopCapitalBasicV2Activity instance) {
    PresenterBinder.bindPresenter(instance, new RegionPresenter());
    return instance;
  }
  
  private CoopShopBasicV2Activity injectCoopShopBasicV2Activity2(CoopShopBasicV2Activity instance) {
    PresenterBinder.bindPresenter(instance, new RegionPresenter());
    return instance;
  }
  
  /**
   * The only screen bound to OssPresenter. A new one is built on each injection.
   */
  private CoopShopPhotosActivity injectCoopShopPhotosActivity2(CoopShopPhotosActivity instance) {
    PresenterBinder.bindPresenter(instance, new OssPresenter());
    return instance;
  }
  
  private CoopSkillBasicV2Activity injectCoopSkillBasicV2Activity2(CoopSkillBasicV2Activity instance) {
    PresenterBinder.bindPresenter(instance, new RegionPresenter());
    return instance;
  }
  
  /**
   * UploadPresenter2 is shared by four photo screens: this one, MallPhotoNew, OfficePhotos and
   * SkillPhotos. It is a separate class from UploadPresenter, which the two video screens receive.
   */
  private JoinPhotosNewActivity injectJoinPhotosNewActivity2(JoinPhotosNewActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadPresenter2());
    return instance;
  }
  
  /**
   * Receives PromoGoodsPresenter, not the PromoGoodsListPresenter that the top and recommend
   * promotion screens get.
   */
  private JoinProHotsActivity injectJoinProHotsActivity2(JoinProHotsActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsPresenter());
    return instance;
  }
  
  /**
   * The join promotion screen gets JoinPresenter. PublishJoinActivity further down gets
   * JoinPresenter2.
   */
  private JoinPromotionActivity injectJoinPromotionActivity2(JoinPromotionActivity instance) {
    PresenterBinder.bindPresenter(instance, new JoinPresenter());
    return instance;
  }
  
  /**
   * Binds the single-item UploadUrlPresenter. PublishPhotoActivity is the only screen that
   * receives UploadUrlListPresenter.
   */
  private LicenseActivity injectLicenseActivity2(LicenseActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadUrlPresenter());
    return instance;
  }
  
  private MallBasicV1Activity injectMallBasicV1Activity2(MallBasicV1Activity instance) {
    PresenterBinder.bindPresenter(instance, new RegionPresenter());
    return instance;
  }
  
  private MallPhotoNewActivity injectMallPhotoNewActivity2(MallPhotoNewActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadPresenter2());
    return instance;
  }
  
  /**
   * UploadPresenter, not UploadPresenter2. It is shared only with PublishVideoActivity.
   */
  private MallVideoActivity injectMallVideoActivity2(MallVideoActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadPresenter());
    return instance;
  }
  
  private OfficeBasicV1Activity injectOfficeBasicV1Activity2(OfficeBasicV1Activity instance) {
    PresenterBinder.bindPresenter(instance, new RegionPresenter());
    return instance;
  }
  
  private OfficePhotosActivity injectOfficePhotosActivity2(OfficePhotosActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadPresenter2());
    return instance;
  }
  
  /**
   * The only screen given PromoStatusPresenter.
   */
  private PromoBuyRenewActivity injectPromoBuyRenewActivity2(PromoBuyRenewActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoStatusPresenter());
    return instance;
  }
  
  /**
   * This screen receives CoopInfoPresenter, unlike its sibling promotion screens in the same
   * package, which all receive PromoGoodsListPresenter.
   */
  private PromotionActivity injectPromotionActivity2(PromotionActivity instance) {
    PresenterBinder.bindPresenter(instance, new CoopInfoPresenter());
    return instance;
  }
  
  private PromotionHotActivity injectPromotionHotActivity2(PromotionHotActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  /**
   * Uses PayPresenter2. PublishMealBuyActivity uses the separate PayPresenter class, so the two
   * payment-related screens never receive the same type.
   */
  private PromotionPaymentActivity injectPromotionPaymentActivity2(
      PromotionPaymentActivity instance) {
    PresenterBinder.bindPresenter(instance, new PayPresenter2());
    return instance;
  }
  
  private PromotionRecommendActivity injectPromotionRecommendActivity2(
      PromotionRecommendActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  private PromotionRecommendNewActivity injectPromotionRecommendNewActivity2(
      PromotionRecommendNewActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  private PromotionTopActivity injectPromotionTopActivity2(PromotionTopActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  private PromotionTopNewActivity injectPromotionTopNewActivity2(PromotionTopNewActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  /**
   * CoopPresenter2 is bound to all three PublishCoop screens: this one, PublishCoopShop and
   * PublishCoopSkill. Each gets its own instance.
   */
  private PublishCoopCaptialActivity injectPublishCoopCaptialActivity2(
      PublishCoopCaptialActivity instance) {
    PresenterBinder.bindPresenter(instance, new CoopPresenter2());
    return instance;
  }
  
  private PublishCoopShopActivity injectPublishCoopShopActivity2(PublishCoopShopActivity instance) {
    PresenterBinder.bindPresenter(instance, new CoopPresenter2());
    return instance;
  }
  
  private PublishCoopSkillActivity injectPublishCoopSkillActivity2(PublishCoopSkillActivity instance) {
    PresenterBinder.bindPresenter(instance, new CoopPresenter2());
    return instance;
  }
  
  /**
   * Receives JoinPresenter2, not the JoinPresenter given to the join promotion screen.
   */
  private PublishJoinActivity injectPublishJoinActivity2(PublishJoinActivity instance) {
    PresenterBinder.bindPresenter(instance, new JoinPresenter2());
    return instance;
  }
  
  /**
   * ShopPresenter is shared by three publish screens: mall, office and shop. A new instance is
   * created for each.
   */
  private PublishMallActivity injectPublishMallActivity2(PublishMallActivity instance) {
    PresenterBinder.bindPresenter(instance, new ShopPresenter());
    return instance;
  }
  
  /**
   * The only screen given PayPresenter.
   */
  private PublishMealBuyActivity injectPublishMealBuyActivity2(PublishMealBuyActivity instance) {
    PresenterBinder.bindPresenter(instance, new PayPresenter());
    return instance;
  }
  
  private PublishOfficeActivity injectPublishOfficeActivity2(PublishOfficeActivity instance) {
    PresenterBinder.bindPresenter(instance, new ShopPresenter());
    return instance;
  }
  
  /**
   * The only screen that receives UploadUrlListPresenter.
   */
  private PublishPhotoActivity injectPublishPhotoActivity2(PublishPhotoActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadUrlListPresenter());
    return instance;
  }
  
  private PublishShopActivity injectPublishShopActivity2(PublishShopActivity instance) {
    PresenterBinder.bindPresenter(instance, new ShopPresenter());
    return instance;
  }
  
  /**
   * UserInfoPresenter is used by this screen alone.
   */
  private PublishStatusActivity injectPublishStatusActivity2(PublishStatusActivity instance) {
    PresenterBinder.bindPresenter(instance, new UserInfoPresenter());
    return instance;
  }
  
  private PublishVideoActivity injectPublishVideoActivity2(PublishVideoActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadPresenter());
    return instance;
  }
  
  /**
   * Receives TextPresenter, the only screen bound to it.
   */
  private RealNameAuthActivity injectRealNameAuthActivity2(RealNameAuthActivity instance) {
    PresenterBinder.bindPresenter(instance, new TextPresenter());
    return instance;
  }
  
  /**
   * RentSeekPresenter goes to exactly two screens: this one and RentShopBasicV2Activity.
   */
  private RentOfficeBasicV2Activity injectRentOfficeBasicV2Activity2(
      RentOfficeBasicV2Activity instance) {
    PresenterBinder.bindPresenter(instance, new RentSeekPresenter());
    return instance;
  }
  
  private RentProRecommendActivity injectRentProRecommendActivity2(
      RentProRecommendActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  private RentProTopActivity injectRentProTopActivity2(RentProTopActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoGoodsListPresenter());
    return instance;
  }
  
  /**
   * Receives PromoPresenter. The other rent promotion screens, top and recommend, receive
   * PromoGoodsListPresenter.
   */
  private RentPromotionActivity injectRentPromotionActivity2(RentPromotionActivity instance) {
    PresenterBinder.bindPresenter(instance, new PromoPresenter());
    return instance;
  }
  
  private RentShopBasicV2Activity injectRentShopBasicV2Activity2(RentShopBasicV2Activity instance) {
    PresenterBinder.bindPresenter(instance, new RentSeekPresenter());
    return instance;
  }
  
  private ShopBasicV1Activity injectShopBasicV1Activity2(ShopBasicV1Activity instance) {
    PresenterBinder.bindPresenter(instance, new RegionPresenter());
    return instance;
  }
  
  private SkillPhotosActivity injectSkillPhotosActivity2(SkillPhotosActivity instance) {
    PresenterBinder.bindPresenter(instance, new UploadPresenter2());
    return instance;
  }
  
  /**
   * The only screen given CoopPromoPresenter.
   */
  private SkillPromotionActivity injectSkillPromotionActivity2(SkillPromotionActivity instance) {
    PresenterBinder.bindPresenter(instance, new CoopPromoPresenter());
    return instance;
  }
  
  /**
   * The only screen given VideoAuthPresenter. It is the last of the private binders.
   */
  private VideoAuthActivity injectVideoAuthActivity2(VideoAuthActivity instance) {
    PresenterBinder.bindPresenter(instance, new VideoAuthPresenter());
    return instance;
  }
  
  /**
   * The only way to obtain a Builder, because its constructor is private. Each call returns a new,
   * empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Required by ActivityInjector. It forwards to the private binder and discards the activity that
   * method returns. Every public inject method below has this same shape. Adding a screen
   * therefore needs a method declared in ActivityInjector, a private binder choosing the
   * presenter, and a forwarder like this one.
   */
  @Override
  public void injectCapitalPromotionActivity(CapitalPromotionActivity arg0) {
    injectCapitalPromotionActivity2(arg0);
  }
  
  @Override
  public void injectCapitalProRecommendActivity(CapitalProRecommendActivity arg0) {
    injectCapitalProRecommendActivity2(arg0);
  }
  
  @Override
  public void injectCapitalProTopActivity(CapitalProTopActivity arg0) {
    injectCapitalProTopActivity2(arg0);
  }
  
  @Override
  public void injectCoopCapitalBasicV2Activity(CoopCapitalBasicV2Activity arg0) {
    injectCoopCapitalBasicV2Activity2(arg0);
  }
  
  @Override
  public void injectCoopShopBasicV2Activity(CoopShopBasicV2Activity arg0) {
    injectCoopShopBasicV2Activity2(arg0);
  }
  
  @Override
  public void injectCoopShopPhotosActivity(CoopShopPhotosActivity arg0) {
    injectCoopShopPhotosActivity2(arg0);
  }
  
  @Override
  public void injectCoopSkillBasicV2Activity(CoopSkillBasicV2Activity arg0) {
    injectCoopSkillBasicV2Activity2(arg0);
  }
  
  @Override
  public void injectJoinPhotosNewActivity(JoinPhotosNewActivity arg0) {
    injectJoinPhotosNewActivity2(arg0);
  }
  
  @Override
  public void injectJoinProHotsActivity(JoinProHotsActivity arg0) {
    injectJoinProHotsActivity2(arg0);
  }
  
  /**
   * Forwards to the JoinPresenter binder. The argument is passed straight through without any
   * check here.
   */
  @Override
  public void injectJoinPromotionActivity(JoinPromotionActivity arg0) {
    injectJoinPromotionActivity2(arg0);
  }
  
  @Override
  public void injectLicenseActivity(LicenseActivity arg0) {
    injectLicenseActivity2(arg0);
  }
  
  @Override
  public void injectMallBasicV1Activity(MallBasicV1Activity arg0) {
    injectMallBasicV1Activity2(arg0);
  }
  
  @Override
  public void injectMallPhotoNewActivity(MallPhotoNewActivity arg0) {
    injectMallPhotoNewActivity2(arg0);
  }
  
  @Override
  public void injectMallVideoActivity(MallVideoActivity arg0) {
    injectMallVideoActivity2(arg0);
  }
  
  @Override
  public void injectOfficeBasicV1Activity(OfficeBasicV1Activity arg0) {
    injectOfficeBasicV1Activity2(arg0);
  }
  
  @Override
  public void injectOfficePhotosActivity(OfficePhotosActivity arg0) {
    injectOfficePhotosActivity2(arg0);
  }
  
  @Override
  public void injectPromoBuyRenewActivity(PromoBuyRenewActivity arg0) {
    injectPromoBuyRenewActivity2(arg0);
  }
  
  /**
   * Forwards to the binder that supplies CoopInfoPresenter.
   */
  @Override
  public void injectPromotionActivity(PromotionActivity arg0) {
    injectPromotionActivity2(arg0);
  }
  
  @Override
  public void injectPromotionHotActivity(PromotionHotActivity arg0) {
    injectPromotionHotActivity2(arg0);
  }
  
  @Override
  public void injectPromotionPaymentActivity(PromotionPaymentActivity arg0) {
    injectPromotionPaymentActivity2(arg0);
  }
  
  @Override
  public void injectPromotionRecommendActivity(PromotionRecommendActivity arg0) {
    injectPromotionRecommendActivity2(arg0);
  }
  
  @Override
  public void injectPromotionRecommendNewActivity(PromotionRecommendNewActivity arg0) {
    injectPromotionRecommendNewActivity2(arg0);
  }
  
  @Override
  public void injectPromotionTopActivity(PromotionTopActivity arg0) {
    injectPromotionTopActivity2(arg0);
  }
  
  @Override
  public void injectPromotionTopNewActivity(PromotionTopNewActivity arg0) {
    injectPromotionTopNewActivity2(arg0);
  }
  
  /**
   * This forwarder and the next two all end up binding a new CoopPresenter2.
   */
  @Override
  public void injectPublishCoopCaptialActivity(PublishCoopCaptialActivity arg0) {
    injectPublishCoopCaptialActivity2(arg0);
  }
  
  @Override
  public void injectPublishCoopShopActivity(PublishCoopShopActivity arg0) {
    injectPublishCoopShopActivity2(arg0);
  }
  
  @Override
  public void injectPublishCoopSkillActivity(PublishCoopSkillActivity arg0) {
    injectPublishCoopSkillActivity2(arg0);
  }
  
  @Override
  public void injectPublishJoinActivity(PublishJoinActivity arg0) {
    injectPublishJoinActivity2(arg0);
  }
  
  @Override
  public void injectPublishMallActivity(PublishMallActivity arg0) {
    injectPublishMallActivity2(arg0);
  }
  
  @Override
  public void injectPublishMealBuyActivity(PublishMealBuyActivity arg0) {
    injectPublishMealBuyActivity2(arg0);
  }
  
  @Override
  public void injectPublishOfficeActivity(PublishOfficeActivity arg0) {
    injectPublishOfficeActivity2(arg0);
  }
  
  @Override
  public void injectPublishPhotoActivity(PublishPhotoActivity arg0) {
    injectPublishPhotoActivity2(arg0);
  }
  
  @Override
  public void injectPublishShopActivity(PublishShopActivity arg0) {
    injectPublishShopActivity2(arg0);
  }
  
  @Override
  public void injectPublishStatusActivity(PublishStatusActivity arg0) {
    injectPublishStatusActivity2(arg0);
  }
  
  @Override
  public void injectPublishVideoActivity(PublishVideoActivity arg0) {
    injectPublishVideoActivity2(arg0);
  }
  
  /**
   * Forwards to the TextPresenter binder.
   */
  @Override
  public void injectRealNameAuthActivity(RealNameAuthActivity arg0) {
    injectRealNameAuthActivity2(arg0);
  }
  
  @Override
  public void injectRentOfficeBasicV2Activity(RentOfficeBasicV2Activity arg0) {
    injectRentOfficeBasicV2Activity2(arg0);
  }
  
  @Override
  public void injectRentProRecommendActivity(RentProRecommendActivity arg0) {
    injectRentProRecommendActivity2(arg0);
  }
  
  @Override
  public void injectRentProTopActivity(RentProTopActivity arg0) {
    injectRentProTopActivity2(arg0);
  }
  
  @Override
  public void injectRentPromotionActivity(RentPromotionActivity arg0) {
    injectRentPromotionActivity2(arg0);
  }
  
  @Override
  public void injectRentShopBasicV2Activity(RentShopBasicV2Activity arg0) {
    injectRentShopBasicV2Activity2(arg0);
  }
  
  @Override
  public void injectShopBasicV1Activity(ShopBasicV1Activity arg0) {
    injectShopBasicV1Activity2(arg0);
  }
  
  @Override
  public void injectSkillPhotosActivity(SkillPhotosActivity arg0) {
    injectSkillPhotosActivity2(arg0);
  }
  
  @Override
  public void injectSkillPromotionActivity(SkillPromotionActivity arg0) {
    injectSkillPromotionActivity2(arg0);
  }
  
  @Override
  public void injectVideoAuthActivity(VideoAuthActivity arg0) {
    // Last forwarder. It binds a new VideoAuthPresenter to the given activity.
    injectVideoAuthActivity2(arg0);
  }
  
  /**
   * Private, so instances come only from Builder.build. That method has already rejected an unset
   * module or AppComponent, so initialize receives non-null arguments on this path.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    initialize(activityModuleParam, appComponentParam);
  }
  
  /**
   * Collects the two values the component needs. They can be set in either order, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Filled by setAppComponent and checked by build. It stays null until that setter runs.
     */
    private ActivityModule activityModule;
    
    /**
     * Filled by setCoreComponent and checked by build after the module check.
     */
    private AppComponent appComponent;
    
    /**
     * The module is checked first and then the AppComponent. If neither was set, the failure
     * reports ActivityModule. If only setAppComponent was called, it reports AppComponent.
     * checkBuilderRequirement throws IllegalStateException for a missing value. The builder keeps
     * its values after building, so calling build again creates a second, independent component.
     */
    public ActivityInjector build() {
      // A failure here means setAppComponent was never called, since that setter is the one that
      // fills activityModule.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
    
    /**
     * Stores the ActivityModule, the value build checks first. checkNotNull throws
     * NullPointerException at once on null, so a null module never reaches build.
     */
    public Builder setAppComponent(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    /**
     * Stores the AppComponent. As with the other setter, a null argument fails here with
     * NullPointerException instead of later in build.
     */
    public Builder setCoreComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    /**
     * Private, so code outside the component must go through builder().
     */
    private Builder() {
    }
  }
}
