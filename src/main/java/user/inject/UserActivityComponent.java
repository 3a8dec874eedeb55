/*
 * Attaches a presenter to each user-module activity passed to it, behind the UserActivityInjector
 * interface. A caller gets an instance through builder() and must supply both an ActivityModule
 * and an AppComponent before build() will succeed. The private constructor stores the AppComponent
 * and runs initialize, which wraps the module's two factories in DoubleCheck providers. Each
 * public inject method forwards to a private injectXMembers helper, which constructs a fresh
 * presenter of a fixed class and passes it with the activity to
 * ActivityPresenterBinder.setPresenter. No presenter instance is stored in the component, so
 * injected activities never share one.
 */
package user.inject;

import app.di.component.AppComponent;
import com.gardavia.module_user.base.ActivityPresenterBinder;
import com.gardavia.module_user.ui.activity.BindPhoneActivity;
import com.gardavia.module_user.ui.activity.BindWeChatActivity;
import com.gardavia.module_user.ui.activity.ChangePhoneActivity;
import com.gardavia.module_user.ui.activity.ChangePhoneNextActivity;
import com.gardavia.module_user.ui.activity.EnterpriseCertificationActivity;
import com.gardavia.module_user.ui.activity.FeedbackActivity;
import com.gardavia.module_user.ui.activity.ForgetPasswordActivity;
import com.gardavia.module_user.ui.activity.LoginActivity;
import com.gardavia.module_user.ui.activity.LogoutActivity;
import com.gardavia.module_user.ui.activity.PersonalCenterActivity;
import com.gardavia.module_user.ui.activity.PersonalCertificationActivity;
import com.gardavia.module_user.ui.activity.RegisterActivity;
import com.gardavia.module_user.ui.activity.ScanActivity;
import com.gardavia.module_user.ui.activity.SetPasswordNextActivity;
import com.gardavia.module_user.ui.activity.SettingActivity;
import com.gardavia.module_user.ui.activity.UpdateNicknameActivity;
import com.gardavia.module_user.ui.advisers.AdviserUserActivity;
import com.gardavia.module_user.ui.advisers.MyMallsActivity;
import com.gardavia.module_user.ui.advisers.MyReportsListActivity;
import com.gardavia.module_user.ui.advisers.PublishDynamicActivity;
import com.gardavia.module_user.ui.follow.MyAttentionActivity;
import com.gardavia.module_user.ui.footprint.MyFootprintActivity;
import com.gardavia.module_user.ui.member.ConsumeRecordActivity;
import com.gardavia.module_user.ui.member.RechargePayActivity;
import com.gardavia.module_user.ui.member.RechargeRecordActivity;
import com.gardavia.module_user.ui.outofrule.HandingResultActivity;
import com.gardavia.module_user.ui.outofrule.OutOfRuleActivity;
import com.gardavia.module_user.ui.release.MallDataSumActivity;
import com.gardavia.module_user.ui.release.ReleaseManageActivity;
import com.gardavia.module_user.ui.release.business.BusinessManageActivity;
import com.gardavia.module_user.ui.release.business.BusinessRecycleActivity;
import com.gardavia.module_user.ui.release.cooperation.CooperationManageActivity;
import com.gardavia.module_user.ui.release.cooperation.CooperationRecycleActivity;
import com.gardavia.module_user.ui.release.join.JoinManageActivity;
import com.gardavia.module_user.ui.release.join.JoinRecycleActivity;
import com.gardavia.module_user.ui.release.mall.MallManageActivity;
import com.gardavia.module_user.ui.release.mall.MallRecycledActivity;
import com.gardavia.module_user.ui.release.rent.RentManageActivity;
import com.gardavia.module_user.ui.release.rent.RentRecycleActivity;
import com.gardavia.module_user.ui.wallet.WalletActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import user.inject.module.ActivityModule;
import user.inject.module.ActivityModuleFactory;
import user.inject.module.ActivityModuleSecondFactory;
import app.presenter3.AccountPresenter;
import app.presenter3.AdviserPresenter;
import app.presenter3.AppVersionPresenter;
import app.presenter3.CityPresenter;
import app.presenter3.CoopPresenter;
import app.presenter3.ChartPresenter;
import app.presenter3.HandingListPresenter;
import app.presenter3.InfoPresenter;
import app.presenter3.JoinPresenter;
import app.presenter3.LoginPresenter;
import app.presenter3.LogoutPresenter;
import app.presenter3.MallReportPresenter;
import app.presenter3.MerchantPresenter;
import app.presenter3.PlzListPresenter2;
import app.presenter3.PaySignPresenter;
import app.presenter3.PhoneCodePresenter;
import app.presenter3.ReleaseCountPresenter;
import app.presenter3.RentSeekPresenter;
import app.presenter3.ShopPresenter;
import app.presenter3.ShopPresenter2;
import app.presenter3.SubmitPresenter;
import app.presenter3.SubmitPresenter2;
import app.presenter3.TextSubmitPresenter;
import app.presenter3.UploadPresenter;
import app.presenter3.UploadPresenter2;
import app.presenter3.UserPresenter;
import app.presenter3.UserPresenter2;
import app.presenter3.VerifyPresenter;
import app.presenter3.WalletPresenter;

/**
 * Implements every method of UserActivityInjector; callers normally hold the result of
 * Builder.build(), typed as the interface, rather than this class. Instances cannot be made
 * directly because the constructor is private.
 */
public final class UserActivityComponent implements UserActivityInjector {
  /**
   * AppComponent received from the builder; it is fixed at construction and is never null, since
   * build() refuses to proceed without it.
   */
  private final AppComponent appComponent;

  /**
   * Called only from Builder.build(); both parameters arrive non-null because the setters and
   * build() reject null.
   */
  private UserActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);
  }

  /**
   * Returns a new, empty Builder on each call; nothing is shared between builders, so two builders
   * configured separately yield independent components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component, from the constructor. DoubleCheck.provider wraps each module factory
   * in a provider that creates its value on the first get() and caches it for later calls. Because
   * the wrappers are discarded, get() is never invoked through them here, and the injection
   * helpers below do not read the module at all.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam
      ) {
    // The scoped providers are built but not kept.
    DoubleCheck.provider(ActivityModuleFactory.create(activityModuleParam));
    DoubleCheck.provider(ActivityModuleSecondFactory.create(activityModuleParam));
  }

  /**
   * Each public inject method only calls its private Members helper and discards the returned
   * instance; the helper is where the presenter class for that activity is chosen.
   */
  @Override
  public void injectChangePhoneActivity(ChangePhoneActivity changePhoneActivity) {
    injectChangePhoneActivityMembers(changePhoneActivity);
  }

  @Override
  public void injectRegisterActivity(RegisterActivity registerActivity) {
    injectRegisterActivityMembers(registerActivity);
  }

  @Override
  public void injectEnterpriseCertificationActivity(
      EnterpriseCertificationActivity enterpriseCertificationActivity) {
    injectEnterpriseCertificationActivityMembers(enterpriseCertificationActivity);
  }

  @Override
  public void injectMallRecycledActivity(MallRecycledActivity mallRecycledActivity) {
    injectMallRecycledActivityMembers(mallRecycledActivity);
  }

  @Override
  public void injectBindWeChatActivity(BindWeChatActivity bindWeChatActivity) {
    injectBindWeChatActivityMembers(bindWeChatActivity);
  }

  @Override
  public void injectAdviserUserActivity(AdviserUserActivity adviserUserActivity) {
    injectAdviserUserActivityMembers(adviserUserActivity);
  }

  @Override
  public void injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity) {
    injectBindPhoneActivityMembers(bindPhoneActivity);
  }

  @Override
  public void injectMyFootprintActivity(MyFootprintActivity myFootprintActivity) {
    injectMyFootprintActivityMembers(myFootprintActivity);
  }

  @Override
  public void injectJoinRecycleActivity(JoinRecycleActivity joinRecycleActivity) {
    injectJoinRecycleActivityMembers(joinRecycleActivity);
  }

  @Override
  public void injectSetPasswordNextActivity(SetPasswordNextActivity setPasswordNextActivity) {
    injectSetPasswordNextActivityMembers(setPasswordNextActivity);
  }

  @Override
  public void injectMallManageActivity(MallManageActivity mallManageActivity) {
    injectMallManageActivityMembers(mallManageActivity);
  }

  @Override
  public void injectOutOfRuleActivity(OutOfRuleActivity outOfRuleActivity) {
    injectOutOfRuleActivityMembers(outOfRuleActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    injectLoginActivityMembers(loginActivity);
  }

  @Override
  public void injectCooperationRecycleActivity(
      CooperationRecycleActivity cooperationRecycleActivity) {
    injectCooperationRecycleActivityMembers(cooperationRecycleActivity);
  }

  @Override
  public void injectBusinessManageActivity(BusinessManageActivity businessManageActivity) {
    injectBusinessManageActivityMembers(businessManageActivity);
  }

  @Override
  public void injectRentManageActivity(RentManageActivity rentManageActivity) {
    injectRentManageActivityMembers(rentManageActivity);
  }

  @Override
  public void injectRentRecycleActivity(RentRecycleActivity rentRecycleActivity) {
    injectRentRecycleActivityMembers(rentRecycleActivity);
  }

  @Override
  public void injectJoinManageActivity(JoinManageActivity joinManageActivity) {
    injectJoinManageActivityMembers(joinManageActivity);
  }

  @Override
  public void injectUpdateNicknameActivity(UpdateNicknameActivity updateNicknameActivity) {
    injectUpdateNicknameActivityMembers(updateNicknameActivity);
  }

  @Override
  public void injectReleaseManageActivity(ReleaseManageActivity releaseManageActivity) {
    injectReleaseManageActivityMembers(releaseManageActivity);
  }

  @Override
  public void injectChangePhoneNextActivity(ChangePhoneNextActivity changePhoneNextActivity) {
    injectChangePhoneNextActivityMembers(changePhoneNextActivity);
  }

  @Override
  public void injectConsumeRecordActivity(ConsumeRecordActivity consumeRecordActivity) {
    injectConsumeRecordActivityMembers(consumeRecordActivity);
  }

  @Override
  public void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity) {
    injectForgetPasswordActivityMembers(forgetPasswordActivity);
  }

  @Override
  public void injectLogoutActivity(LogoutActivity logoutActivity) {
    injectLogoutActivityMembers(logoutActivity);
  }

  @Override
  public void injectRechargeRecordActivity(RechargeRecordActivity rechargeRecordActivity) {
    injectRechargeRecordActivityMembers(rechargeRecordActivity);
  }

  @Override
  public void injectRechargePayActivity(RechargePayActivity rechargePayActivity) {
    injectRechargePayActivityMembers(rechargePayActivity);
  }

  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    injectSettingActivityMembers(settingActivity);
  }

  @Override
  public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    injectFeedbackActivityMembers(feedbackActivity);
  }

  @Override
  public void injectPublishDynamicActivity(PublishDynamicActivity publishDynamicActivity) {
    injectPublishDynamicActivityMembers(publishDynamicActivity);
  }

  @Override
  public void injectScanActivity(ScanActivity scanActivity) {
    injectScanActivityMembers(scanActivity);
  }

  @Override
  public void injectMyReportsListActivity(MyReportsListActivity myReportsListActivity) {
    injectMyReportsListActivityMembers(myReportsListActivity);
  }

  @Override
  public void injectMallDataSumActivity(MallDataSumActivity mallDataSumActivity) {
    injectMallDataSumActivityMembers(mallDataSumActivity);
  }

  @Override
  public void injectBusinessRecycleActivity(BusinessRecycleActivity businessRecycleActivity) {
    injectBusinessRecycleActivityMembers(businessRecycleActivity);
  }

  @Override
  public void injectCooperationManageActivity(CooperationManageActivity cooperationManageActivity) {
    injectCooperationManageActivityMembers(cooperationManageActivity);
  }

  @Override
  public void injectPersonalCenterActivity(PersonalCenterActivity personalCenterActivity) {
    injectPersonalCenterActivityMembers(personalCenterActivity);
  }

  @Override
  public void injectMyMallsActivity(MyMallsActivity myMallsActivity) {
    injectMyMallsActivityMembers(myMallsActivity);
  }

  @Override
  public void injectPersonalCertificationActivity(
      PersonalCertificationActivity personalCertificationActivity) {
    injectPersonalCertificationActivityMembers(personalCertificationActivity);
  }

  @Override
  public void injectMyAttentionActivity(MyAttentionActivity myAttentionActivity) {
    injectMyAttentionActivityMembers(myAttentionActivity);
  }

  @Override
  public void injectHandingResultActivity(HandingResultActivity handingResultActivity) {
    injectHandingResultActivityMembers(handingResultActivity);
  }

  @Override
  public void injectWalletActivity(WalletActivity walletActivity) {
    injectWalletActivityMembers(walletActivity);
  }

  /**
   * Builds a new PhoneCodePresenter on every call. ChangePhoneNextActivity gets the same class as
   * a separate object, so this component does not carry presenter state from one of these
   * activities to the other.
   */
  private ChangePhoneActivity injectChangePhoneActivityMembers(
      ChangePhoneActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new PhoneCodePresenter());
    return instance;
  }

  /**
   * RegisterActivity is paired with CityPresenter. A repeat call hands the activity a second,
   * distinct CityPresenter; what happens to the first one is decided by ActivityPresenterBinder.
   */
  private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new CityPresenter());
    return instance;
  }

  /**
   * Uses UploadPresenter, which PersonalCertificationActivity also gets, whereas
   * PublishDynamicActivity gets UploadPresenter2.
   */
  private EnterpriseCertificationActivity injectEnterpriseCertificationActivityMembers(
      EnterpriseCertificationActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new UploadPresenter());
    return instance;
  }

  /**
   * MallRecycledActivity and MallManageActivity both get ShopPresenter2, while the business
   * activities get ShopPresenter. Changing one mall helper without the other makes the pair
   * diverge.
   */
  private MallRecycledActivity injectMallRecycledActivityMembers(MallRecycledActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new ShopPresenter2());
    return instance;
  }

  private BindWeChatActivity injectBindWeChatActivityMembers(BindWeChatActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new SubmitPresenter());
    return instance;
  }

  /**
   * AdviserUserActivity gets UserPresenter, while PersonalCenterActivity gets UserPresenter2.
   */
  private AdviserUserActivity injectAdviserUserActivityMembers(AdviserUserActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new UserPresenter());
    return instance;
  }

  /**
   * BindPhoneActivity is given LoginPresenter, whereas LoginActivity itself is given
   * AccountPresenter. When tracing which presenter a screen uses, go by the helper, not by the
   * activity name.
   */
  private BindPhoneActivity injectBindPhoneActivityMembers(BindPhoneActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new LoginPresenter());
    return instance;
  }

  private MyFootprintActivity injectMyFootprintActivityMembers(MyFootprintActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new InfoPresenter());
    return instance;
  }

  /**
   * JoinRecycleActivity and JoinManageActivity each receive their own JoinPresenter.
   */
  private JoinRecycleActivity injectJoinRecycleActivityMembers(JoinRecycleActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new JoinPresenter());
    return instance;
  }

  /**
   * SetPasswordNextActivity and ForgetPasswordActivity share the class SubmitPresenter2, while
   * BindWeChatActivity uses SubmitPresenter.
   */
  private SetPasswordNextActivity injectSetPasswordNextActivityMembers(
      SetPasswordNextActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new SubmitPresenter2());
    return instance;
  }

  private MallManageActivity injectMallManageActivityMembers(MallManageActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new ShopPresenter2());
    return instance;
  }

  /**
   * OutOfRuleActivity gets PlzListPresenter2 and HandingResultActivity gets HandingListPresenter,
   * so the two activities in the outofrule package use different presenter classes.
   */
  private OutOfRuleActivity injectOutOfRuleActivityMembers(OutOfRuleActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new PlzListPresenter2());
    return instance;
  }

  /**
   * AccountPresenter is used for both LoginActivity and ScanActivity, and each call creates its
   * own instance.
   */
  private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new AccountPresenter());
    return instance;
  }

  private CooperationRecycleActivity injectCooperationRecycleActivityMembers(
      CooperationRecycleActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new CoopPresenter());
    return instance;
  }

  private BusinessManageActivity injectBusinessManageActivityMembers(
      BusinessManageActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new ShopPresenter());
    return instance;
  }

  /**
   * The rent manage and recycle activities each get a RentSeekPresenter. The same manage/recycle
   * pairing holds for join, cooperation, business and mall, with one presenter class per pair.
   */
  private RentManageActivity injectRentManageActivityMembers(RentManageActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new RentSeekPresenter());
    return instance;
  }

  private RentRecycleActivity injectRentRecycleActivityMembers(RentRecycleActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new RentSeekPresenter());
    return instance;
  }

  private JoinManageActivity injectJoinManageActivityMembers(JoinManageActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new JoinPresenter());
    return instance;
  }

  private UpdateNicknameActivity injectUpdateNicknameActivityMembers(
      UpdateNicknameActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new VerifyPresenter());
    return instance;
  }

  /**
   * ReleaseManageActivity gets ReleaseCountPresenter, a class no other activity in this component
   * receives.
   */
  private ReleaseManageActivity injectReleaseManageActivityMembers(ReleaseManageActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new ReleaseCountPresenter());
    return instance;
  }

  private ChangePhoneNextActivity injectChangePhoneNextActivityMembers(
      ChangePhoneNextActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new PhoneCodePresenter());
    return instance;
  }

  /**
   * ConsumeRecordActivity, RechargeRecordActivity and WalletActivity all get WalletPresenter.
   * RechargePayActivity, from the same member package, gets PaySignPresenter instead.
   */
  private ConsumeRecordActivity injectConsumeRecordActivityMembers(
      ConsumeRecordActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new WalletPresenter());
    return instance;
  }

  private ForgetPasswordActivity injectForgetPasswordActivityMembers(
      ForgetPasswordActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new SubmitPresenter2());
    return instance;
  }

  private LogoutActivity injectLogoutActivityMembers(LogoutActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new LogoutPresenter());
    return instance;
  }

  private RechargeRecordActivity injectRechargeRecordActivityMembers(
      RechargeRecordActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new WalletPresenter());
    return instance;
  }

  private RechargePayActivity injectRechargePayActivityMembers(RechargePayActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new PaySignPresenter());
    return instance;
  }

  /**
   * SettingActivity is paired with AppVersionPresenter.
   */
  private SettingActivity injectSettingActivityMembers(SettingActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new AppVersionPresenter());
    return instance;
  }

  /**
   * FeedbackActivity is paired with TextSubmitPresenter.
   */
  private FeedbackActivity injectFeedbackActivityMembers(FeedbackActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new TextSubmitPresenter());
    return instance;
  }

  private PublishDynamicActivity injectPublishDynamicActivityMembers(
      PublishDynamicActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new UploadPresenter2());
    return instance;
  }

  private ScanActivity injectScanActivityMembers(ScanActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new AccountPresenter());
    return instance;
  }

  private MyReportsListActivity injectMyReportsListActivityMembers(
      MyReportsListActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new MallReportPresenter());
    return instance;
  }

  /**
   * MallDataSumActivity receives ChartPresenter, while MyReportsListActivity receives
   * MallReportPresenter.
   */
  private MallDataSumActivity injectMallDataSumActivityMembers(MallDataSumActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new ChartPresenter());
    return instance;
  }

  private BusinessRecycleActivity injectBusinessRecycleActivityMembers(
      BusinessRecycleActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new ShopPresenter());
    return instance;
  }

  private CooperationManageActivity injectCooperationManageActivityMembers(
      CooperationManageActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new CoopPresenter());
    return instance;
  }

  private PersonalCenterActivity injectPersonalCenterActivityMembers(
      PersonalCenterActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new UserPresenter2());
    return instance;
  }

  /**
   * MyMallsActivity receives AdviserPresenter and MyAttentionActivity receives MerchantPresenter.
   */
  private MyMallsActivity injectMyMallsActivityMembers(MyMallsActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new AdviserPresenter());
    return instance;
  }

  private PersonalCertificationActivity injectPersonalCertificationActivityMembers(
      PersonalCertificationActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new UploadPresenter());
    return instance;
  }

  private MyAttentionActivity injectMyAttentionActivityMembers(MyAttentionActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new MerchantPresenter());
    return instance;
  }

  private HandingResultActivity injectHandingResultActivityMembers(
      HandingResultActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new HandingListPresenter());
    return instance;
  }

  /**
   * This is the last helper. Like every other one, it builds its presenter with a no-argument
   * constructor, so no module, AppComponent or scoped provider supplies presenter dependencies.
   */
  private WalletActivity injectWalletActivityMembers(WalletActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, new WalletPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and repeated, with
   * the last value winning. build() may be called more than once, each time producing a new
   * component over the same two objects.
   */
  public static final class Builder {
    /**
     * The ActivityModule passed to the component's initialize; null until setDependencies
     * succeeds.
     */
    private ActivityModule dependencies;

    /**
     * The AppComponent stored in the built component; null until setAppComponent succeeds.
     */
    private AppComponent appComponent;
    /**
     * Private, so builders come only from UserActivityComponent.builder().
     */
    private Builder() {
    }

    public Builder setDependencies(ActivityModule dependenciesParam) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A null argument
      // therefore fails here at the call site rather than later in build(), and any previously set
      // value is left in place.
      this.dependencies = Preconditions.checkNotNull(dependenciesParam);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponentParam) {
      // Same null rule as setDependencies: a null argument throws at once and leaves the earlier
      // value unchanged.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Checks in a fixed order, the module before the app component, so with neither set the
     * exception names the module. For example, build() on a fresh builder throws
     * IllegalStateException with the message "user.inject.module.ActivityModule must be set", the
     * canonical name coming from the imported class.
     */
    public UserActivityInjector build() {
      if (dependencies == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only once the module is present; a missing app component yields
      // "app.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both fields are non-null here. The module goes first to match the constructor's parameter
      // order.
      return new UserActivityComponent(dependencies,appComponent);
    }
  }
}
