/*
 * Turns incoming instant messages into a single system notification and clears it when the app
 * returns to the foreground. handleNewMessage counts each message, makes sure the channel exists
 * and re-posts the notification under one fixed id. Tapping the notification opens MainActivity.
 * onEnterForeground resets the count and cancels the notification, so the two calls share
 * newMessageCount as process-wide state through the lazily created singleton.
 */
package com.gardavia.plz.client.timsdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.plz.client.ui.MainActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 新消息通知：收到即时消息时发一条系统通知，点开进入主界面；回到前台时清除这些通知
 */
public class TimHelper {

    private static final String CHANNEL_ID = "tim_message";
    private static final int NOTIFY_ID = 3001;
    /**
     * Created lazily through double-checked locking in getInstance.
     */
    private static TimHelper instance;
    /**
     * Messages received since the last onEnterForeground; it grows by one per handled message.
     */
    private int newMessageCount;

    public static TimHelper getInstance() {
        if (instance == null) {
            synchronized (TimHelper.class) {
                if (instance == null) {
                    instance = new TimHelper();
                }
            }
        }
        return instance;
    }

    public void handleNewMessage(V2TIMMessage msg) {
        Context context = AppApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || msg == null) {
            return;
        }
        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // does not make a second one, so repeating this call on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        newMessageCount++;
        // Only text elements show their content. Every other element type shows the fixed
        // "[自定义消息]" label.
        String text = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? msg.getTextElem().getText() : "[自定义消息]";
        // Falls back to the sender id when the message carries no nickname.
        String title = msg.getNickName() != null ? msg.getNickName() : msg.getSender();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_IMMUTABLE is
        // required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Example: after three messages with no foreground return in between, the title reads
        // "nick (3条新消息)", and the text shows only the latest message.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(newMessageCount > 1 ? title + " (" + newMessageCount + "条新消息)" : title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Every message is posted under the same NOTIFY_ID, so each one replaces the previous
        // notification instead of adding another.
        manager.notify(NOTIFY_ID, builder.build());
    }

    public void onEnterForeground() {
        newMessageCount = 0;
        NotificationManager manager = (NotificationManager) AppApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }
}
