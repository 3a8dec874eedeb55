/*
 * Robolectric tests of the request path the screens use. Presenters are given recording views,
 * their requests go to the Backend server whose URL is put in the RetrofitBuilder base-URL
 * property, and the tests wait on the main looper for the view callbacks. The error tests instead
 * point that property at a small JDK HttpServer, which answers every request with a chosen status,
 * body and delay. Those tests check the ApiException code and message each failure is mapped to.
 * Callbacks are matched by view method name through attach and await, and a server started by
 * serve is stopped after each test.
 */
package app.net;

import android.app.Application;
import android.os.Looper;

import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.bean.ClueCntInfo;
import com.gardavia.module_base.bean.LoginInfo;
import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.bean.v2.SOMInfo;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.hxBase.BasePresenter;
import com.gardavia.module_base.hxBase.exception.ApiException;
import com.gardavia.module_base.hxBase.exception.ErrorMapper;
import com.gardavia.module_base.hxBase.j.RetrofitBuilder;
import com.gardavia.module_base.hxBase.k.HttpCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.request.ExtraLoader;
import app.presenter.PlzPresenter2;
import app.presenter2.ShopPresenter;
import app.presenter3.AccountPresenter;
import app.presenter3.UserPresenter;
import app.ui.ids.home.view.HomeView;
import app.user.presenter.HomePresenter;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import app.user.mvp.view.AccountView;
import app.user.mvp.view.UserInfoView;
import app.callback.PlzUserView;
import app.promotion.view.SomPublishCallback;
import app.util.PreferenceHelper;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network layer as the screens use it: presenters through the request classes and ApiManager to the
 * backend stand-in, and the error rules (ErrorMapper, AuthInterceptor) against a server in the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetRulesTest {

    private Backend backend;
    private HttpServer server;
    /**
     * Holds the Authorization header of each request the test server receives, in arrival order;
     * null is added for a request without one.
     */
    private final List<String> authHeaders = new ArrayList<>();
    /** The recording views: presenters hold their view weakly, so the test keeps them. */
    private final List<Object> views = new ArrayList<>();

    /**
     * Each test starts signed out, with preferences initialised and the base URL set to a running
     * Backend, so requests made through the presenters reach it.
     */
    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance().init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().clearLogin();
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, Backend.start());
        backend = Backend.shared();
    }

    @After
    public void tearDown() {
        // server stays null in tests that never call serve, and is set to null where a test stops
        // it itself.
        if (server != null) server.stop(0);
    }

    // ---- jobs through the stand-in ----

    @Test
    public void signInWithTheIssuedCodeThenRequestsCarryTheToken() {
        // The steps run in turn: a code request, a refused login, an accepted login and a profile
        // load, each awaited on its own view callback.
        AccountPresenter account = new AccountPresenter();
        List<Object[]> calls = attach(account, AccountView.class);
        String mobile = "13900000001";
        HashMap<String, String> send = new HashMap<>();
        send.put("mobile", mobile);
        account.verifyCode(send);
        assertTrue(((PlzResp<?>) await(calls, "onVerifyCodeSent")[0]).isSuccessful());

        HashMap<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        // Picks a code that surely differs from the one issued: if the issued code is 000000 it
        // sends 111111, otherwise 000000. The first login must therefore be refused with the
        // message checked below.
        login.put("verifyCode", "000000".equals(backend.codeSentTo(mobile)) ? "111111" : "000000");
        account.oneClickLogin(login);
        PlzResp<?> refused = (PlzResp<?>) await(calls, "onLoginInfo")[0];
        assertFalse(refused.isSuccessful());
        assertEquals("验证码错误", refused.message);

        // The retry sends the code the Backend recorded for this mobile. await on onLoginInfo
        // returns this second call because the first one was removed from the list.
        login.put("verifyCode", backend.codeSentTo(mobile));
        account.oneClickLogin(login);
        LoginInfo info = (LoginInfo) ((PlzResp<?>) await(calls, "onLoginInfo")[0]).result;
        // The token from the login response is stored in the session, and the profile request made
        // after this must return the user with the signed-in mobile.
        UserSession.getInstance().saveLogin("", info.access_token);

        UserPresenter user = new UserPresenter();
        List<Object[]> userCalls = attach(user, UserInfoView.class);
        user.loadUserInfo();
        UserInfo me = (UserInfo) ((PlzResp<?>) await(userCalls, "onUserInfo")[0]).result;
        assertEquals(mobile, me.getMobile());
    }

    @Test
    public void homeFeedGetsTheReferenceDataForTheChosenCity() {
        // Loads the opened cities, then the regions for the first city's id, the config list and
        // one page of news, all through the same recording view.
        HomePresenter home = new HomePresenter();
        List<Object[]> calls = attach(home, HomeView.class);
        home.loadOpenedCities();
        PlzListResp<?> cities = (PlzListResp<?>) await(calls, "onOpenedCities")[0];
        OpenedCity city = (OpenedCity) cities.getResult().get(0);
        HashMap<String, String> byCity = new HashMap<>();
        byCity.put("cityId", String.valueOf(city.id));
        home.loadRegions(byCity);
        RegionInfo region = (RegionInfo) ((PlzListResp<?>) await(calls, "onRegions")[0]).getResult().get(0);
        assertFalse(region.getList().isEmpty());
        home.loadConfig();
        assertFalse(((CfgData) ((PlzListResp<?>) await(calls, "onConfig")[0]).getResult().get(0)).cfgData.isEmpty());
        HashMap<String, Object> query = new HashMap<>();
        query.put("pageNum", 1);
        query.put("pageSize", 10);
        HashMap<String, Object> news = new HashMap<>();
        news.put("newsType", 7);
        home.loadNews(query, news);
        Object[] page = await(calls, "onNews");
        // onNews passes the news type back as its second argument. 7 is the type put in the
        // request map, and the page total must be 1.
        assertEquals(7, page[1]);
        assertEquals(1, ((PlzPageResp<?>) ((PlzResp<?>) page[0]).result).getTotal());
    }

    @Test
    public void publishedShopIsListedByItsFiltersAndShownInDetail() {
        // Publishing needs a signed-in user, so signIn gets a token directly through ApiManager
        // before the presenter is used.
        signIn("13900000002");
        ShopPresenter publish = new ShopPresenter();
        List<Object[]> calls = attach(publish, SomPublishCallback.class);
        HashMap<String, Object> shop = new HashMap<>();
        shop.put("infoType", 1);
        shop.put("title", "玉林路临街旺铺");
        shop.put("cityCode", "510100");
        shop.put("regionId", 510107);
        publish.submitPublish(shop);
        String id = ((PublishResult) ((PlzResp<?>) await(calls, "onPublishResultLoaded")[0]).result).getStoreId();

        PlzPresenter2 list = new PlzPresenter2();
        List<Object[]> listCalls = attach(list, PlzUserView.class);
        HashMap<String, Object> query = new HashMap<>();
        query.put("pageNum", 1);
        query.put("pageSize", 10);
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("infoType", 1);
        filter.put("regionId", 510107);
        filter.put("keyword", "玉林");
        // The same query runs twice on the same view. Filtered to the shop's own region it gives
        // total 1; filtered to another region it gives 0. The second await finds the new
        // onModuleListLoaded because await removed the first.
        list.queryModuleList(query, filter);
        ModuleListResp page = (ModuleListResp) ((PlzResp<?>) await(listCalls, "onModuleListLoaded")[0]).result;
        assertEquals(1, page.data.getTotal());
        filter.put("regionId", 510104);
        list.queryModuleList(query, filter);
        page = (ModuleListResp) ((PlzResp<?>) await(listCalls, "onModuleListLoaded")[0]).result;
        assertEquals(0, page.data.getTotal());

        // The id returned by the publish loads the detail through the same presenter and view that
        // made the publish.
        publish.loadShopInfo(id);
        assertEquals("玉林路临街旺铺", ((SOMInfo) ((PlzResp<?>) await(calls, "onSomInfoLoaded")[0]).result).title);
    }

    // ---- error rules ----

    @Test
    public void failuresReachTheCallbackAsApiExceptionsWithTheirCodes() throws Exception {
        // Each assertError starts a fresh request against the base URL current at that moment, so
        // the server is swapped between cases. A 500 maps to 1004, and a 200 whose result is not
        // an object maps to the parse error 1001.
        serve(500, "{}", 0);
        assertError(1004, "服务器内部错误");
        server.stop(0);
        serve(200, "{\"status\":\"1\",\"result\":\"not an object\"}", 0);
        assertError(1001, "解析错误");
        server.stop(0);
        // The stopped server's address is kept and set as the base URL, so the next request finds
        // nothing listening there and fails with the network error 1003.
        String gone = url();
        server = null;
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, gone);
        assertError(1003, "网络连接异常，请检查网络");

        // This server answers after 1500 ms, while the client built for this check gives up
        // reading after 300 ms, so the call fails with a timeout. That throwable is mapped
        // directly through ErrorMapper, which also gives 1003 but with its own message.
        serve(200, "{}", 1500);
        ApiService slow = RetrofitBuilder.build(url(), RetrofitBuilder.clientBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build())
                .create(ApiService.class);
        Throwable timeout = slow.getClueCount().test().awaitDone(5, TimeUnit.SECONDS).errors().get(0);
        ApiException ex = ErrorMapper.toApiException(timeout);
        assertEquals(1003, ex.code);
        assertEquals("服务器响应超时", ex.msg);
    }

    @Test
    public void unauthorizedIsSentOnceMoreWithTheTokenThenSignsOut() throws Exception {
        // A stored token and a signed-in state are set before the server, which answers every
        // request with 401.
        UserSession.getInstance().saveLogin("", "tok-1");
        UserSession.getInstance().setLoggedIn(true);
        serve(401, "{}", 0);
        assertError(1004, "登录信息已过期，请重新登录");
        // Two recorded headers, both the stored token, show the request was sent a second time
        // with the token before the failure reached the callback. After that the session must no
        // longer be signed in.
        assertEquals(List.of("tok-1", "tok-1"), authHeaders);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    // ---- helpers ----

    private void signIn(String mobile) {
        // Signs in without a presenter: it asks for a code, reads the code the Backend recorded
        // for the mobile, logs in with it and stores the returned access token. blockingFirst
        // makes each step finish before the next one starts.
        HashMap<String, String> send = new HashMap<>();
        send.put("mobile", mobile);
        ApiManager.getService().getVerifyCode(send).blockingFirst();
        HashMap<String, Object> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("verifyCode", backend.codeSentTo(mobile));
        LoginInfo info = ApiManager.getService().loginWithMobile(login).blockingFirst().result;
        UserSession.getInstance().saveLogin("", info.access_token);
    }

    /** ExtraLoader.getClueCount (the clue count) through RxHelper to its callback: the error it gets. */
    private void assertError(int code, String msg) {
        // The request is made with null as its first argument, and only onError records anything.
        // idleUntil then runs the main looper until an error arrives or 30 s pass, and the first
        // error's code and message are compared.
        List<ApiException> errors = new ArrayList<>();
        new ExtraLoader<Object>().getClueCount(null, new HttpCallback<PlzResp<ClueCntInfo>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(ApiException ex) {
                errors.add(ex);
            }

            @Override
            public void onNext(PlzResp<ClueCntInfo> resp) {
            }
        });
        idleUntil(() -> !errors.isEmpty(), () -> "no error");
        assertEquals(code, errors.get(0).code);
        assertEquals(msg, errors.get(0).msg);
    }

    /** An HTTP server on 127.0.0.1 answering every request with this status and body, after a delay. */
    private void serve(int status, String body, long delayMs) throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, which url() reads back.
        // The handler records the Authorization header first, so a request is counted even when
        // its reply comes after the client's timeout.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            authHeaders.add(ex.getRequestHeaders().getFirst("Authorization"));
            try {
                // The delay comes before the response headers are sent, so the client sees no
                // response at all until it ends.
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            byte[] bytes = body.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The length passed is the UTF-8 byte count, not the character count, so a body with
            // non-ASCII text is sent in full.
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        // Every request built from the property after this goes to this server, replacing the
        // Backend URL set in setUp.
        System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, url());
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A view of the given interface that records each call; bindLifecycle answers null (no screen). */
    @SuppressWarnings("unchecked")
    private <V> List<Object[]> attach(BasePresenter<V> presenter, Class<V> type) {
        List<Object[]> calls = new ArrayList<>();
        // Each call on the proxy is stored as an array: the method name first, then its arguments.
        // bindLifecycle is left out, and every call returns null.
        Object view = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (!m.getName().equals("bindLifecycle")) {
                Object[] call = new Object[(args == null ? 0 : args.length) + 1];
                call[0] = m.getName();
                if (args != null) System.arraycopy(args, 0, call, 1, args.length);
                calls.add(call);
            }
            return null;
        });
        views.add(view);
        presenter.attachView((com.gardavia.module_base.hxBase.BaseView) view);
        return calls;
    }

    /** The arguments of the next call of this view method, waiting for it on the main looper. */
    private Object[] await(List<Object[]> calls, String method) {
        // Waits until any recorded call has the method's name. On timeout the failure message
        // lists every call recorded so far.
        idleUntil(() -> calls.stream().anyMatch(c -> c[0].equals(method)), () -> method + " not called; calls: "
                + calls.stream().map(java.util.Arrays::toString).collect(java.util.stream.Collectors.toList()));
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i)[0].equals(method)) {
                // The first matching call is removed and returned without its name, so a second
                // await for the same method needs a second call.
                Object[] call = calls.remove(i);
                Object[] args = new Object[call.length - 1];
                System.arraycopy(call, 1, args, 0, args.length);
                assertNotNull(method, args);
                return args;
            }
        }
        throw new AssertionError(method + " never called: " + calls);
    }

    private void idleUntil(java.util.function.BooleanSupplier done, java.util.function.Supplier<String> what) {
        // Gives up after 30 s. Each round drains the main looper, where the view callbacks arrive,
        // then sleeps 20 ms so work on other threads can post more.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checking done once more after the loop turns a timeout into a failure with the
        // description, which is built only at that point.
        assertTrue(what.get(), done.getAsBoolean());
    }
}
