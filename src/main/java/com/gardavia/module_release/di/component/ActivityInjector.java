/*
 * Declares one Dagger members-injection method per release activity. A built component returns
 * this type from BaseReleaseMvpActivity.buildComponent, and calling a method here fills the
 * injectable members of the activity passed in. Dagger picks the injected members from the
 * parameter's declared class, so each screen needs its own exact-type method here; adding a new
 * activity means adding a method here.
 */
package com.gardavia.module_release.di.component;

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

public interface ActivityInjector {
    /**
     * Members are injected according to the declared parameter type, so a subclass of
     * CapitalProTopActivity passed here would not get injectable members that only the subclass
     * declares.
     */
    void injectCapitalProTopActivity(CapitalProTopActivity activity);
    /**
     * Method names only label each entry point; Dagger uses the parameter type to generate the
     * injection.
     */
    void injectPublishStatusActivity(PublishStatusActivity activity);
    void injectPublishMallActivity(PublishMallActivity activity);
    void injectPromotionTopNewActivity(PromotionTopNewActivity activity);
    void injectPromotionActivity(PromotionActivity activity);
    /**
     * The order of declarations has no effect on the generated component.
     */
    void injectCoopCapitalBasicV2Activity(CoopCapitalBasicV2Activity activity);
    void injectCoopSkillBasicV2Activity(CoopSkillBasicV2Activity activity);
    void injectPublishJoinActivity(PublishJoinActivity activity);
    void injectRentOfficeBasicV2Activity(RentOfficeBasicV2Activity activity);
    void injectCapitalPromotionActivity(CapitalPromotionActivity activity);
    /**
     * Photo upload screens for each listing type each have their own entry point, because the
     * classes share no injected supertype here.
     */
    void injectOfficePhotosActivity(OfficePhotosActivity activity);
    void injectSkillPromotionActivity(SkillPromotionActivity activity);
    void injectPromotionRecommendActivity(PromotionRecommendActivity activity);
    void injectPublishOfficeActivity(PublishOfficeActivity activity);
    /**
     * PromotionRecommendNewActivity and PromotionRecommendActivity are distinct classes, so each
     * needs its own method.
     */
    void injectPromotionRecommendNewActivity(PromotionRecommendNewActivity activity);
    void injectPublishCoopSkillActivity(PublishCoopSkillActivity activity);
    void injectMallPhotoNewActivity(MallPhotoNewActivity activity);
    void injectSkillPhotosActivity(SkillPhotosActivity activity);
    void injectCoopShopPhotosActivity(CoopShopPhotosActivity activity);
    void injectMallBasicV1Activity(MallBasicV1Activity activity);
    void injectJoinPhotosNewActivity(JoinPhotosNewActivity activity);
    /**
     * Injection has to happen before the presenter is read, because BaseReleaseMvpActivity
     * attaches the presenter right after injectComponent returns.
     */
    void injectPromotionPaymentActivity(PromotionPaymentActivity activity);
    void injectPublishPhotoActivity(PublishPhotoActivity activity);
    void injectCapitalProRecommendActivity(CapitalProRecommendActivity activity);
    void injectRentShopBasicV2Activity(RentShopBasicV2Activity activity);
    void injectPromoBuyRenewActivity(PromoBuyRenewActivity activity);
    /**
     * Video screens are injected like the other activities, through their own typed method.
     */
    void injectMallVideoActivity(MallVideoActivity activity);
    void injectShopBasicV1Activity(ShopBasicV1Activity activity);
    void injectPublishMealBuyActivity(PublishMealBuyActivity activity);
    void injectPublishCoopShopActivity(PublishCoopShopActivity activity);
    void injectPublishCoopCaptialActivity(PublishCoopCaptialActivity activity);
    void injectPublishShopActivity(PublishShopActivity activity);
    void injectPublishVideoActivity(PublishVideoActivity activity);
    /**
     * Authentication screens in the shop cooperation flow are injected through this same
     * component.
     */
    void injectRealNameAuthActivity(RealNameAuthActivity activity);
    /**
     * The parameter name differs from the others, but parameter names play no part in Dagger's
     * code generation.
     */
    void injectRentProTopActivity(RentProTopActivity rentProTopActivity);
    void injectJoinProHotsActivity(JoinProHotsActivity activity);
    void injectRentProRecommendActivity(RentProRecommendActivity activity);
    void injectCoopShopBasicV2Activity(CoopShopBasicV2Activity activity);
    /**
     * Join promotion screens get an entry point here just like the shop, rent and capital
     * promotion screens.
     */
    void injectJoinPromotionActivity(JoinPromotionActivity activity);
    void injectVideoAuthActivity(VideoAuthActivity activity);
    void injectPromotionTopActivity(PromotionTopActivity activity);
    /**
     * The V1 and V2 basic-info screens are separate classes, each with its own method.
     */
    void injectOfficeBasicV1Activity(OfficeBasicV1Activity activity);
    void injectRentPromotionActivity(RentPromotionActivity activity);
    void injectPromotionHotActivity(PromotionHotActivity activity);
    /**
     * A method that takes no parameter, or two, would not be a members-injection method; each
     * entry here takes exactly one activity.
     */
    void injectLicenseActivity(LicenseActivity activity);
}
