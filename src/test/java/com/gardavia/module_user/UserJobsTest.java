package com.gardavia.module_user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

        View releases = Robolectric.buildActivity(ReleaseManageActivity.class).setup().get().getWindow().getDecorView();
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
        return t == null ? null : text(t.getView(), R.id.textView1);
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
