/*
 * Application class that sets up the database, push and IM SDKs at start-up and tracks whether any
 * activity is visible. ActivityLifecycleTracker counts started activities. When that count falls
 * to zero it reports the unread total to the offline push manager and attaches an IM listener that
 * plays a notification sound for new messages; when the first activity starts again it reports the
 * foreground and detaches that listener. A second listener, added once by registerImListener,
 * stays attached: it handles forced logout and, while the app is visible and a user is logged in,
 * passes messages to TimHelper and checks them for identity-review results. The sound state is
 * static and shared between the tracker's listener and initSound.
 */
package com.gardavia.plz.client.app;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.cache.DbManager;
import app.util.PreferenceHelper;
import app.util.RouteNavigator;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.timsdk.TimConfigBuilder;
import com.gardavia.module_base.wxapi.IWXAPIManager;
import com.gardavia.plz.client.R;
import com.gardavia.plz.client.timsdk.TimHelper;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;

public class GardaviaApplication extends AppApplication {

    /**
     * App-wide count of activities started but not yet stopped; the tracker moves it together with
     * its own counter, and isInBackground reads it.
     */
    public static int activityCount = 0;


    /**
     * app的前后台切换监听器
     */
    static class ActivityLifecycleTracker implements ActivityLifecycleCallbacks {
        /**
         * Started minus stopped activities; 0 means no activity is visible.
         */
        private int startedCount = 0;
        /**
         * Set on each stop from isChangingConfigurations; on the next start, the foreground branch
         * is skipped when that stop came from a configuration change.
         */
        private boolean changingConfig;

        /**
         * Attached only while the app is in the background, and it acts only while startedCount is
         * still 0.
         */
        private IMEventListener imListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                Log.i("TAG", "onNewMessage:" + msg.getNickName());
                if (startedCount == 0) {
                    TimHelper.getInstance().handleNewMessage(msg);
                    // When more than soundDuration ms have passed since the last play, soundReady
                    // is cleared and initSound plays the tone again. Example: with a 1500 ms tone,
                    // a message 1000 ms after the last play makes no sound, while one 2000 ms
                    // after replays it.
                    if (System.currentTimeMillis() - lastSoundTime > soundDuration) {
                        soundReady = false;
                    }
                    if (!soundReady) {
                        initSound(AppApplication.getContext());
                    }
                }
            }
        };

        /**
         * Ignores the count it receives; it is added and removed together with imListener.
         */
        private ConversationManagerKit.MessageUnreadWatcher unreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
            }
        };

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Log.i(AppApplication.TAG, "onActivityCreated bundle: " + bundle);
        }

        @Override
        public void onActivityStarted(Activity activity) {

            // The first start (count 1) that does not follow a configuration-change stop counts as
            // a return to the foreground.
            startedCount++;
            activityCount++;
            if (startedCount == 1 && !changingConfig) {
                //从后台回到前台
                Log.i(AppApplication.TAG, "application enter foreground");
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i(AppApplication.TAG, "doForeground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(AppApplication.TAG, "doForeground err = " + code + ", desc = " + desc);
                    }
                });
                // Detaching the background listener here leaves the registerImListener listener to
                // handle messages while the app is visible.
                TUIKit.removeIMEventListener(imListener);
                ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
                TimHelper.getInstance().onEnterForeground();
            }

            // Cleared after every start, so only the start that directly follows a
            // configuration-change stop is skipped.
            changingConfig = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            activityCount--;
            if (startedCount == 0) {
                //应用退到后台
                Log.i(AppApplication.TAG, "application enter background");
                // The unread total is read at the moment of going to the background and passed to
                // doBackground.
                int count = ConversationManagerKit.getInstance().getUnreadTotal();
                V2TIMManager.getOfflinePushManager().doBackground(count, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i(AppApplication.TAG, "doBackground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(AppApplication.TAG, "doBackground err = " + code + ", desc = " + desc);
                    }
                });
                TUIKit.addIMEventListener(imListener);
                ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
            }
            // Recorded after the background branch, so it only affects the next start.
            changingConfig = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Recreated on every initSound call, with the previous pool released first.
     */
    private static SoundPool soundPool;
    /**
     * Wall-clock time in ms of the last play, set by the load callback.
     */
    private static long lastSoundTime;
    private static boolean soundReady = false;
    /**
     * Tone length in ms as measured by MediaPlayer. It keeps its previous value, 0 at first, if
     * measuring fails; at 0, every background message replays the sound.
     */
    private static int soundDuration;

    /**
     * Adds an IM listener that stays attached for the life of the process.
     */
    private void registerImListener() {
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                ToastUtils.showToast("您的帐号已在其它终端登录");
                // A forced offline clears the stored login and then opens the login screen.
                UserSession.getInstance().clearLogin();
                RouteNavigator.openLogin("FROM_APP_LOGIN");
            }

            @Override
            public void onDisconnected(int code, String desc) {

            }

            @Override
            public void onNewMessage(V2TIMMessage msg) {
                Log.i("TAG", "onNewMessage customConfig:" + msg.getNickName());
                // Acts only while an activity is visible and a user is logged in; in the
                // background, the tracker's listener handles messages instead.
                if (!isInBackground() && UserSession.getInstance().isLoggedIn()) {
                    TimHelper.getInstance().handleNewMessage(msg);
                    handleAuditMessage(msg);
                }
            }
        });
    }

    /**
     * 个人身份审核
     */
    private void handleAuditMessage(V2TIMMessage msg) {
        // Checks only text messages from one fixed sender id. An exact text match posts a Result
        // with code 28 to EventBus, with value 1 for an approved identity review and 2 for a
        // rejected one; any other text posts nothing.
        if (msg.getSender().equals("ff808081775264ce017752d71e0b0005")){
            if (msg.getElemType()== V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
                if (msg.getTextElem().getText().equals("个人认证审核通过")){
                    EventBus.getDefault().post(new Result<>(28, 1));
                }else if (msg.getElemType()== V2TIMMessage.V2TIM_ELEM_TYPE_TEXT&& msg.getTextElem().getText().equals("个人认证审核不通过")){
                    EventBus.getDefault().post(new Result<>(28, 2));
                }
            }
        }
    }

    public boolean isInBackground() {
        // Reads the static counter, so it is true before any activity starts and after all have
        // stopped.
        return activityCount <= 0;
    }

    private static void initSound(Context context) {
        // Releasing the old pool frees its loaded sample before a new pool takes its place.
        if (soundPool != null) {
            soundPool.release();
        }
        // API 21 and later use the builder with music-stream attributes, and older versions use
        // the legacy constructor; both allow a single stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder poolBuilder = new SoundPool.Builder();
            poolBuilder.setMaxStreams(1);
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            poolBuilder.setAudioAttributes(attributesBuilder.build());
            soundPool = poolBuilder.build();
        } else {
            //第一个参数是可以支持的声音数量，第二个是声音类型，第三个是声音的品质
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Loading is asynchronous; the returned sample id is what the completion callback plays.
        final int tone = soundPool.load(context, R.raw.chat, 0);//播放准备

        MediaPlayer player = null;
        // A throwaway MediaPlayer only measures the tone's length for soundDuration and is
        // released in finally; any failure is ignored and the old duration is kept.
        try {
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.chat);
            player = new MediaPlayer();
            player.setDataSource(context, uri);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            soundDuration = player.getDuration();
        } catch (Exception e) {
        } finally {
            if (player != null) {
                player.release();
            }
        }

        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // Status 0 means the sample loaded. It plays once at full volume on both channels
            // without looping, then stamps lastSoundTime and sets soundReady, so messages arriving
            // within soundDuration do not replay it.
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    //第一个参数id，即传入池中的顺序，第二个和第三个参数为左右声道，第四个参数为优先级，第五个是否循环播放，0不循环，-1循环
                    //第六个参数为播放比率，范围0.5到2，通常为1表示正常播放
                    GardaviaApplication.soundPool.play(tone, 1, 1, 0, 0, 1);
                    lastSoundTime = System.currentTimeMillis();
                    soundReady = true;
                }
            }
        });
    }



    /**
     * Runs only in the main process, so the IM SDK, vendor push clients and lifecycle tracker are
     * set up once rather than in every process of the app.
     */
    protected void initThirdPartySdks() {
        boolean mainProcess = SessionWrapper.isMainProcess(getApplicationContext());
        if (mainProcess) {
            // 第二个参数为即时通信 SDK 的 app id
            TUIKit.init(this, 0, new TimConfigBuilder().build());
            this.registerImListener();
            //小米推送 初始化
            MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            com.heytap.msp.push.HeytapPushManager.init(this, false);
            com.heytap.msp.push.HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new com.heytap.msp.push.callback.ICallBackResultService() {
                @Override
                public void onRegister(int code, String registerId) {
                    // Stores the vendor push registration id in preferences under TIM_OPPO_ID for
                    // later use.
                    PreferenceHelper.getInstance().putString("TIM_OPPO_ID", registerId);
                }

                @Override
                public void onUnRegister(int code) {

                }

                @Override
                public void onSetPushTime(int code, String value) {

                }

                @Override
                public void onGetPushStatus(int code, int status) {

                }

                @Override
                public void onGetNotificationStatus(int code, int status) {

                }
            });
            com.vivo.push.PushClient.getInstance(getApplicationContext()).initialize();
            com.vivo.push.PushClient.getInstance(getApplicationContext()).turnOnPush(new com.vivo.push.IPushActionListener() {
                @Override
                public void onStateChanged(int state) {

                }
            });
            // The tracker is registered only here, so background detection and the background
            // sound exist only in the main process.
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
    }




    @Override
    public void onCreate() {
        // The database is initialised before the other setup steps, and initThirdPartySdks runs
        // after initPush and initTencent.
        super.onCreate();
        //提前初始化数据库
        DbManager.getInstance().initDatabase(this);
        log();
        initPush();
        IWXAPIManager.getInstance().init(getApplicationContext());
        initTencent();
        initThirdPartySdks();
        initCrashReport();
        initPictureSelector();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
