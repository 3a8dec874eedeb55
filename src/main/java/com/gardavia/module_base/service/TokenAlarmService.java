/*
 * Refreshes the user's access token each time the service is started, and schedules a one-shot
 * wakeup alarm one minute later. onStartCommand runs refreshToken on a new thread. When a user is
 * logged in, it sends the stored phone and refresh token to the API and, on success, stores the
 * new token in UserSession and AppUtils. A non-success response posts a Result with code 1001 on
 * the EventBus, and errors are shown as a toast. The alarm targets TokenAlarmReceiver, and
 * onDestroy cancels both the alarm and the in-flight request.
 */
package com.gardavia.module_base.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

import app.res.StringRes;
import app.util.AppUtils;
import app.net.ApiManager;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.application.UserSession;
import com.gardavia.module_base.bean.TokenInfo;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.h.Result;
import com.gardavia.module_base.hxBase.i.RetryFunction;
import com.gardavia.module_base.hxBase.l.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class TokenAlarmService extends Service {

    /**
     * Subscription of the most recent refresh request, kept so onDestroy can cancel it.
     */
    private Disposable disposable;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O+ the service runs in the foreground through its own low-importance "service_01"
            // channel.
            NotificationChannel channel = new NotificationChannel("service_01", getString(StringRes.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), "service_01").build();
            startForeground(1, notification);
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The alarm manager is only set once a start command has run, so a service destroyed
        // before that skips the cancel.
        if (alarmManager != null) {
            alarmManager.cancel(alarmIntent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The refresh runs off the caller's thread, and the alarm below is scheduled without
        // waiting for it.
        new Thread(this::refreshToken).start();

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 设置一个闹钟，1分钟后向TokenAlarmReceiver发送广播
        long triggerAtTime = SystemClock.elapsedRealtime() + 60 * 1000;
        // The alarm uses elapsed time since boot and wakes the device; set() is inexact from API
        // 19, so delivery can be late.
        if (alarmManager != null) {
            alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, TokenAlarmReceiver.class), 0);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, alarmIntent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void refreshToken() {
        Log.d("TAG", "TokenAlarmService 打印时间: " + new Date().toString());
        // When nobody is logged in no request is made, though the alarm is still scheduled.
        if (UserSession.getInstance().isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", AppUtils.getPhone());
            params.put("refreshToken", AppUtils.getRefreshToken());
            // Results arrive on the main thread, so session updates and toasts run there;
            // RetryFunction decides whether a failure is retried before onError is reached.
            ApiManager.getService().refreshUserToken(params)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryFunction())
                    .subscribe(new Observer<PlzResp<TokenInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Overwritten by each refresh, so onDestroy only disposes the most
                            // recent request.
                            disposable = d;
                        }

                        @Override
                        public void onNext(PlzResp<TokenInfo> respBean) {
                            // A successful response with a null result changes nothing.
                            if (respBean.isSuccessful()) {
                                TokenInfo token = respBean.result;
                                if (token != null) {
                                    Log.e("TokenAlarmService", "----->refreshToken end");
                                    UserSession.getInstance().setToken(token.token);
                                    AppUtils.saveToken(token);
                                }
                            } else {
                                // Non-success responses are reported to subscribers as code 1001
                                // instead of a toast.
                                EventBus.getDefault().post(new Result<>(1001));
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            String message;
                            // For HTTP errors the "msg" field of the error body is shown. An
                            // unreadable or non-JSON body falls back to the connection error
                            // string.
                            if (e instanceof HttpException) {
                                try {
                                    String errorJson = ((HttpException) e).response().errorBody().string();
                                    message = errorJson != null ? new JSONObject(errorJson).getString("msg") : "未知错误";
                                } catch (IOException | JSONException e1) {
                                    e1.printStackTrace();
                                    message = AppApplication.getContext().getString(StringRes.error_connection);
                                }
                            } else {
                                // Other errors show their own message, or the connection error
                                // string when they have none.
                                message = e.getMessage() == null ? AppApplication.getContext().getString(StringRes.error_connection) : e.getMessage();
                            }
                            ToastUtils.showToast(message);
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

}
