/*
 * Application subclass that stores itself as a static instance, sets up app-wide libraries when
 * the process starts, and hands out shared objects such as Gson, the dependency component, the
 * video proxy cache and a QQ SDK handle. attachBaseContext stores the instance and installs
 * MultiDex before onCreate runs. onCreate then initializes the database, event bus, router,
 * settings, font scale, plugins, preferences, network component, location helper and Baidu map
 * SDK, in that order. Crash reporting, push, picture selection and the QQ SDK each have their own
 * setup method.
 */
package com.gardavia.module_base.application;

import a.a.a.g_2;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.module.AppModule;
import app.base.core.info.PluginManager;
import app.log.LogUtils;
import app.util.PreferenceHelper;
import app.base.core.util.picture.PictureSelectorEngineImpl;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.litepal.LitePal;

public class AppApplication extends Application implements IApp {
    protected static final String TAG = AppApplication.class.getSimpleName();

    /**
     * Null until initTencent runs; getTencent returns it as it is.
     */
    public static Tencent tencent;

    private static AppApplication instance;

    private static Gson gson;

    /**
     * Null until initNetwork runs in onCreate.
     */
    private AppComponent networkComponent;

    private HttpProxyCacheServer proxyCache;

    /**
     * Throws NullPointerException if called before attachBaseContext has set instance.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static AppApplication getApplication() {
        return instance;
    }

    // 从 /proc/<pid>/cmdline 读取进程名
    private static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline separates arguments with NUL characters and has no line break, so readLine
            // returns the whole content; trim then strips leading and trailing NULs, since it
            // removes every character at or below the space.
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Reached only after a read failure; an empty file instead yields null from readLine
        // inside the try block.
        return null;
    }

    public com.gardavia.module_base.service.LocationHelper service;
    public static HttpProxyCacheServer getProxy(Context context) {
        // Requires the application context to be this class; the proxy is created on the first
        // request and reused for the rest of the process.
        AppApplication app = (AppApplication) context.getApplicationContext();
        return app.proxyCache == null ? (app.proxyCache = app.createProxy()) : app.proxyCache;
    }

    public static Tencent getTencent() {
        return tencent;
    }

    private void initRouter() {
        com.alibaba.android.arouter.launcher.ARouter.init(instance);
    }

    private void initNetwork() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.module(new AppModule(this));
        networkComponent = builder.build();
    }

    private void resetFontScale() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // A default Configuration has fontScale 1, so applying it resets these resources to normal
        // text size regardless of the system font setting.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    private void initPlugins() {
        PluginManager.getInstance().init(getApplicationContext());
    }

    private void initSettings() {
        LogUtils.enableHttpLog(false);
    }

    private HttpProxyCacheServer createProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, before onCreate, so the static getters already work during MultiDex
        // installation and anything else that runs ahead of onCreate.
        instance = this;
        MultiDex.install(this);
    }

    public AppComponent getNetworkComponent() {
        return networkComponent;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is returned on each call.
        return new PictureSelectorEngineImpl();
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    protected void initCrashReport() {
        String packageName = getPackageName();
        // May be null when /proc could not be read; that case counts as the main process, so
        // reports are still uploaded.
        String processName = readProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // 设置渠道
        strategy.setAppChannel("examplebrand");
        // 设置版本号
        strategy.setAppVersion("2.1.2");
        // 设置包名
        strategy.setAppPackageName("com.examplebrand.app.client");
        // 仅主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // The third argument true turns on Bugly debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    protected void initPush() {
        // Debug mode makes JPush log verbosely.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JMLinkAPI.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化数据库
        LitePal.initialize(this);
        com.jeremyliao.liveeventbus.LiveEventBus.config();
        initRouter();
        initSettings();
        resetFontScale();
        initPlugins();
        PreferenceHelper.getInstance().init(getApplicationContext());
        initNetwork();

        // Created once per process and exposed through the public service field.
        service = new com.gardavia.module_base.service.LocationHelper(getApplicationContext());

        //在使用SDK各组间之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void log() {
        g_2.b_2 builder = new g_2.b_2();
        a.a.a.f_2.a().c(builder.s());
    }

    protected void initPictureSelector() {
        // Registers this object as the IApp, so the picture library reaches the context and
        // selector engine through the two overrides above.
        PictureAppMaster.getInstance().setApp(this);
    }

    protected void initTencent() {
        // Creates the SDK handle once; later calls keep the first instance.
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        }
    }
}
