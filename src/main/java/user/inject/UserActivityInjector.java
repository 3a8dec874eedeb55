/*
 * Declares one injection entry point per user-module activity class; each takes the activity to be
 * filled in and returns nothing. UserActivityComponent is the shown implementation: it is obtained
 * through its Builder, typed as this interface, and answers every method by giving the activity a
 * newly constructed presenter. Calling a method again on the same activity passes it a further,
 * distinct presenter.
 */
package user.inject;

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

/**
 * Callers receive this type from UserActivityComponent.Builder.build(). They depend only on these
 * method signatures, not on which presenter class each activity is paired with.
 */
public interface UserActivityInjector {

    /**
     * Implemented with a new PhoneCodePresenter, the same class used for
     * injectChangePhoneNextActivity.
     */
    void injectChangePhoneActivity(ChangePhoneActivity changePhoneActivity);

    void injectRegisterActivity(RegisterActivity registerActivity);

    void injectEnterpriseCertificationActivity(EnterpriseCertificationActivity enterpriseCertificationActivity);

    /**
     * This method and injectMallManageActivity both supply a ShopPresenter2, while the business
     * activities get ShopPresenter.
     */
    void injectMallRecycledActivity(MallRecycledActivity mallRecycledActivity);

    void injectBindWeChatActivity(BindWeChatActivity bindWeChatActivity);

    void injectAdviserUserActivity(AdviserUserActivity adviserUserActivity);

    /**
     * Implemented with a LoginPresenter. Note that injectLoginActivity supplies an
     * AccountPresenter, not a LoginPresenter.
     */
    void injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity);

    void injectMyFootprintActivity(MyFootprintActivity myFootprintActivity);

    void injectJoinRecycleActivity(JoinRecycleActivity joinRecycleActivity);

    void injectSetPasswordNextActivity(SetPasswordNextActivity setPasswordNextActivity);

    void injectMallManageActivity(MallManageActivity mallManageActivity);

    void injectOutOfRuleActivity(OutOfRuleActivity outOfRuleActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectCooperationRecycleActivity(CooperationRecycleActivity cooperationRecycleActivity);

    void injectBusinessManageActivity(BusinessManageActivity businessManageActivity);

    void injectRentManageActivity(RentManageActivity rentManageActivity);

    void injectRentRecycleActivity(RentRecycleActivity rentRecycleActivity);

    void injectJoinManageActivity(JoinManageActivity joinManageActivity);

    void injectUpdateNicknameActivity(UpdateNicknameActivity updateNicknameActivity);

    void injectReleaseManageActivity(ReleaseManageActivity releaseManageActivity);

    void injectChangePhoneNextActivity(ChangePhoneNextActivity changePhoneNextActivity);

    /**
     * ConsumeRecordActivity, RechargeRecordActivity and WalletActivity each receive their own
     * WalletPresenter.
     */
    void injectConsumeRecordActivity(ConsumeRecordActivity consumeRecordActivity);

    void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity);

    void injectLogoutActivity(LogoutActivity logoutActivity);

    void injectRechargeRecordActivity(RechargeRecordActivity rechargeRecordActivity);

    void injectRechargePayActivity(RechargePayActivity rechargePayActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectFeedbackActivity(FeedbackActivity feedbackActivity);

    void injectPublishDynamicActivity(PublishDynamicActivity publishDynamicActivity);

    /**
     * ScanActivity receives an AccountPresenter, the same class as LoginActivity.
     */
    void injectScanActivity(ScanActivity scanActivity);

    void injectMyReportsListActivity(MyReportsListActivity myReportsListActivity);

    void injectMallDataSumActivity(MallDataSumActivity mallDataSumActivity);

    void injectBusinessRecycleActivity(BusinessRecycleActivity businessRecycleActivity);

    void injectCooperationManageActivity(CooperationManageActivity cooperationManageActivity);

    void injectPersonalCenterActivity(PersonalCenterActivity personalCenterActivity);

    void injectMyMallsActivity(MyMallsActivity myMallsActivity);

    void injectPersonalCertificationActivity(PersonalCertificationActivity personalCertificationActivity);

    void injectMyAttentionActivity(MyAttentionActivity myAttentionActivity);

    void injectHandingResultActivity(HandingResultActivity handingResultActivity);

    /**
     * Adding an activity to this interface needs a matching override in UserActivityComponent,
     * which otherwise no longer compiles as a concrete class.
     */
    void injectWalletActivity(WalletActivity walletActivity);

}
