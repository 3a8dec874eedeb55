package com.gardavia.plz.client.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.timsdk.CustomMessageData;
import com.gardavia.plz.client.R;
import com.gardavia.plz.client.timsdk.ChatActivity;
import com.gardavia.plz.client.ui.fragment.HomeFragment;
import com.gardavia.plz.client.ui.fragment.MallFragment;
import com.gardavia.plz.client.ui.fragment.MessageFragment;
import com.gardavia.plz.client.ui.fragment.PersonFragment;
import com.gardavia.plz.client.widget.bottomtablaout.BottomTab;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;

import app.net.ApiManager;
import app.util.PreferenceHelper;
import backend.Backend;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;
import app.util.RouteNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shell's jobs through the app's own classes: J1's end (main screen), J14 (chat with a listing), J15. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, Backend.start());
    }

    @After
    public void signOut() {
        UserSession.getInstance().clearLogin();
    }

    /** J1's end: Home selected first; a tab tap shows its screen; Mine's message tile switches to Messages. */
    @Test
    public void mainScreenTabs() throws Exception {
        signIn("13600000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(((BottomTab) main.findViewById(R.id.ll_tab_home)).isIconChecked());
        assertTrue(shown(main, HomeFragment.class));

        main.findViewById(R.id.ll_tab_mall).performClick();
        idle();
        assertTrue(shown(main, MallFragment.class) && !shown(main, HomeFragment.class));

        main.findViewById(R.id.ll_tab_mine).performClick();
        idle();
        assertTrue(shown(main, PersonFragment.class));
        main.findViewById(R.id.cl_msg).performClick();
        idle();
        assertTrue(shown(main, MessageFragment.class));
        assertTrue(((BottomTab) main.findViewById(R.id.ll_tab_msg)).isIconChecked());
    }

    /** J14: the chat opens with the listing card, a typed message shows, and the conversation is listed. */
    @Test
    public void chatWithListingCard() {
        PreferenceHelper.getInstance().putString("TIM_USER_ID", "u1");
        PreferenceHelper.getInstance().putString("TIM_USER_SIGN", "sig1");
        UserSession.getInstance().saveLogin("u1", "token1");
        CustomMessageData card = new CustomMessageData();
        card.category = CustomMessageData.CATEGORY_SHOP;
        card.id = "shop7";
        card.title = "春熙路临街旺铺";
        card.rent = "8000";
        RouteNavigator.openChatWithCustomMessage("owner7", "王先生", card);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        assertNotNull(findText(chat.getWindow().getDecorView(), "春熙路临街旺铺"));

        ChatLayout chatLayout = chat.findViewById(R.id.chat_layout);
        chatLayout.getInputLayout().getInputText().setText("请问还在出租吗");
        chatLayout.getInputLayout().getSendButton().performClick();
        idle();
        assertNotNull(findText(chatLayout, "请问还在出租吗"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(3);
        idle();
        assertNotNull(findText(main.getWindow().getDecorView(), "王先生"));
    }

    /** J15: a notice from the backend shows in the Messages tab's notifications and opens in detail. */
    @Test
    public void noticeOpensInDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(3);
        View row = null;
        for (int i = 0; i < 300 && row == null; i++) {
            Thread.sleep(100);
            idle();
            row = findText(main.getWindow().getDecorView(), "发布、找铺、合作，从这里开始。");
        }
        assertNotNull(row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("欢迎使用", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
    }

    /** A signed-in user the backend knows (a made-up token is answered 401, which signs the session out). */
    private static void signIn(String mobile) throws Exception {
        HashMap<String, String> send = new HashMap<>();
        send.put("mobile", mobile);
        ApiManager.getService().getVerifyCode(send).blockingFirst();
        HashMap<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("verifyCode", Backend.shared().codeSentTo(mobile));
        UserSession.getInstance().saveLogin("", ApiManager.getService().loginWithMobile(login).blockingFirst().result.access_token);
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
