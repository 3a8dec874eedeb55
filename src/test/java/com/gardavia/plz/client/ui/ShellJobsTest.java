/*
 * Robolectric tests that drive the app's own activities and fragments against a local backend and
 * check what the user would see. Before each test the base-URL property named by RetrofitBuilder
 * is set to a started backend's address, and after each test the login is cleared. Most tests
 * chain screens the same way: an action starts an activity, the test takes that intent from the
 * shadow application and builds the next activity from it. Shared helpers sign in with a real
 * verify code, publish listings, run the main looper, search the view tree for text and climb to
 * the view that takes a tap.
 */
package com.gardavia.plz.client.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.bean.TimUserSign;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_base.jpush.MyJPushReceiver;
import com.gardavia.module_base.service.AppUpdateService;
import com.gardavia.module_base.timsdk.CustomMessageData;
import com.gardavia.module_base.widget.dialog.VersionDialog;
import com.gardavia.module_home.ui.activity.BrokerUserActivity;
import com.gardavia.module_home.ui.activity.mall.MallDetailsActivity;
import com.gardavia.module_home.ui.activity.shop.ShopDetailsActivity;
import com.gardavia.module_user.ui.activity.BindPhoneActivity;
import com.gardavia.module_user.ui.activity.LoginActivity;
import com.gardavia.plz.client.R;
import com.gardavia.plz.client.timsdk.ChatActivity;
import com.gardavia.plz.client.timsdk.ConversationActivity;
import com.gardavia.plz.client.ui.fragment.HomeFragment;
import com.gardavia.plz.client.ui.fragment.MallFragment;
import com.gardavia.plz.client.ui.fragment.MessageFragment;
import com.gardavia.plz.client.ui.fragment.PersonFragment;
import com.gardavia.plz.client.widget.bottomtablaout.BottomTab;
import com.gardavia.plz.client.wxapi.WXEntryActivity;
import com.gardavia.plz.client.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.ApiManager;
import app.util.AppUtils;
import app.util.PreferenceHelper;
import backend.Backend;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;
import app.util.RouteNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.JobSupport.nextStarted;
import static app.JobSupport.waitFor;

/** The shell's jobs through the app's own classes: the main screen, the chat with a listing, the messages. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Before
    public void pointAtBackend() throws Exception {
        // This runs before every test, so a test that points the property at its own backend
        // changes it only for itself.
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, Backend.start());
    }

    @After
    public void signOut() {
        // Several tests never sign in, so clearing the login here keeps a token saved by one test
        // from reaching the next.
        UserSession.getInstance().clearLogin();
    }

    /** Home selected first; a tab tap shows its screen; Mine's message tile switches to Messages. */
    @Test
    public void mainScreenTabs() throws Exception {
        // Signing in first gives the main screen's requests a token the backend accepts.
        signIn("13600000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the looper lets posted fragment transactions finish before visibility is
        // checked.
        idle();
        assertTrue(((BottomTab) main.findViewById(R.id.ll_tab_home)).isIconChecked());
        assertTrue(shown(main, HomeFragment.class));

        main.findViewById(R.id.ll_tab_mall).performClick();
        idle();
        // Both conditions are checked so the test also proves the Home fragment is hidden, not
        // just covered by the Mall fragment.
        assertTrue(shown(main, MallFragment.class) && !shown(main, HomeFragment.class));

        main.findViewById(R.id.ll_tab_mine).performClick();
        idle();
        assertTrue(shown(main, PersonFragment.class));
        // The message tile sits in the Mine screen, yet the checks below expect the Messages
        // fragment shown and the Messages bottom tab checked as well.
        main.findViewById(R.id.cl_msg).performClick();
        idle();
        assertTrue(shown(main, MessageFragment.class));
        assertTrue(((BottomTab) main.findViewById(R.id.ll_tab_msg)).isIconChecked());
    }

    /** The chat opens with the listing card, a typed message shows, and the conversation is listed. */
    @Test
    public void chatWithListingCard() {
        // The IM id, signature and login are stored directly here rather than through signIn.
        PreferenceHelper.getInstance().putString("TIM_USER_ID", "u1");
        PreferenceHelper.getInstance().putString("TIM_USER_SIGN", "sig1");
        UserSession.getInstance().saveLogin("u1", "token1");
        CustomMessageData card = new CustomMessageData();
        // The card carries the shop category, id, title and rent, and its title is what the chat
        // must render.
        card.category = CustomMessageData.CATEGORY_SHOP;
        card.id = "shop7";
        card.title = "春熙路临街旺铺";
        card.rent = "8000";
        RouteNavigator.openChatWithCustomMessage("owner7", "王先生", card);
        // The route call only starts an activity, so its intent is taken from the shadow
        // application and used to build the chat.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        assertNotNull(findText(chat.getWindow().getDecorView(), "春熙路临街旺铺"));

        ChatLayout chatLayout = chat.findViewById(R.id.chat_layout);
        // Typing into the input and tapping send should put the text into the chat layout after
        // the looper runs.
        chatLayout.getInputLayout().getInputText().setText("请问还在出租吗");
        chatLayout.getInputLayout().getSendButton().performClick();
        idle();
        assertNotNull(findText(chatLayout, "请问还在出租吗"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the one these tests use for Messages, where the new conversation's name
        // is expected.
        main.switchTab(3);
        idle();
        assertNotNull(findText(main.getWindow().getDecorView(), "王先生"));
    }

    /** A notice from the backend shows in the Messages tab's notifications and opens in detail. */
    @Test
    public void noticeOpensInDetail() throws Exception {
        // No sign-in here; the notice is expected in the list without one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(3);
        View row = null;
        // This polls up to 300 times, sleeping 100 ms of real time and running the looper each
        // pass, so the wait is capped at about 30 seconds of sleep plus looper time, and it stops
        // as soon as the text appears.
        for (int i = 0; i < 300 && row == null; i++) {
            Thread.sleep(100);
            idle();
            row = findText(main.getWindow().getDecorView(), "发布、找铺、合作，从这里开始。");
        }
        assertNotNull(row);
        // The matched text view usually has no listener itself, so the loop climbs to the nearest
        // ancestor that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The intent the tap started is what the detail screen is built from, so its title shows
        // the notice came through.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("欢迎使用", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
    }

    /** From a shop's detail: the chat opens with the shop's card, the card opens the shop; the call goes through the privacy number, as from the owner's page. */
    @Test
    public void chatAndCallFromShopDetail() throws Exception {
        // One number publishes the shop and a second views it, so the chat and call go to a
        // different user.
        signIn("13600000011");
        // Arguments alternate key and value; infoType is 1 here and 2 in the mall test.
        String shopId = publish("title", "建设路临街铺面", "rentMonth", "6000", "infoType", 1, "source", 2, "cityCode", "510100", "contactTelno", "13600000011");
        signIn("13600000010");
        RouteNavigator.openShopNewDetails(shopId, false);
        ShopDetailsActivity detail = Robolectric.buildActivity(ShopDetailsActivity.class, nextStarted()).setup().get();
        // The detail loads from the backend, so the test waits until the published title is on
        // screen.
        waitFor(() -> findText(detail.getWindow().getDecorView(), "建设路临街铺面") != null);
        detail.findViewById(R.id.bottom_app_message).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        ChatLayout chatLayout = chat.findViewById(R.id.chat_layout);
        chatLayout.getInputLayout().getInputText().setText("可以约时间看铺吗");
        chatLayout.getInputLayout().getSendButton().performClick();
        idle();
        assertNotNull(findText(chatLayout, "可以约时间看铺吗"));
        // Tapping the card in the chat must start the shop detail with the published id as its
        // shopId extra.
        clickable(findText(chatLayout, "建设路临街铺面")).performClick();
        assertEquals(shopId, nextStarted().getStringExtra("shopId"));
        // The phone button opens a popup whose call item starts the dialer.
        detail.findViewById(R.id.bottom_app_phone).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvCallPhone).performClick();
        Intent dial = nextStarted();
        // Action and number are joined into one string so a failure shows both; the number is the
        // contactTelno given at publish.
        assertEquals(Intent.ACTION_DIAL + " tel:13600000011", dial.getAction() + " " + dial.getDataString());
        detail.findViewById(R.id.ll_broke_user).performClick();
        BrokerUserActivity owner = Robolectric.buildActivity(BrokerUserActivity.class, nextStarted()).setup().get();
        waitFor(() -> findText(owner.getWindow().getDecorView(), "姓名：用户0011") != null);
        // The call permission is granted before the owner page's phone button is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // The shop page's popup is remembered so the wait below can tell when a new popup appears.
        android.widget.PopupWindow shopCall = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        owner.findViewById(R.id.bottom_app_phone).performClick(); // asks with the caller's and the owner's phones
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != shopCall);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvCallPhone).performClick();
        // A one-element array lets the lambda store the intent, since it can only capture
        // effectively final locals.
        Intent[] ownerDial = new Intent[1];
        // Each call takes one started activity off the queue, so the wait skips any others until a
        // dial intent comes.
        waitFor(() -> (ownerDial[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && Intent.ACTION_DIAL.equals(ownerDial[0].getAction()));
        assertEquals(Intent.ACTION_DIAL + " tel:13600000011", ownerDial[0].getAction() + " " + ownerDial[0].getDataString());
    }

    /** An arrived message is notified and counts on the Messages tab until its chat is opened from the list; a tapped push opens main. */
    @Test
    public void arrivedMessageCountsUntilRead() throws Exception {
        signIn("13600000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatInfo from = new ChatInfo();
        // The message is built as coming from owner15 to this user, so it counts as unread.
        from.setType(1);
        from.setId("owner15");
        from.setChatName("李女士");
        MessageInfo arrived = MessageInfoUtil.buildTextMessage("铺子还在，欢迎来看");
        arrived.setFromUser("owner15");
        ConversationManagerKit.getInstance().addMessage(from, arrived);
        // The badge is looked up once; the same view is checked after the chat is opened.
        TextView badge = main.findViewById(R.id.view_msg_badge);
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());
        // The first posted notification must carry the message text and open MainActivity when
        // tapped.
        Notification notice = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("铺子还在，欢迎来看", shadowOf(notice).getContentText());
        assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        RouteNavigator.openConversationList();
        ConversationActivity list = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().get();
        idle();
        clickable(findText(list.getWindow().getDecorView(), "李女士")).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        idle();
        assertNotNull(findText(chat.getWindow().getDecorView(), "铺子还在，欢迎来看"));
        // Opening the chat from the list must hide the badge on the main screen built earlier.
        assertFalse(badge.isShown());
        // A notification-opened broadcast is handed straight to the receiver, which must start
        // MainActivity.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.ALERT", "新消息");
        new MyJPushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A conversation's long-press menu keeps its ten seconds when an earlier menu's time runs out first. */
    @Test
    public void conversationMenuKeepsItsTime() {
        // The IM id and signature are set directly; this test needs no backend login.
        PreferenceHelper.getInstance().putString("TIM_USER_ID", "u1");
        PreferenceHelper.getInstance().putString("TIM_USER_SIGN", "sig1");
        ChatInfo from = new ChatInfo();
        from.setType(1);
        from.setId("owner16");
        from.setChatName("赵先生");
        MessageInfo sent = MessageInfoUtil.buildTextMessage("欢迎看铺");
        sent.setSelf(true); // nothing unread for the tests after
        ConversationManagerKit.getInstance().addMessage(from, sent);
        RouteNavigator.openConversationList();
        ConversationActivity list = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().get();
        idle();
        View row = clickable(findText(list.getWindow().getDecorView(), "赵先生"));
        // Timeline: first menu at t=0 and dismissed, second long-press at t=8 s, check at t=11 s;
        // a 10-second timer from the first menu would fire at t=10 inside the wait, the second's
        // own at t=18.
        row.performLongClick();
        // Dismissing the first menu leaves only its timer running.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        row.performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(menu.isShowing());
    }

    /** The Mall tab lists a published mall under its banner, and a row opens the mall's detail. */
    @Test
    public void mallTabListsPublishedMall() throws Exception {
        signIn("13600000013");
        // The current city code is used so the Mall tab's listing includes the new mall.
        String mallId = publish("title", "天府广场购物中心", "infoType", 2, "source", 2, "cityCode", AppUtils.getCityAdCode());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_mall).performClick();
        // Both the mall's title and the banner must be showing before the row is tapped.
        waitFor(() -> findText(main.getWindow().getDecorView(), "天府广场购物中心") != null && main.findViewById(R.id.mall_banner).isShown());
        clickable(findText(main.getWindow().getDecorView(), "天府广场购物中心")).performClick();
        Intent opened = nextStarted();
        // The tapped row must start the detail with the published id as its MALL_ID extra.
        assertEquals(mallId, opened.getStringExtra("MALL_ID"));
        MallDetailsActivity detail = Robolectric.buildActivity(MallDetailsActivity.class, opened).setup().get();
        waitFor(() -> findText(detail.getWindow().getDecorView(), "天府广场购物中心") != null);
    }

    /** A newer version on the backend offers the update; the download starts only on consent. */
    @Test
    public void newerVersionUpdatesOnConsent() throws Exception {
        Path data = Files.createTempFile("data", ".json");
        // A copy of the stub data with the version raised from 1.0 to 1.1 gives this backend a
        // newer version to offer.
        Files.writeString(data, Files.readString(Paths.get("stubs/backend/data.json")).replace("\"versionNo\":\"1.0\"", "\"versionNo\":\"1.1\""));
        // The data property is set only while this backend is built and cleared right after, so
        // later backends read the default data.
        System.setProperty("gardavia.backend.data", data.toString());
        Backend newer = new Backend(0);
        System.clearProperty("gardavia.backend.data");
        // This overwrites the URL set before the test, so the main screen asks the newer backend.
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, newer.url());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
            // No service may start before the user agrees in the dialog.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_version).performClick();
            assertEquals(AppUpdateService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        } finally {
            // Stopping in finally keeps this backend from outliving a failed assertion.
            newer.stop();
        }
    }

    /** WeChat: a sign-in code of a user with no phone leads to binding one; a paid result is handed on to the payment screens. */
    @Test
    public void weChatSignInAndPayResult() throws Exception {
        // The WeChat API property points at a local backend so the code exchange stays on this
        // machine.
        System.setProperty(WXEntryActivity.WX_API_PROPERTY, Backend.start());
        RouteNavigator.openLogin("FROM_APP_LOGIN");
        Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "code17";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(auth);
        // Peeking does not take the intent off the queue, so nextStarted below still gets it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent bind = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("LOGIN_BY_WX", bind.getStringExtra("LOGIN_BY"));
        // The listener is registered only around onResp, so it records the Result posted for this
        // payment.
        PaidListener paid = new PaidListener();
        EventBus.getDefault().register(paid);
        PayResp pay = new PayResp();
        pay.extData = "EXTRA_PROMOTION_PAY";
        WXPayEntryActivity payEntry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        payEntry.onResp(pay);
        EventBus.getDefault().unregister(paid);
        // The payment screen must post code 26 and close itself.
        assertEquals(26, paid.code);
        assertTrue(payEntry.isFinishing());
    }

    /** A code WeChat answers with 40029 is refreshed with the refresh token that answer carries. */
    @Test
    public void weChatRefreshSendsTheIssuedRefreshToken() throws Exception {
        // The server handler runs on its own thread while the test thread reads, so a
        // copy-on-write list is used.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 on loopback makes the system choose a free port, read back below through
        // getAddress().getPort().
        HttpServer wx = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        wx.createContext("/", ex -> {
            asked.add(ex.getRequestURI().toString());
            // Paths ending in access_token answer errcode 40029 with refresh token rt18; every
            // other path answers errcode 0.
            byte[] body = (ex.getRequestURI().getPath().endsWith("access_token") ? "{\"errcode\":40029,\"refresh_token\":\"rt18\"}" : "{\"errcode\":0}").getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        wx.start();
        try {
            System.setProperty(WXEntryActivity.WX_API_PROPERTY, "http://127.0.0.1:" + wx.getAddress().getPort() + "/");
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = "code18";
            Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(auth);
            // First the test waits for any refresh call, then it checks that one ends with the
            // issued token.
            waitFor(() -> asked.stream().anyMatch(u -> u.contains("refresh_token?")));
            // The recorded URLs are the failure message, so a wrong token shows what was actually
            // asked.
            assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.contains("refresh_token?") && u.endsWith("refresh_token=rt18")));
        } finally {
            // Stopping with delay 0 closes the server at once.
            wx.stop(0);
        }
    }

    public static class PaidListener {
        int code;

        @Subscribe
        public void onResult(Result<?> result) {
            code = result.getCode();
        }
    }

    /** Publishes a listing as the signed-in user; answers its id. */
    private static String publish(Object... fields) {
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException and
        // a non-String key throws ClassCastException.
        HashMap<String, Object> listing = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            listing.put((String) fields[i], fields[i + 1]);
        }
        // blockingFirst waits for the backend's answer, and the new listing's store id is
        // returned.
        return ApiManager.getService().saveStore(listing).blockingFirst().result.getStoreId();
    }

    /** A signed-in user the backend knows (a made-up token is answered 401, which signs the session out). */
    private static void signIn(String mobile) throws Exception {
        // The flow is the real one: ask for a code, read the code the backend recorded, log in
        // with it, then fetch the IM signature.
        HashMap<String, String> send = new HashMap<>();
        send.put("mobile", mobile);
        ApiManager.getService().getVerifyCode(send).blockingFirst();
        HashMap<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        // Backend.shared() gives the code sent to this number, so no code is hard-coded.
        login.put("verifyCode", Backend.shared().codeSentTo(mobile));
        // The token is saved with an empty user id before the signature request so that request is
        // sent as this user.
        UserSession.getInstance().saveLogin("", ApiManager.getService().loginWithMobile(login).blockingFirst().result.access_token);
        TimUserSign sign = ApiManager.getService().getUserSig(new HashMap<>()).blockingFirst().result;
        // The signature goes under the same preference keys the other tests fill by hand.
        PreferenceHelper.getInstance().putString("TIM_USER_ID", sign.getUserId());
        PreferenceHelper.getInstance().putString("TIM_USER_SIGN", sign.getSign());
    }

    /**
     * Returns true only if some fragment of the given type is currently visible; a hidden instance
     * does not count.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /** The view a tap on this text reaches: itself or the nearest ancestor that listens for clicks. */
    private static View clickable(View v) {
        // Climbing stops at the first view with a click listener, the same view a tap on the text
        // would reach.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Advances the main looper's clock by one second, running every task due in that time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Depth-first search in child order; the first text view whose text contains the target wins,
     * so a longer text containing it also matches.
     */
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
        // Returns null when neither this view nor any descendant holds the text.
        return null;
    }
}
