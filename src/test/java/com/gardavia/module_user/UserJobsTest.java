package com.gardavia.module_user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavia.module_user.ui.activity.ChangePhoneActivity;
import com.gardavia.module_user.ui.activity.ChangePhoneNextActivity;
import com.gardavia.module_user.ui.activity.FeedbackActivity;
import com.gardavia.module_user.ui.activity.ForgetPasswordActivity;
import com.gardavia.module_user.ui.activity.LogoutActivity;
import com.gardavia.module_user.ui.activity.PersonalCenterActivity;
import com.gardavia.module_user.ui.activity.SetPasswordFirstActivity;
import com.gardavia.module_user.ui.activity.SetPasswordNextActivity;
import com.gardavia.module_user.ui.activity.SettingActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import static org.junit.Assert.assertTrue;
import android.Manifest;
import com.gardavia.module_user.ui.advisers.MyMallsActivity;
import com.gardavia.module_user.ui.advisers.MyReportsListActivity;
import com.gardavia.module_user.ui.advisers.PublishDynamicActivity;
import com.gardavia.module_user.ui.activity.ScanActivity;
import com.gardavia.module_user.ui.follow.MyAttentionActivity;
import com.gardavia.module_user.ui.footprint.MyFootprintActivity;
import com.gardavia.module_user.ui.member.ConsumeRecordActivity;
import com.gardavia.module_user.ui.member.RechargeChannelActivity;
import com.gardavia.module_user.ui.member.RechargePayActivity;
import com.gardavia.module_user.ui.member.RechargeRecordActivity;
import com.gardavia.module_user.ui.wallet.WalletActivity;
import org.robolectric.shadows.ShadowDialog;
import app.net.ApiService;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import io.reactivex.Observable;
import app.util.RouteNavigator;
import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;
import com.gardavia.module_user.ui.activity.LoginActivity;
import com.gardavia.module_user.ui.activity.RegisterActivity;
import com.gardavia.module_user.ui.activity.UpdateNicknameActivity;
import com.gardavia.module_user.ui.release.ReleaseManageActivity;
import com.gardavia.module_user.ui.release.business.BusinessManageActivity;
import com.gardavia.module_user.ui.release.business.BusinessRecycleActivity;
import com.gardavia.plz.client.R;
import com.gardavia.plz.client.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.net.ApiManager;
import app.util.PreferenceHelper;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The user part's jobs (J2, J25, J24) through the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // the settings' rows all shown
public class UserJobsTest {

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, Backend.start());
    }

    /** Signs out, so that the tests after these see no session. */
    @After
    public void signOut() {
        UserSession.getInstance().clearLogin();
    }

    /** J2: a new user registers with phone and code, then signs in with a code; the token is kept, Mine shows the phone, and "my publications" counts none. */
    @Test
    public void newUserSignsInWithCode() throws Exception {
        signUpAndIn("13900010001");
        assertFalse(UserSession.getInstance().getToken().isEmpty());
        assertEquals("13900010001", PreferenceHelper.getInstance().getString("phone", ""));
        View mine = mineTab();
        await(() -> "13900010001".equals(text(mine, R.id.person_phone)));

        tapRow(mine, "我的发布");
        View releases = open(ReleaseManageActivity.class).getWindow().getDecorView();
        await(() -> find(releases, "商铺信息管理") != null);
        assertNull(find(releases, "1条"));
    }

    /** J25: a nickname saved on its screen shows on the Mine tab. */
    @Test
    public void nicknameChangeShowsOnMine() throws Exception {
        signUpAndIn("13900010002");
        Intent intent = new Intent().putExtra("UPDATE_NICKNAME", "13900010002");
        UpdateNicknameActivity edit = Robolectric.buildActivity(UpdateNicknameActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小王");
        tap((View) find(edit.getWindow().getDecorView(), "保存").getParent());
        await(edit::isFinishing);
        View mine = mineTab();
        await(() -> "小王".equals(text(mine, R.id.person_login)));
    }

    /** J24: a published shop is listed in my publications; delete moves it to the recycle bin, restore brings it back. */
    @Test
    public void shopManagedThroughRecycleBin() throws Exception {
        signUpAndIn("13900010003");
        HashMap<String, Object> shop = new HashMap<>();
        shop.put("title", "春熙路临街旺铺");
        shop.put("infoType", 1);
        assertEquals("1", ApiManager.getService().saveStore(shop).blockingFirst().status);

        ReleaseManageActivity releases = Robolectric.buildActivity(ReleaseManageActivity.class).setup().get();
        await(() -> find(releases.getWindow().getDecorView(), "1条") != null);

        Intent shops = new Intent().putExtra("PARAM_TYPE", 1);
        BusinessManageActivity manage = Robolectric.buildActivity(BusinessManageActivity.class, shops).setup().get();
        View list = manage.getWindow().getDecorView();
        await(() -> find(list, "春熙路临街旺铺") != null);
        tap(manage.findViewById(R.id.all_checkBox));
        tap(manage.findViewById(R.id.tv_mall_del));
        await(() -> find(list, "春熙路临街旺铺") == null);

        Intent bin = new Intent().putExtra("Index", 1);
        BusinessRecycleActivity recycle = Robolectric.buildActivity(BusinessRecycleActivity.class, bin).setup().get();
        View binList = recycle.getWindow().getDecorView();
        await(() -> find(binList, "春熙路临街旺铺") != null);
        tap(((ViewGroup) recycle.findViewById(R.id.recycled_Rv)).getChildAt(0).findViewById(R.id.tv_reset));
        await(() -> find(binList, "春熙路临街旺铺") == null);

        View again = Robolectric.buildActivity(BusinessManageActivity.class, shops).setup().get().getWindow().getDecorView();
        await(() -> find(again, "春熙路临街旺铺") != null);
    }

    /** J2: sign-out from the settings leaves Mine signed-out; the sign-up password signs in; a reset with a code makes the new one sign in. */
    @Test
    public void passwordSignInResetAndSignOut() throws Exception {
        signUpAndIn("13900010010");
        View mine = mineTab();
        await(() -> "13900010010".equals(text(mine, R.id.person_phone)));
        tap(mine.findViewById(R.id.person_setting));
        tap(open(SettingActivity.class).findViewById(R.id.rl_login_out));
        LoginActivity login = open(LoginActivity.class);
        assertEquals("登陆/注册", text(mineTab(), R.id.person_login));
        passwordSignIn(login, "13900010010", "abc123");
        UserSession.getInstance().clearLogin();

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(find(login.getWindow().getDecorView(), "账号密码登陆"));
        tap(login.findViewById(R.id.accountpassword_forget));
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13900010010");
        String first = String.valueOf(code("13900010010"));
        tap(forget.findViewById(R.id.btn_count_down));
        await(() -> !first.equals(code("13900010010")));
        ((EditText) forget.findViewById(R.id.et_code)).setText(code("13900010010"));
        ((EditText) forget.findViewById(R.id.et_password)).setText("xyz789");
        tap(forget.findViewById(R.id.btnUpdatePwd));
        passwordSignIn(open(LoginActivity.class), "13900010010", "xyz789");
    }

    /** J25: the phone is changed in two steps, each with its own code; a picked avatar is uploaded and saved. */
    @Test
    public void profileChangesPhoneAndAvatar() throws Exception {
        signUpAndIn("13900010011");
        View mine = mineTab();
        await(() -> "13900010011".equals(text(mine, R.id.person_phone)));
        tap(mine.findViewById(R.id.person_userimage));
        PersonalCenterActivity profile = open(PersonalCenterActivity.class);
        View root = profile.getWindow().getDecorView();
        await(() -> ((ViewGroup) profile.findViewById(R.id.personal_information)).getChildCount() > 0);
        tap(((ViewGroup) profile.findViewById(R.id.personal_information)).getChildAt(0));
        ChangePhoneActivity step1 = open(ChangePhoneActivity.class);
        String[] old = {String.valueOf(code("13900010011"))};
        tap(step1.findViewById(R.id.btn_count_down));
        await(() -> !old[0].equals(code("13900010011")));
        ((EditText) step1.findViewById(R.id.etCode)).setText(code("13900010011"));
        tap(step1.findViewById(R.id.btnUpdateSubmit));
        ChangePhoneNextActivity step2 = open(ChangePhoneNextActivity.class);
        ((EditText) step2.findViewById(R.id.etPhone)).setText("13900010012");
        tap(step2.findViewById(R.id.btn_count_down));
        await(() -> code("13900010012") != null);
        ((EditText) step2.findViewById(R.id.etCode)).setText(code("13900010012"));
        tap(step2.findViewById(R.id.btnUpdateSubmit));
        await(step2::isFinishing);
        assertEquals("13900010012", ApiManager.getService().getUserInfo().blockingFirst().result.getMobile());

        File picked = File.createTempFile("avatar", ".png");
        java.nio.file.Files.write(picked.toPath(), new byte[]{1, 2, 3});
        tap(profile.findViewById(R.id.personal_portrait));
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        await(() -> "修改成功".equals(toast()));
        assertTrue(ApiManager.getService().getUserInfo().blockingFirst().result.getAvatar().endsWith(picked.getName()));
    }

    /** J25: from the settings, feedback is sent, a password is set in two steps (it then signs in), and the account is deleted. */
    @Test
    public void settingsFeedbackPasswordAndDeletion() throws Exception {
        signUpAndIn("13900010013");
        View mine = mineTab();
        await(() -> "13900010013".equals(text(mine, R.id.person_phone)));
        tap(mine.findViewById(R.id.person_setting));
        SettingActivity setting = open(SettingActivity.class);
        View root = setting.getWindow().getDecorView();
        await(() -> find(root, "意见反馈") != null);
        tapRow(root, "意见反馈");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feed_content)).setText("地图页加载慢");
        tap(feedback.findViewById(R.id.rl_feedback_submit));
        await(feedback::isFinishing);

        tapRow(root, "账号密码");
        SetPasswordFirstActivity first = open(SetPasswordFirstActivity.class);
        ((EditText) first.findViewById(R.id.etPassword)).setText("new456");
        tap(first.findViewById(R.id.btnDoFinish));
        SetPasswordNextActivity next = open(SetPasswordNextActivity.class);
        String sent = String.valueOf(code("13900010013"));
        tap(next.findViewById(R.id.btnCountDown));
        await(() -> !sent.equals(code("13900010013")));
        ((EditText) next.findViewById(R.id.etCode)).setText(code("13900010013"));
        tap(next.findViewById(R.id.btnDoFinish));
        passwordSignIn(open(LoginActivity.class), "13900010013", "new456");

        tapRow(root, "注销账号");
        LogoutActivity logout = open(LogoutActivity.class);
        tap(logout.findViewById(R.id.tv_logout));
        await(logout::isFinishing);
        assertEquals("0", ApiManager.getService().hasRegistered(Collections.singletonMap("mobile", "13900010013")).blockingFirst().result);
    }

    /** J25: a followed listing shows on My follows and is unfollowed there; a viewed one shows in My footprints until cleared. */
    @Test
    public void followsAndFootprints() throws Exception {
        signUpAndIn("13900010014");
        String id = publish("saveStore", "玉林路社区底商", "infoType", 1).getStoreId();
        ApiManager.getService().saveOrCancelFollow(map("infoId", id, "infoType", 1, "infoTitle", "玉林路社区底商")).blockingFirst();
        ApiManager.getService().searchArticleById(new HashMap<>(), map("id", id)).blockingFirst();
        View mine = mineTab();
        await(() -> "13900010014".equals(text(mine, R.id.person_phone)));
        tap(mine.findViewById(R.id.ll_attention));
        MyAttentionActivity follows = open(MyAttentionActivity.class);
        View list = follows.getWindow().getDecorView();
        await(() -> find(list, "玉林路社区底商") != null);
        tap(((ViewGroup) follows.findViewById(R.id.attention_Rv)).getChildAt(0).findViewById(R.id.tv_cancel_attention));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await(() -> find(list, "玉林路社区底商") == null);

        tapRow(mine, "我的足迹");
        MyFootprintActivity prints = open(MyFootprintActivity.class);
        View shown = prints.getWindow().getDecorView();
        await(() -> find(shown, "玉林路社区底商") != null);
        tap(prints.findViewById(R.id.tv_right_share));
        await(() -> find(shown, "玉林路社区底商") == null);
    }

    /** J25: the wallet's recharge ends unpaid; its record screens open; the scan screen opens on the camera stand-in. */
    @Test
    public void walletRechargeEndsUnpaidAndScanOpens() throws Exception {
        signUpAndIn("13900010015");
        View mine = mineTab();
        await(() -> "13900010015".equals(text(mine, R.id.person_phone)));
        tap(mine.findViewById(R.id.cl_balance));
        WalletActivity wallet = open(WalletActivity.class);
        await(() -> "0".equals(text(wallet.getWindow().getDecorView(), R.id.tv_balance)));
        tap(wallet.findViewById(R.id.tv_promotion));
        RechargeChannelActivity channel = open(RechargeChannelActivity.class);
        ((EditText) channel.findViewById(R.id.textView2)).setText("50");
        tap(channel.findViewById(R.id.imageView15));
        RechargePayActivity pay = open(RechargePayActivity.class);
        tap(pay.findViewById(R.id.ll_alipay_pay));
        tap(pay.findViewById(R.id.tv_recharge_payment));
        await(() -> "支付未完成：本服务不收款".equals(toast()));
        tap(wallet.findViewById(R.id.ll_pay_record));
        assertFalse(open(RechargeRecordActivity.class).isFinishing());
        tap(wallet.findViewById(R.id.ll_recharge_record));
        assertFalse(open(ConsumeRecordActivity.class).isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mine.findViewById(R.id.iv_scan_qr));
        assertFalse(open(ScanActivity.class).isFinishing());
    }

    /** J25 adviser: a published mall is listed on My malls, an enrolment on My reports, and a dynamic is published to the stand-in. */
    @Test
    public void adviserMallsReportsAndDynamic() throws Exception {
        signUpAndIn("13900010016");
        String id = publish("saveStore", "环球中心商场", "infoType", 2).getStoreId();
        ApiManager.getService().enrollConsult(map("storeId", id, "storeTitle", "环球中心商场", "clientName", "李女士", "clientTelno", "13900010017")).blockingFirst();
        View mine = mineTab();
        await(() -> "13900010016".equals(text(mine, R.id.person_phone)));
        tapRow(mine, "招商顾问");
        View malls = open(MyMallsActivity.class).getWindow().getDecorView();
        await(() -> find(malls, "环球中心商场") != null);
        tap(mine.findViewById(R.id.cl_report));
        View reports = open(MyReportsListActivity.class).getWindow().getDecorView();
        await(() -> find(reports, "姓名：李女士") != null);

        RouteNavigator.openPublishDynamic(id, "环球中心商场");
        PublishDynamicActivity dynamic = open(PublishDynamicActivity.class);
        ((EditText) dynamic.findViewById(R.id.et_dynamic_content)).setText("周末开业活动");
        tap(dynamic.findViewById(R.id.tv_save));
        await(dynamic::isFinishing);
        assertEquals("提交成功", toast());
    }

    /** J24: each manage screen lists what was published of its kind; edit reopens its publish route, promote its promotion screen; batch delete empties it. */
    @Test
    public void manageScreensEditPromoteDelete() throws Exception {
        signUpAndIn("13900010018");
        publish("saveStore", "环球中心商场", "infoType", 2);
        publish("insertSeekRent", "求租春熙路商铺", "infoType", 4);
        publish("saveJoinBrand", "茶饮品牌加盟", "infoType", 5);
        publish("insertBusiness", "合伙开火锅店", "cooperationType", 1);
        ReleaseManageActivity releases = Robolectric.buildActivity(ReleaseManageActivity.class).setup().get();
        String[][] screens = {{"商场信息管理", "环球中心商场"}, {"求租信息管理", "求租春熙路商铺"}, {"招商加盟信息管理", "茶饮品牌加盟"}, {"创业合作信息管理", "合伙开火锅店"}};
        for (String[] screen : screens) {
            await(() -> find(releases.getWindow().getDecorView(), screen[0]) != null);
            tapRow(releases.getWindow().getDecorView(), screen[0]);
            Activity manage = open(Activity.class);
            View root = manage.getWindow().getDecorView();
            await(() -> find(root, screen[1]) != null);
            tapIn(root, screen[1], R.id.tv_mall_opera, R.id.tv_opera);
            tap(popup().findViewById(R.id.tv_edit));
            assertTrue(started().contains(".module_release.ui.activity."));
            tapIn(root, screen[1], R.id.tv_mall_promotion, R.id.tv_promotion);
            tap(popup().findViewById(R.id.tv_promo_recommend));
            assertTrue(started().contains(".promotion."));
            tap(manage.findViewById(R.id.all_checkBox));
            tap(manage.findViewById(manage.findViewById(R.id.tv_mall_del) != null ? R.id.tv_mall_del : R.id.tv_delete));
            await(() -> find(root, screen[1]) == null);
        }
    }

    /** The sign-in rules SmsLoginFragment checks, each refused with its own message. */
    @Test
    public void signInRulesRefuse() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        tap(login.findViewById(R.id.mobilephone_Landing));
        assertEquals("请先阅读用户协议！", toast());

        tap(login.findViewById(R.id.register_check));
        ((EditText) login.findViewById(R.id.mobilephone_phone)).setText("");
        tap(login.findViewById(R.id.mobilephone_Landing));
        assertEquals("请输入您的手机号！", toast());

        ((EditText) login.findViewById(R.id.mobilephone_phone)).setText("13900010009");
        tap(login.findViewById(R.id.mobilephone_Landing));
        assertEquals("验证码不能为空！", toast());

        ((EditText) login.findViewById(R.id.mobilephone_phone)).setText("1390000");
        tap(login.findViewById(R.id.btn_count_down));
        assertEquals("手机号格式不正确", toast());

        ((EditText) login.findViewById(R.id.mobilephone_phone)).setText("13900010009");
        tap(login.findViewById(R.id.btn_count_down));
        await(() -> "此手机号未注册，请先注册在登录".equals(toast()));
    }

    /** Registers the phone on RegisterActivity (code from the stand-in, first city), then signs in on LoginActivity with a new code. */
    private static void signUpAndIn(String phone) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        idle();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        tap(register.findViewById(R.id.btn_count_down));
        await(() -> code(phone) != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(code(phone));
        ((EditText) register.findViewById(R.id.et_password)).setText("abc123");
        tap(register.findViewById(R.id.et_city));
        tap(find(register.getWindow().getDecorView(), "确定"));
        tap(register.findViewById(R.id.iv_agreeCheck));
        tap(register.findViewById(R.id.btn_RegistIn));
        await(register::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        tap(login.findViewById(R.id.register_check));
        ((EditText) login.findViewById(R.id.mobilephone_phone)).setText(phone);
        String first = code(phone);
        tap(login.findViewById(R.id.btn_count_down));
        await(() -> !first.equals(code(phone)));
        ((EditText) login.findViewById(R.id.mobilephone_password)).setText(code(phone));
        tap(login.findViewById(R.id.mobilephone_Landing));
        await(login::isFinishing);
    }

    @SuppressWarnings("unchecked")
    /** Publishes a record of one kind at the stand-in, as the publish screens do. */
    private static PublishResult publish(String save, String title, Object... fields) throws Exception {
        HashMap<String, Object> body = map(fields);
        body.put("title", title);
        return ((Observable<PlzResp<PublishResult>>) ApiService.class.getMethod(save, HashMap.class).invoke(ApiManager.getService(), body)).blockingFirst().result;
    }

    private static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the first of these buttons in the list row that shows the text. */
    private static void tapIn(View root, String text, int... buttons) throws Exception {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        for (int id : buttons) {
            if (v.findViewById(id) != null) {
                tap(v.findViewById(id));
                return;
            }
        }
        throw new AssertionError("no button in the row of " + text);
    }

    /** Signs in on the password tab of a LoginActivity. */
    private static void passwordSignIn(LoginActivity login, String phone, String password) throws Exception {
        tap(find(login.getWindow().getDecorView(), "账号密码登陆"));
        tap(login.findViewById(R.id.register_check));
        ((EditText) login.findViewById(R.id.accountpassword_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.accountpassword_password)).setText(password);
        tap(login.findViewById(R.id.accountpassword_Landing));
        await(login::isFinishing);
        assertFalse(UserSession.getInstance().getToken().isEmpty());
    }

    /** Sets up the next activity of this class (any class: Activity) that the app started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (next[0].getComponent() != null && (type == Activity.class || type.getName().equals(next[0].getComponent().getClassName())) || (next[0] = null) != null));
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(View root, String text) throws Exception {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    private static View mineTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_tab_mine));
        return main.getWindow().getDecorView();
    }

    private static String code(String phone) {
        try {
            return Backend.shared().codeSentTo(phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast (the app's toasts carry their own layout). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView(), R.id.textView1);
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps after the app's fast-click guard (500 ms of the wall clock) has passed. */
    private static void tap(View v) throws InterruptedException {
        assertNotNull(v);
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the stand-in answers on the network threads, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached; last toast: " + toast());
        }
    }
}
