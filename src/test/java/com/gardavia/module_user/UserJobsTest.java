/*
 * Drives the user module's screens end to end under Robolectric, against a local backend whose
 * address is set as the app's base URL before each test. Tests build activities, click views found
 * by id or by their shown text, and follow the activities the app starts through open(), while
 * data is seeded or checked directly with blocking calls on ApiManager's service. All waiting goes
 * through await, which alternates short real sleeps with advancing the main looper so that network
 * threads can answer and UI callbacks can run. Verification codes are read back from the backend
 * by phone number. The session singleton is cleared after every test, but published data can
 * outlive a test, so some tests recycle what they created.
 */
package com.gardavia.module_user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;
import com.gardavia.module_user.adapter.MyReportsAdapter;
import com.gardavia.module_user.ui.activity.LoginActivity;
import com.gardavia.module_user.ui.activity.RegisterActivity;
import com.gardavia.module_user.ui.activity.UpdateNicknameActivity;
import com.gardavia.module_user.ui.advisers.MyReportsListActivity;
import com.gardavia.module_user.ui.invite.InviteFriendsActivity;
import com.gardavia.module_user.ui.release.ReleaseManageActivity;
import com.gardavia.module_user.ui.release.business.BusinessManageActivity;
import com.gardavia.module_user.ui.release.business.BusinessRecycleActivity;
import com.gardavia.module_user.ui.release.cooperation.CooperationManageActivity;
import com.gardavia.module_user.ui.release.cooperation.CooperationRecycleActivity;
import com.gardavia.module_user.ui.release.join.JoinManageActivity;
import com.gardavia.module_user.ui.release.join.JoinRecycleActivity;
import com.gardavia.module_user.ui.release.mall.MallRecycledActivity;
import com.gardavia.module_user.ui.release.rent.RentRecycleActivity;
import com.gardavia.plz.client.R;
import com.gardavia.plz.client.ui.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.net.ApiManager;
import app.util.PreferenceHelper;
import app.util.RouteNavigator;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.JobSupport.toast;

/** The user part's jobs (sign-up and sign-in, the profile, the user centre's screens) through the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // every settings row shown
public class UserJobsTest {

    /**
     * Runs before every test: the system property RetrofitBuilder names as its base URL is set to
     * the address Backend.start() returns, before the test builds any activity.
     */
    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, Backend.start());
    }

    /** Signs out, so that the tests after these see no session. */
    @After
    public void signOut() {
        // UserSession is a process-wide singleton, so without this the token from one test's
        // sign-in would carry into the next test.
        UserSession.getInstance().clearLogin();
    }

    /** A new user registers with phone and code, then signs in with a code; the token is kept, Mine shows the phone, and "my publications" counts none. */
    @Test
    public void newUserSignsInWithCode() throws Exception {
        // Registers and signs in through the real screens, so a session exists for everything
        // below.
        signUpAndIn("13900010001");
        // The code sign-in must leave a non-empty token in the session.
        assertFalse(UserSession.getInstance().getToken().isEmpty());
        // The signed-in number is also stored in preferences under the key "phone".
        assertEquals("13900010001", PreferenceHelper.getInstance().getString("phone", ""));
        // mine() first waits until the Mine tab shows the number; row() then climbs from the
        // "我的发布" text to its list item, which is what takes the click.
        tap(row(mine("13900010001"), "我的发布"));
        // open() skips any other started activities until one whose class name ends with this
        // suffix, then builds it with that intent.
        View releases = open("ReleaseManageActivity").getWindow().getDecorView();
        // The heading shows once the screen has loaded its rows, so the count check below is not
        // made against an empty screen.
        await(() -> find(releases, "商铺信息管理") != null);
        // A new user has published nothing, so no row may show the count label "1条".
        assertNull(find(releases, "1条"));
    }

    /** A nickname saved on its screen shows on the Mine tab. */
    @Test
    public void nicknameChangeShowsOnMine() throws Exception {
        signUpAndIn("13900010002");
        // The extra carries the current nickname, which for a new user is the phone number, as the
        // profile test below also shows.
        Intent intent = new Intent().putExtra("UPDATE_NICKNAME", "13900010002");
        // setup() takes the activity through create, start and resume so its views exist.
        UpdateNicknameActivity edit = Robolectric.buildActivity(UpdateNicknameActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小王");
        // The click goes to the parent of the "保存" text rather than to the text view itself.
        tap((View) find(edit.getWindow().getDecorView(), "保存").getParent());
        // The save has completed once the edit screen finishes.
        await(edit::isFinishing);
        // A freshly built MainActivity loads the profile again, so the new nickname must come from
        // the backend.
        View mine = mineTab();
        // The nickname appears in the person_login view, which for a signed-out user shows the
        // sign-in prompt instead.
        await(() -> "小王".equals(text(mine, R.id.person_login)));
    }

    /** A nickname changed from the profile shows there at once, and its edit screen then opens with it. */
    @Test
    public void nicknameChangeShowsOnProfile() throws Exception {
        signUpAndIn("13900010003");
        // Tapping the avatar on Mine opens the profile screen.
        tap(mine("13900010003").findViewById(R.id.person_userimage));
        View profile = open("PersonalCenterActivity").getWindow().getDecorView();
        // Before any change the profile's nickname is the phone number.
        await(() -> "13900010003".equals(text(profile, R.id.personal_nickname)));
        // Tapping the nickname opens its edit screen.
        tap(profile.findViewById(R.id.personal_nickname));
        Activity edit = open("UpdateNicknameActivity");
        type(edit, R.id.et_nickname, "小李");
        tap((View) find(edit.getWindow().getDecorView(), "保存").getParent());
        // The profile built earlier is still the one checked, so it must refresh itself without
        // being rebuilt.
        await(() -> "小李".equals(text(profile, R.id.personal_nickname)));
        tap(profile.findViewById(R.id.personal_nickname));
        // The edit screen opened again must come up with the saved nickname already in its field.
        assertEquals("小李", text(open("UpdateNicknameActivity").getWindow().getDecorView(), R.id.et_nickname));
    }

    /** A published shop is listed in my publications; delete moves it to the recycle bin, restore brings it back. */
    @Test
    public void shopManagedThroughRecycleBin() throws Exception {
        signUpAndIn("13900010003");
        // The shop is seeded through the API rather than through the publish screens.
        HashMap<String, Object> shop = new HashMap<>();
        shop.put("title", "春熙路临街旺铺");
        shop.put("infoType", 1);
        // The save call must answer with status "1".
        assertEquals("1", ApiManager.getService().saveStore(shop).blockingFirst().status);

        // Built directly rather than reached from Mine, so the count label reflects the shop saved
        // above.
        ReleaseManageActivity releases = Robolectric.buildActivity(ReleaseManageActivity.class).setup().get();
        await(() -> find(releases.getWindow().getDecorView(), "1条") != null);

        // PARAM_TYPE carries the same value the shop was saved with as infoType.
        Intent shops = new Intent().putExtra("PARAM_TYPE", 1);
        BusinessManageActivity manage = Robolectric.buildActivity(BusinessManageActivity.class, shops).setup().get();
        View list = manage.getWindow().getDecorView();
        await(() -> find(list, "春熙路临街旺铺") != null);
        tap(manage.findViewById(R.id.rl_filter_more)); // 管理 shows the bar with the check-all and delete
        assertTrue(manage.findViewById(R.id.all_checkBox).isShown());
        // Check-all ticks every listed row, so the delete below takes the one shop.
        tap(manage.findViewById(R.id.all_checkBox));
        tap(manage.findViewById(R.id.tv_mall_del));
        // Once deleted the title must leave the manage list.
        await(() -> find(list, "春熙路临街旺铺") == null);

        // The recycle bin screen is given the Index extra 1.
        Intent bin = new Intent().putExtra("Index", 1);
        BusinessRecycleActivity recycle = Robolectric.buildActivity(BusinessRecycleActivity.class, bin).setup().get();
        View binList = recycle.getWindow().getDecorView();
        await(() -> find(binList, "春熙路临街旺铺") != null);
        // The restore button of the bin's first row brings the only shop back.
        tap(((ViewGroup) recycle.findViewById(R.id.recycled_Rv)).getChildAt(0).findViewById(R.id.tv_reset));
        await(() -> find(binList, "春熙路临街旺铺") == null);

        // A newly built manage screen must list the restored shop again.
        View again = Robolectric.buildActivity(BusinessManageActivity.class, shops).setup().get().getWindow().getDecorView();
        await(() -> find(again, "春熙路临街旺铺") != null);
    }

    /** A shop whose first photo has no url yet is listed on its manage screen, without a cover. */
    @Test
    public void shopWithPhotoWithoutUrlListed() throws Exception {
        signUpAndIn("13900010021");
        // The photo entry has a media type and number but no url key.
        HashMap<String, Object> photo = map("mediaType", 1, "mediaNo", "1");
        // The store id comes from the save response and is needed for the recycle call at the end.
        String id = ApiManager.getService().saveStore(map("title", "春熙路转角商铺", "infoType", 1, "storeMediaModelList", Collections.singletonList(photo))).blockingFirst().result.getStoreId();
        Intent shops = new Intent().putExtra("PARAM_TYPE", 1);
        BusinessManageActivity manage = Robolectric.buildActivity(BusinessManageActivity.class, shops).setup().get();
        View list = manage.getWindow().getDecorView();
        await(() -> find(list, "春熙路转角商铺") != null);
        ApiManager.getService().recycleStore(map("storeIds", Collections.singletonList(id))).blockingFirst(); // out of the other tests' lists
    }

    /** Sign-out from the settings leaves Mine signed-out; the sign-up password signs in; after a reset with a code the new one does. */
    @Test
    public void passwordSignInResetAndSignOut() throws Exception {
        // The account was registered with the password "abc123" in signUpAndIn.
        signUpAndIn("13900010010");
        tap(mine("13900010010").findViewById(R.id.person_setting));
        // Signing out from the settings opens LoginActivity.
        tap(open("SettingActivity").findViewById(R.id.rl_login_out));
        Activity login = open("LoginActivity");
        // A rebuilt Mine tab shows the sign-in prompt, meaning no session remains.
        assertEquals("登陆/注册", text(mineTab(), R.id.person_login));
        // The sign-up password is accepted on the password tab.
        passwordSignIn(login, "13900010010", "abc123");

        // Cleared so the LoginActivity built next starts with no session.
        UserSession.getInstance().clearLogin();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the password tab, whose forgotten-password link is tapped next.
        tap(find(login.getWindow().getDecorView(), "账号密码登陆"));
        tap(login.findViewById(R.id.accountpassword_forget));
        Activity forget = open("ForgetPasswordActivity");
        type(forget, R.id.et_phone, "13900010010");
        // The reset needs a fresh code sent to the same number.
        type(forget, R.id.et_code, sendCode(forget.findViewById(R.id.btn_count_down), "13900010010"));
        type(forget, R.id.et_password, "xyz789");
        tap(forget.findViewById(R.id.btnUpdatePwd));
        // After the reset the app opens LoginActivity, where only the new password is tried.
        passwordSignIn(open("LoginActivity"), "13900010010", "xyz789");
    }

    /** The phone is changed in two steps, each with its own code; a picked avatar is uploaded and saved. */
    @Test
    public void profileChangesPhoneAndAvatar() throws Exception {
        signUpAndIn("13900010011");
        tap(mine("13900010011").findViewById(R.id.person_userimage));
        Activity profile = open("PersonalCenterActivity");
        // The information list fills asynchronously, so its first row exists only after the wait.
        ViewGroup info = profile.findViewById(R.id.personal_information);
        await(() -> info.getChildCount() > 0);
        // The first information row opens the phone change.
        tap(info.getChildAt(0));
        Activity step1 = open("ChangePhoneActivity");
        // Step one confirms with a code sent to the current number.
        type(step1, R.id.etCode, sendCode(step1.findViewById(R.id.btn_count_down), "13900010011"));
        tap(step1.findViewById(R.id.btnUpdateSubmit));
        Activity step2 = open("ChangePhoneNextActivity");
        type(step2, R.id.etPhone, "13900010012");
        // Step two needs a code sent to the new number.
        type(step2, R.id.etCode, sendCode(step2.findViewById(R.id.btn_count_down), "13900010012"));
        tap(step2.findViewById(R.id.btnUpdateSubmit));
        await(step2::isFinishing);
        // The backend must now report the new number for this user.
        assertEquals("13900010012", ApiManager.getService().getUserInfo().blockingFirst().result.getMobile());

        // A three-byte temporary file is the image the picker will return.
        File picked = File.createTempFile("avatar", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Both the path and the real path point at the temporary file.
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        // Tapping the portrait starts the picker for a result.
        tap(profile.findViewById(R.id.personal_portrait));
        // Robolectric hands RESULT_OK with a one-item selection back to the profile, paired with
        // the intent the profile actually started.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        await(() -> "修改成功".equals(toast()));
        // The saved avatar address must end with the temporary file's name.
        assertTrue(ApiManager.getService().getUserInfo().blockingFirst().result.getAvatar().endsWith(picked.getName()));
    }

    /** The profile's location popup picks province, city and district from the area picker, and the address is saved and shown. */
    @Test
    public void profilePicksLocation() throws Exception {
        signUpAndIn("13900010016");
        tap(mine("13900010016").findViewById(R.id.person_userimage));
        Activity profile = open("PersonalCenterActivity");
        // The city row opens the location popup.
        tap(profile.findViewById(R.id.city_info));
        View location = popup();
        // Tapping the province row's parent opens the area picker as a dialog.
        tap((View) location.findViewById(R.id.tv_province).getParent());
        // Confirming without scrolling keeps the picker's initial province, city and district.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The three labels are joined with spaces to compare them in one assertion.
        assertEquals("四川省 成都市 锦江区", text(location, R.id.tv_province) + " " + text(location, R.id.tv_city) + " " + text(location, R.id.tv_county));
        ((EditText) location.findViewById(R.id.et_street)).setText("红星路二段1号");
        tap(location.findViewById(R.id.tv_save_location));
        await(() -> "修改成功".equals(toast()));
        // After the save the profile's city row shows the city alone.
        await(() -> "成都市".equals(text(profile.getWindow().getDecorView(), R.id.city_info)));
    }

    /** From the settings, feedback is sent, a password is set in two steps (it then signs in), and the account is deleted. */
    @Test
    public void settingsFeedbackPasswordAndDeletion() throws Exception {
        signUpAndIn("13900010013");
        tap(mine("13900010013").findViewById(R.id.person_setting));
        View settings = open("SettingActivity").getWindow().getDecorView();
        // The settings rows are loaded asynchronously, so "意见反馈" must be shown before row() can
        // climb from it.
        await(() -> find(settings, "意见反馈") != null);
        tap(row(settings, "意见反馈"));
        Activity feedback = open("FeedbackActivity");
        type(feedback, R.id.et_feed_content, "地图页加载慢");
        tap(feedback.findViewById(R.id.rl_feedback_submit));
        // Feedback is sent once its screen finishes.
        await(feedback::isFinishing);

        // The settings view obtained above is reused, since that screen stays alive while the
        // later screens open.
        tap(row(settings, "账号密码"));
        Activity first = open("SetPasswordFirstActivity");
        type(first, R.id.etPassword, "new456");
        // Step one takes the new password, step two a code.
        tap(first.findViewById(R.id.btnDoFinish));
        Activity next = open("SetPasswordNextActivity");
        // The code goes to the signed-in number.
        type(next, R.id.etCode, sendCode(next.findViewById(R.id.btnCountDown), "13900010013"));
        tap(next.findViewById(R.id.btnDoFinish));
        // Setting the password leads to LoginActivity, where the new password must sign in.
        passwordSignIn(open("LoginActivity"), "13900010013", "new456");

        tap(row(settings, "注销账号"));
        Activity logout = open("LogoutActivity");
        tap(logout.findViewById(R.id.tv_logout));
        // Deletion asks for confirmation in a dialog, whose "确定" is tapped.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(logout::isFinishing);
        // After deletion the backend must answer that the number is not registered, reported here
        // as "0".
        assertEquals("0", ApiManager.getService().hasRegistered(Collections.singletonMap("mobile", "13900010013")).blockingFirst().result);
    }

    /** A followed listing is counted on Mine (关注 1), shows on My follows and is unfollowed there; a viewed one shows in My footprints until cleared. */
    @Test
    public void followsAndFootprints() throws Exception {
        signUpAndIn("13900010014");
        // Seeds a shop, follows it and views it once through the API.
        String id = ApiManager.getService().saveStore(map("title", "玉林路社区底商", "infoType", 1)).blockingFirst().result.getStoreId();
        ApiManager.getService().saveOrCancelFollow(map("infoId", id, "infoType", 1, "infoTitle", "玉林路社区底商")).blockingFirst();
        // Viewing the listing by id is what gives the footprint checked at the end.
        ApiManager.getService().searchArticleById(new HashMap<>(), map("id", id)).blockingFirst();
        View mine = mine("13900010014");
        await(() -> "1".equals(text(mine, R.id.person_attention1))); // 关注 counts the follow
        tap(mine.findViewById(R.id.ll_attention));
        View follows = open("MyAttentionActivity").getWindow().getDecorView();
        await(() -> find(follows, "玉林路社区底商") != null);
        // Each follow row has its own cancel button, and the confirm dialog must be accepted.
        tap(row(follows, "玉林路社区底商").findViewById(R.id.tv_cancel_attention));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await(() -> find(follows, "玉林路社区底商") == null);

        // The Mine view obtained above is reused for the footprints row.
        tap(row(mine, "我的足迹"));
        Activity footprints = open("MyFootprintActivity");
        View shown = footprints.getWindow().getDecorView();
        await(() -> find(shown, "玉林路社区底商") != null);
        // The header's right action clears the footprints.
        tap(footprints.findViewById(R.id.tv_right_share));
        await(() -> find(shown, "玉林路社区底商") == null);
    }

    /** Loading the second page of My follows keeps the first page's rows. */
    @Test
    public void followsLoadMoreKeepsFirstPage() throws Exception {
        signUpAndIn("13900010019");
        // Eleven followed shops are one more than the ten rows of the first page.
        for (int i = 1; i <= 11; i++) {
            String id = ApiManager.getService().saveStore(map("title", "关注商铺" + i, "infoType", 1)).blockingFirst().result.getStoreId();
            ApiManager.getService().saveOrCancelFollow(map("infoId", id, "infoType", 1, "infoTitle", "关注商铺" + i)).blockingFirst();
        }
        tap(mine("13900010019").findViewById(R.id.ll_attention));
        Activity follows = open("MyAttentionActivity");
        RecyclerView.Adapter<?> rows = ((RecyclerView) follows.findViewById(R.id.attention_Rv)).getAdapter();
        // The first page holds ten rows.
        await(() -> rows.getItemCount() == 10);
        ((SmartRefreshLayout) follows.findViewById(R.id.mSmartRefresh)).autoLoadMore();
        // Eleven rows means the second page was added to the first and did not replace it; a
        // replacing load would leave one.
        await(() -> rows.getItemCount() == 11);
    }

    /** A recharge from the wallet ends unpaid; its record screens open; the scan screen opens on the camera stand-in. */
    @Test
    public void walletRechargeEndsUnpaidAndScanOpens() throws Exception {
        signUpAndIn("13900010015");
        View mine = mine("13900010015");
        // The balance card opens the wallet.
        tap(mine.findViewById(R.id.cl_balance));
        Activity wallet = open("WalletActivity");
        // A new user's balance is shown as "0".
        await(() -> "0".equals(text(wallet.getWindow().getDecorView(), R.id.tv_balance)));
        tap(wallet.findViewById(R.id.tv_promotion));
        Activity channel = open("RechargeChannelActivity");
        // The amount is typed into textView2, and imageView15 continues to the payment screen.
        type(channel, R.id.textView2, "50");
        tap(channel.findViewById(R.id.imageView15));
        Activity pay = open("RechargePayActivity");
        // The payment option's parent takes the click, not its text.
        tap((View) find(pay.getWindow().getDecorView(), "支付宝").getParent());
        tap(pay.findViewById(R.id.tv_recharge_payment));
        // The payment ends with this toast instead of a completed charge.
        await(() -> "支付未完成：本服务不收款".equals(toast()));
        // Each record entry on the wallet starts its own screen, and open() consumes it before the
        // next tap.
        tap(wallet.findViewById(R.id.ll_pay_record));
        open("RechargeRecordActivity");
        tap(wallet.findViewById(R.id.ll_recharge_record));
        open("ConsumeRecordActivity");

        // Granting the camera and storage permissions first lets the scan screen start without a
        // runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mine.findViewById(R.id.iv_scan_qr));
        open("ScanActivity");
    }

    /** Adviser: a published mall is listed on My malls, an enrolment on My reports; a dynamic for the mall reaches the stand-in. */
    @Test
    public void adviserMallsReportsAndDynamic() throws Exception {
        signUpAndIn("13900010016");
        // A store saved with infoType 2 is listed on My malls.
        String id = ApiManager.getService().saveStore(map("title", "环球中心商场", "infoType", 2)).blockingFirst().result.getStoreId();
        // The enrolment names the store, so it shows on My reports for its client.
        ApiManager.getService().enrollConsult(map("storeId", id, "storeTitle", "环球中心商场", "clientName", "李女士")).blockingFirst();
        View mine = mine("13900010016");
        // The adviser row on Mine opens My malls.
        tap(row(mine, "招商顾问"));
        View malls = open("MyMallsActivity").getWindow().getDecorView();
        await(() -> find(malls, "环球中心商场") != null);
        tap(mine.findViewById(R.id.cl_report));
        View reports = open("MyReportsListActivity").getWindow().getDecorView();
        // The report row shows the client with the "姓名：" prefix.
        await(() -> find(reports, "姓名：李女士") != null);

        // RouteNavigator opens the publish screen for the mall directly, without going through My
        // malls.
        RouteNavigator.openPublishDynamic(id, "环球中心商场");
        Activity dynamic = open("PublishDynamicActivity");
        type(dynamic, R.id.et_dynamic_content, "周末开业活动");
        tap(dynamic.findViewById(R.id.tv_save));
        // The dynamic has been saved once its screen finishes.
        await(dynamic::isFinishing);
        // The backend must hold one news entry for this store.
        assertEquals(1, ApiManager.getService().queryAdviserNewsPage(new HashMap<>(), map("storeId", id)).blockingFirst().result.getRows().size());
    }

    /** My reports' status tabs: 已带看 lists the reports being viewed and not the deals, 已报备 all of them again. */
    @Test
    public void reportTabsFilterByStatus() throws Exception {
        signUpAndIn("13900330401");
        // Both reports share their content text but are saved with different status values, 3 and
        // 4.
        ApiManager.getService().enrollConsult(map("clientName", "王先生", "reportContent", "带看报备", "status", 3)).blockingFirst();
        ApiManager.getService().enrollConsult(map("clientName", "赵女士", "reportContent", "带看报备", "status", 4)).blockingFirst();
        Activity reports = Robolectric.buildActivity(MyReportsListActivity.class).setup().get();
        MyReportsAdapter rows = (MyReportsAdapter) ((RecyclerView) reports.findViewById(R.id.reports_Rv)).getAdapter();
        // The adapter's items are null until the first load arrives, so the check tests for null
        // before streaming them.
        Predicate<String> listed = name -> rows.getItems() != null && rows.getItems().stream().anyMatch(r -> name.equals(r.getClientName()));
        // Searching the shared content text lists both reports.
        type(reports, R.id.et_search, "带看报备");
        tap(reports.findViewById(R.id.rl_search));
        await(() -> listed.test("王先生") && listed.test("赵女士"));
        // The 已带看 tab must drop the report saved with status 4 and keep the one with status 3.
        tap(reports.findViewById(R.id.tv_report_daiKan));
        await(() -> !listed.test("赵女士"));
        assertTrue(listed.test("王先生"));
        // The 已报备 tab lists both again.
        tap(reports.findViewById(R.id.tv_report_yes));
        await(() -> listed.test("赵女士"));
    }

    /**
     * Each manage screen lists what was published of its kind; a row opens its publish details (with the publish time), edit
     * reopens its publish route, promote a promotion screen; the rent row counts its views, its data sum shows the owner's figures and
     * chart; batch delete empties it.
     */
    @Test
    public void manageScreensEditPromoteDelete() throws Exception {
        signUpAndIn("13900010018");
        // Seeds one post for each manage screen checked below.
        ApiManager.getService().saveStore(map("title", "环球中心商场", "infoType", 2, "businessType", 1)).blockingFirst();
        String seek = ApiManager.getService().insertSeekRent(map("title", "求租春熙路商铺")).blockingFirst().result.getSeekRentId();
        ApiManager.getService().searchArticleById(new HashMap<>(), map("id", seek)).blockingFirst(); // viewed once
        ApiManager.getService().saveJoinBrand(map("title", "茶饮品牌加盟")).blockingFirst();
        ApiManager.getService().insertBusiness(map("title", "合伙开火锅店", "cooperationType", 1)).blockingFirst();
        tap(row(mine("13900010018"), "我的发布"));
        View releases = open("ReleaseManageActivity").getWindow().getDecorView();
        // Each pair is the heading on the release screen and the title that its manage screen must
        // list.
        String[][] screens = {{"商场信息管理", "环球中心商场"}, {"求租信息管理", "求租春熙路商铺"}, {"招商加盟信息管理", "茶饮品牌加盟"}, {"创业合作信息管理", "合伙开火锅店"}};
        for (String[] screen : screens) {
            // The heading must be shown before row() can climb from it, and each pass waits again.
            await(() -> find(releases, screen[0]) != null);
            tap(row(releases, screen[0]));
            // The suffix matches every manage screen whose class name ends with "ManageActivity";
            // intents started before it are skipped.
            Activity manage = open("ManageActivity");
            View list = manage.getWindow().getDecorView();
            await(() -> find(list, screen[1]) != null);
            // The row is kept, because edit, promote and the view count are all reached from it.
            View item = row(list, screen[1]);
            tap(item);
            // Tapping the row opens its details on PromotionActivity.
            View details = open("PromotionActivity").getWindow().getDecorView();
            // The publish time is matched by its prefix, since the time itself varies.
            await(() -> startingWith(details, "发布时间：20") != null);
            // Mall rows use tv_mall_opera and the other kinds tv_opera, so whichever the row has
            // is tapped.
            tap(item.findViewById(item.findViewById(R.id.tv_mall_opera) != null ? R.id.tv_mall_opera : R.id.tv_opera));
            tap(popup().findViewById(R.id.tv_edit));
            // started() takes the next started intent; the edit screen must belong to the release
            // module's activity package.
            assertTrue(started().contains(".module_release.ui.activity."));
            // The promotion button id likewise differs between mall rows and the others.
            tap(item.findViewById(item.findViewById(R.id.tv_mall_promotion) != null ? R.id.tv_mall_promotion : R.id.tv_promotion));
            tap(popup().findViewById(R.id.tv_promo_recommend));
            // The promote option starts an activity in a promotion package.
            assertTrue(started().contains(".promotion."));
            if (screen[0].equals("求租信息管理")) {
                // The one view of the rent post makes a "1" shown in its row.
                assertNotNull(find(item, "1")); // viewed once: its shows and clicks
                // Dismisses the popup left open by the promote tap before the header menu is
                // opened.
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
                tap(manage.findViewById(R.id.iv_header_right));
                // The header menu's data total entry opens the data sum screen.
                tap(popup().findViewById(R.id.tv_data_total));
                Activity sum = open("MallDataSumActivity");
                LineChart chart = sum.findViewById(R.id.mChart);
                // The click count must show the one view, and the chart must have data before its
                // points are counted.
                await(() -> "1".equals(text(sum.getWindow().getDecorView(), R.id.tv_filter_click)) && chart.getData() != null);
                assertEquals(24, chart.getData().getDataSets().get(0).getValues().size()); // today's chart: a point an hour
                // No money was spent, so the sum is "¥0".
                assertEquals("¥0", text(sum.getWindow().getDecorView(), R.id.tv_filter_money));
            }
            // 管理 shows the check-all bar, as on the shop screen.
            tap(manage.findViewById(R.id.rl_filter_more));
            assertTrue(manage.findViewById(R.id.all_checkBox).isShown());
            tap(manage.findViewById(R.id.all_checkBox));
            // Mall screens use tv_mall_del and the others tv_delete.
            tap(manage.findViewById(manage.findViewById(R.id.tv_mall_del) != null ? R.id.tv_mall_del : R.id.tv_delete));
            // After the batch delete the title must leave the list before the next screen is
            // tried.
            await(() -> find(list, screen[1]) == null);
        }
    }

    /** On the cooperation manage screen's 我有技术 and 我要投资 lists, a ticked row is deleted. */
    @Test
    public void skillAndCapitalCooperationTickedAndDeleted() throws Exception {
        signUpAndIn("13900010020");
        // Each entry holds the cooperationType to save, the title, the filter label that lists it
        // and a view id its row must contain.
        Object[][] kinds = {{2, "软件开发技术合伙", "我有技术", R.id.tv_skill}, {3, "寻找餐饮项目投资合作", "我要投资", R.id.tv_invset}};
        for (Object[] kind : kinds) {
            ApiManager.getService().insertBusiness(map("title", kind[1], "cooperationType", kind[0])).blockingFirst();
            CooperationManageActivity manage = Robolectric.buildActivity(CooperationManageActivity.class).setup().get();
            RecyclerView list = manage.findViewById(R.id.cooperation_Rv);
            // The filter opens a popup whose rows are the cooperation kinds.
            tap(manage.findViewById(R.id.rl_filter_house));
            tap(row(popup(), (String) kind[2]));
            // Exactly one row must be listed, and it must contain the view the chosen kind's
            // layout has.
            await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById((int) kind[3]) != null);
            tap(manage.findViewById(R.id.rl_filter_more));
            // Only the single row's own checkbox is ticked here, not check-all.
            tap(list.getChildAt(0).findViewById(R.id.ck_check));
            tap(manage.findViewById(R.id.tv_delete));
            // The deleted row leaves the list empty before the next kind.
            await(() -> list.getChildCount() == 0);
        }
    }

    /** The join manage screen, on its second page, reloads on the recycle bin's event 16 from page 1, each brand once. */
    @Test
    public void joinManageReloadAfterSecondPage() throws Exception {
        signUpAndIn("13900020001");
        ArrayList<String> ids = new ArrayList<>();
        // Eleven brands fill a ten-row first page and one row of the second.
        for (int i = 1; i <= 11; i++) {
            ids.add(ApiManager.getService().saveJoinBrand(map("title", "加盟品牌" + i)).blockingFirst().result.getBrandId());
        }
        JoinManageActivity manage = Robolectric.buildActivity(JoinManageActivity.class).setup().get();
        RecyclerView.Adapter<?> rows = ((RecyclerView) manage.findViewById(R.id.join_Rv)).getAdapter();
        await(() -> rows.getItemCount() == 10);
        ((SmartRefreshLayout) manage.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // Loading more adds the eleventh brand.
        await(() -> rows.getItemCount() == 11);
        // Posts a Result carrying 16 on the default EventBus.
        EventBus.getDefault().post(new Result<>(16));
        // The list changes once the reload arrives.
        await(() -> rows.getItemCount() != 11);
        // Ten rows means the reload began again from page one with each brand once; keeping the
        // old rows as well would show more.
        assertEquals(10, rows.getItemCount());
        ApiManager.getService().recycleJoinBrand(map("brandIds", ids)).blockingFirst(); // out of the other tests' lists
    }

    /** In the join recycle bin, select-all is unticked when a restore reloads the rows; a batch restore reloads the manage list. */
    @Test
    public void joinRecycleBinSelectAllAndBatchRestore() throws Exception {
        signUpAndIn("13900020011");
        ArrayList<String> ids = new ArrayList<>();
        // Two brands are saved and moved to the recycle bin through the API.
        for (String title : new String[]{"奶茶品牌加盟", "火锅品牌加盟"}) {
            ids.add(ApiManager.getService().saveJoinBrand(map("title", title)).blockingFirst().result.getBrandId());
        }
        ApiManager.getService().recycleJoinBrand(map("brandIds", ids)).blockingFirst();
        // The manage screen is built before the bin so its list can be seen reloading after the
        // batch restore.
        JoinManageActivity manage = Robolectric.buildActivity(JoinManageActivity.class).setup().get();
        RecyclerView.Adapter<?> listed = ((RecyclerView) manage.findViewById(R.id.join_Rv)).getAdapter();
        JoinRecycleActivity bin = Robolectric.buildActivity(JoinRecycleActivity.class).setup().get();
        RecyclerView rows = bin.findViewById(R.id.recycled_Rv);
        CheckBox all = bin.findViewById(R.id.all_checkBox);
        // Both recycled brands are listed in the bin.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // tv_more_oprea shows the bar holding select-all.
        tap(bin.findViewById(R.id.tv_more_oprea));
        tap(all);
        // Restoring one row reloads the bin's rows.
        tap(rows.getChildAt(0).findViewById(R.id.tv_reset));
        await(() -> rows.getAdapter().getItemCount() == 1);
        // The reload must leave select-all unticked, even though it was ticked before.
        assertFalse(all.isChecked());
        tap(all);
        ViewGroup bar = (ViewGroup) all.getParent();
        // The bar's restore is the view right after select-all in the bar; the rows also have
        // restore buttons.
        tap(bar.getChildAt(bar.indexOfChild(all) + 1)); // the bar's 还原, not a row's
        // The batch restore makes the manage screen list both brands again.
        await(() -> listed.getItemCount() == 2);
    }

    /** Each recycle bin lists all eleven recycled posts of its kind, past its first page of ten. */
    @Test
    public void recycleBinsListPastFirstPage() throws Exception {
        signUpAndIn("13900330402");
        // Each loop saves a shop and a mall, so the store list ends with 22 ids, eleven of each
        // kind.
        ArrayList<String> stores = new ArrayList<>(), seeks = new ArrayList<>(), brands = new ArrayList<>(), coops = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            stores.add(ApiManager.getService().saveStore(map("title", "回收商铺" + i, "infoType", 1)).blockingFirst().result.getStoreId());
            stores.add(ApiManager.getService().saveStore(map("title", "回收商场" + i, "infoType", 2)).blockingFirst().result.getStoreId());
            seeks.add(ApiManager.getService().insertSeekRent(map("title", "回收求租" + i)).blockingFirst().result.getSeekRentId());
            brands.add(ApiManager.getService().saveJoinBrand(map("title", "回收加盟" + i)).blockingFirst().result.getBrandId());
            coops.add(ApiManager.getService().insertBusiness(map("title", "回收合作" + i, "cooperationType", 1)).blockingFirst().result.getBusinessId());
        }
        // Every post is moved to its recycle bin through the API before the screens are built.
        ApiManager.getService().recycleStore(map("storeIds", stores)).blockingFirst();
        ApiManager.getService().recycleSeekRent(map("seekRentIds", seeks)).blockingFirst();
        ApiManager.getService().recycleJoinBrand(map("brandIds", brands)).blockingFirst();
        ApiManager.getService().recycleBusiness(map("businessIds", coops)).blockingFirst();
        // Shops and malls have separate bins, each of which must show its eleven.
        for (Class<? extends Activity> bin : Arrays.asList(RentRecycleActivity.class, BusinessRecycleActivity.class, MallRecycledActivity.class,
                JoinRecycleActivity.class, CooperationRecycleActivity.class)) {
            // Every bin gets the Index extra 1.
            Activity screen = Robolectric.buildActivity(bin, new Intent().putExtra("Index", 1)).setup().get();
            RecyclerView.Adapter<?> rows = ((RecyclerView) screen.findViewById(R.id.recycled_Rv)).getAdapter();
            // Eleven rows means the bin went past its first page of ten.
            await(() -> rows.getItemCount() == 11);
        }
    }

    /** The sign-in rules SmsLoginFragment checks, each refused with its own message. */
    @Test
    public void signInRulesRefuse() throws Exception {
        // No sign-up happens here, so the screen starts with no session.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling lets work posted during setup run before the first tap.
        idle();
        // Landing without ticking the agreement is refused first.
        tap(login.findViewById(R.id.mobilephone_Landing));
        assertEquals("请先阅读用户协议！", toast());

        // Ticks the agreement so the phone checks are reached.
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
        // The backend answers on a network thread, so the toast is awaited rather than read at
        // once.
        await(() -> "此手机号未注册，请先注册在登录".equals(toast()));
    }

    /** The password eye shows the masked password on its first tap and masks it again on the second, on sign-in and on sign-up. */
    @Test
    public void passwordEyeShowsOnFirstTap() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling lets the screen finish setting up before its tabs are tapped.
        idle();
        // The eye is on the password tab, reached by tapping its label.
        tap(find(login.getWindow().getDecorView(), "账号密码登陆"));
        EditText password = login.findViewById(R.id.accountpassword_password);
        // The first tap shows the text, the second masks it again.
        tap(login.findViewById(R.id.iv_password_hide));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(login.findViewById(R.id.iv_password_hide));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        idle();
        // On the sign-up screen one tap must likewise show the password.
        tap(register.findViewById(R.id.ivIsShowPwd));
        assertTrue(((EditText) register.findViewById(R.id.et_password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    /** The invite screen's rules popup opens, and closing it takes the dimming away. */
    @Test
    public void inviteRulesPopupClosesUndimmed() throws Exception {
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The rules button opens a popup whose close button is fx_frok.
        tap(invite.findViewById(R.id.hd_rules));
        tap(popup().findViewById(R.id.fx_frok));
        // Closing must clear the dim flag from the activity's window.
        assertEquals(0, invite.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window's alpha must also be back to 1.
        assertEquals(1f, invite.getWindow().getAttributes().alpha, 0f);
    }

    /** Registers the phone on RegisterActivity (code from the stand-in, first city), then signs in on LoginActivity with a new code. */
    private static void signUpAndIn(String phone) throws Exception {
        // The registration code is sent by the backend asynchronously, so it is awaited before
        // being typed.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        idle();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        tap(register.findViewById(R.id.btn_count_down));
        await(() -> code(phone) != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(code(phone));
        ((EditText) register.findViewById(R.id.et_password)).setText("abc123");
        // The city field opens a picker whose "确定" takes its initial choice.
        tap(register.findViewById(R.id.et_city));
        tap(find(register.getWindow().getDecorView(), "确定"));
        // The agreement must be ticked for registration to go through.
        tap(register.findViewById(R.id.iv_agreeCheck));
        tap(register.findViewById(R.id.btn_RegistIn));
        // Registration has completed once the screen finishes.
        await(register::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // The sign-in screen has its own agreement checkbox that must be ticked.
        tap(login.findViewById(R.id.register_check));
        ((EditText) login.findViewById(R.id.mobilephone_phone)).setText(phone);
        // sendCode requests a fresh code, distinct from the registration code, and it is typed
        // into mobilephone_password, the code field of this tab.
        type(login, R.id.mobilephone_password, sendCode(login.findViewById(R.id.btn_count_down), phone));
        tap(login.findViewById(R.id.mobilephone_Landing));
        // Sign-in has completed once the login screen finishes.
        await(login::isFinishing);
    }

    /** Signs in on the password tab of a LoginActivity. */
    private static void passwordSignIn(Activity login, String phone, String password) throws Exception {
        // Switches the screen to the password tab by its label text.
        tap(find(login.getWindow().getDecorView(), "账号密码登陆"));
        tap(login.findViewById(R.id.register_check));
        type(login, R.id.accountpassword_phone, phone);
        type(login, R.id.accountpassword_password, password);
        tap(login.findViewById(R.id.accountpassword_Landing));
        await(login::isFinishing);
        // A successful password sign-in must leave a token in the session.
        assertFalse(UserSession.getInstance().getToken().isEmpty());
    }

    /** Taps the button that sends a code to the phone; the code the stand-in sent. */
    private static String sendCode(View button, String phone) throws Exception {
        // String.valueOf turns a missing code into the text "null", so the comparison below works
        // before any code was ever sent.
        String before = String.valueOf(code(phone));
        tap(button);
        // Waits for a code different from the earlier one; if the backend sent the same code
        // twice, this would time out.
        await(() -> !before.equals(String.valueOf(code(phone))));
        return code(phone);
    }

    /**
     * Builds a map from alternating keys and values: map("title", "x", "infoType", 1) gives
     * {title=x, infoType=1}. Every even position must be a String key or the cast throws
     * ClassCastException; an odd count of arguments throws ArrayIndexOutOfBoundsException on the
     * last key's missing value; a repeated key keeps its later value.
     */
    private static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** Sets up the next activity the app started whose class name ends so. */
    private static Activity open(String name) throws Exception {
        // A one-element array lets the condition lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // Each check takes the next started intent; if its class name ends with the name it is
        // kept and the wait ends, otherwise the slot is set back to null and the check is false,
        // so the unmatched intent is dropped. With intents for A and then BManageActivity queued,
        // A is discarded on the first check and the second is kept.
        await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (next[0].getComponent() != null && next[0].getComponent().getClassName().endsWith(name) || (next[0] = null) != null));
        // The class is loaded by name and built with the started intent, so its extras reach the
        // new activity.
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    /**
     * The class name of the next started activity, or the empty string if none was started; the
     * intent is taken off the queue, so a second call sees the one after it.
     */
    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? "" : next.getComponent().getClassName();
    }

    /**
     * The content of the popup window shown most recently in the application.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        // find() must return a shown text, or v is null and getParent() throws
        // NullPointerException.
        View v = find(root, text);
        // Climbs until the parent is a RecyclerView, so the view returned is the whole list item
        // holding the text.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Sets the text of the EditText with this id on the screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The Mine tab, once it shows the signed-in phone. */
    private static View mine(String phone) throws Exception {
        // The phone is loaded asynchronously, so its appearance shows that the signed-in profile
        // has reached the tab.
        View mine = mineTab();
        await(() -> phone.equals(text(mine, R.id.person_phone)));
        return mine;
    }

    /**
     * Each call builds a new MainActivity, so the Mine tab reloads its data instead of showing an
     * older copy.
     */
    private static View mineTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the Mine tab button switches the main screen to it.
        tap(main.findViewById(R.id.ll_tab_mine));
        return main.getWindow().getDecorView();
    }

    /**
     * The code the backend last recorded for this number, null if none.
     */
    private static String code(String phone) {
        try {
            return Backend.shared().codeSentTo(phone);
        } catch (Exception e) {
            // Any exception from the backend query becomes an AssertionError, so callers such as
            // the lambdas given to await need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * The text of the view with this id, or null when no such view exists or it is not a TextView.
     */
    private static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /**
     * Depth-first search like find(), but matching shown TextViews whose text starts with the
     * prefix; the first in tree order wins.
     */
    private static TextView startingWith(View v, String prefix) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(prefix)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = startingWith(((ViewGroup) v).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search in tree order for the first shown TextView whose text equals the given
     * text exactly; hidden views never match, so text on a gone tab is skipped.
     */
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
        // A null view fails here with an assertion error instead of a NullPointerException.
        assertNotNull(v);
        // The real sleep lets the wall-clock interval of the app's click guard pass.
        Thread.sleep(510);
        // Advancing the looper by 600 ms also runs any delayed UI work that is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        // Runs the work the click posted before the caller checks anything.
        idle();
    }

    /**
     * Runs every task queued on the main looper that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the stand-in answers on the network threads, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1200 rounds, each sleeping 25 ms of real time and advancing the looper by 100 ms,
        // so it gives up after about 30 s of sleeping and 120 s of looper time.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the last round, and the failure message carries
        // the latest toast to show why the screen stopped.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached; last toast: " + toast());
        }
    }
}
