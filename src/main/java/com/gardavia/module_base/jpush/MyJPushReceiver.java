/*
 * Handles push SDK broadcasts by their action string. A custom message is turned into a local
 * notification, and an opened notification leads to the main screen. Registration is ignored,
 * while received notifications and unknown actions are only logged. The incoming extras bundle is
 * logged first and then read by both handlers.
 */
package com.gardavia.module_base.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.res.DrawableIds;
import app.util.RouteNavigator;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.i("TAG","bundles:"+bundle.toString());
        // Each action is compared as a literal string with the constant first, so a null action
        // falls through to the final else branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // registration broadcasts need no handling here
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.i("jpush", "接受到推送下来的自定义消息 " + bundle.getString("cn.jpush.android.MESSAGE"));
            showCustomMessageNotification(context,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.i("jpush", "接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i("jpush", "用户点击打开了通知");
            handleNotificationOpened(context,bundle);
        } else {
            Log.i("jpush", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Both branches open the main screen; when the extra string is non-empty, it is first parsed
     * with fastjson as a JSON object and logged.
     */
    private void handleNotificationOpened(Context context,Bundle bundle){
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String message = bundle.getString("cn.jpush.android.ALERT");
        String jpushExtra = bundle.getString("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(jpushExtra)){
            RouteNavigator.openMain();
        }else {
            JSONObject jsonObject = JSON.parseObject(jpushExtra);
            Log.i("TAG","jsonobject:"+jsonObject.toString());
            RouteNavigator.openMain();
        }
    }

    private void showCustomMessageNotification(Context context,Bundle bundle){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String content = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Builds the notification from the message body, the SDK title field and the app logo as
        // small icon, with only the default sound.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentText(content)
                .setSmallIcon(DrawableIds.ic_client_logo)
                .setContentTitle(bundle.getString("cn.jpush.android.TITLE"));
        builder.setDefaults(Notification.DEFAULT_SOUND);
        // The fixed id 1 means each new custom message replaces the notification shown for the
        // previous one.
        notificationManager.notify(1,builder.build());
    }
}
