/*
 * Downloads an app package to a given path, shows progress in a notification, and opens the system
 * installer once the download completes. Callers use start() to pass the save path and URL as
 * extras. onStartCommand reads them and hands them to FileDownloader, whose callbacks call
 * showProgressNotification and stop the service on success or failure. On Android O and later the
 * service runs in the foreground on its own low-importance channel, while progress goes to a
 * separate high-importance channel. Reaching 100% cancels all notifications and launches the
 * install intent immediately.
 */
package com.gardavia.module_base.service;

import app.update.download.DownloadCallback;
import app.update.download.FileDownloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.res.DrawableIds;
import app.res.StringRes;

import java.io.File;

public class AppUpdateService extends Service {

    /**
     * Set from the start intent; also read by createInstallIntent to locate the downloaded
     * package.
     */
    private String savePath;
    private String downloadUrl;
    /**
     * Last percentage shown; onProgress compares against it to throttle refreshes, and
     * showProgressNotification overwrites it.
     */
    private int progress = 0;
    private String logTag = "AppUpdateService";
    private String channelId="channel01";
    /**
     * Created lazily by the first progress notification on O+ and reused afterwards.
     */
    private NotificationChannel notificationChannel;
    /**
     * Assigned in onStartCommand, not onCreate, so the notification methods depend on a start
     * command having run first.
     */
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Cancels all notifications, recreates the progress channel on O+, and builds an ACTION_VIEW
     * intent for the saved package. It starts that intent right away and also returns it wrapped
     * as a PendingIntent for the final notification.
     */
    private PendingIntent createInstallIntent(){
        notificationManager.cancelAll();
        int sysVersion = android.os.Build.VERSION.SDK_INT;
        if(sysVersion >= Build.VERSION_CODES.O){
            notificationManager.deleteNotificationChannel(channelId);
            if(notificationChannel!=null) notificationManager.createNotificationChannel(notificationChannel);
        }
        File file = new File(savePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if(sysVersion >= Build.VERSION_CODES.N){
            //通过fileProvider创建一个content类型的Uri
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.gardavia.plz.client.provider", file);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent install = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The installer is launched now, not only when the notification is tapped.
        startActivity(intent);
        return install;
    }

    /**
     * Records the value and posts a progress notification; the O+ and pre-O branches build the
     * same content with different builders and notification ids.
     */
    private void showProgressNotification(int progress){
        this.progress = progress;
        String strProgress = getString(StringRes.android_auto_update_download_progress, progress);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            final String content = "应用更新";
            if(notificationChannel==null) {
                notificationChannel = new NotificationChannel(channelId, "updateChannel", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(0xff00ff00);
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification.Builder  builder = new Notification.Builder(getApplicationContext(),channelId);
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(DrawableIds.ic_client_logo)
                    .setContentTitle(content)
                    .setContentText(strProgress)
                    .setAutoCancel(true);
            // A value above 0 and up to 100 gives a determinate bar: 37 shows 37 of 100, while 0
            // or 150 set a max of 0, which shows no bar.
            if(progress>0 && progress<=100){
                builder.setProgress(100,progress,false);
            } else {
                builder.setProgress(0,0,false);
            }

            PendingIntent install = null;
            // At 100 or more, the content intent is the installer, which is also launched now.
            // Below that, a PendingIntent over an empty Intent is attached.
            if(progress>= 100) {
                install = createInstallIntent();
            } else {
                install = PendingIntent.getActivity(this,0,new Intent(),PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentIntent(install);
            final Notification notify = builder.build();
            notificationManager.notify(0x1234, notify);
        } else {
            final String content = "应用更新";
            // Pre-O builder with a null channel id, since channels do not exist there.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,null);
            builder.setSmallIcon(DrawableIds.ic_client_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), DrawableIds.ic_client_logo)).setContentTitle(content).setContentText(strProgress);
            if(progress>0 && progress<=100){
                builder.setProgress(100, progress, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            PendingIntent install = null;
            if(progress>=100) {
                install = createInstallIntent();
            } else {
                install = PendingIntent.getActivity(this,0,new Intent(),PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentIntent(install);
            notification = builder.build();
            notificationManager.notify(0, notification);
        }
    }

    /**
     * Packs the path and URL under the same keys that onStartCommand reads back.
     */
    public static void start(Context context, String savePath, String downloadUrl) {
        Intent intent = new Intent(context, AppUpdateService.class);
        intent.putExtra("save_path", savePath);
        intent.putExtra("download_url", downloadUrl);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This local shadows the field, which stays null until onStartCommand.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O+ the service runs in the foreground under a low-importance "service_02"
            // channel, kept apart from the progress channel.
            NotificationChannel channel = new NotificationChannel("service_02", getString(StringRes.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), "service_02").build();
            startForeground(1, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as a sticky restart delivers, skips the download entirely.
        if(intent!=null){
            savePath = intent.getStringExtra("save_path");
            downloadUrl = intent.getStringExtra("download_url");
            Log.e(logTag, savePath +","+downloadUrl);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            File file = new File(savePath);
            FileDownloader.download(downloadUrl, file,  new DownloadCallback(){
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    Toast.makeText(getBaseContext(),"下载成功",Toast.LENGTH_SHORT).show();
                    // Posting 100% starts the installer before the service stops itself.
                    showProgressNotification(100);
                    stopSelf();
                }
                @Override
                public void onFailure() {
                    super.onFailure();
                    Toast.makeText(getBaseContext(),"下载失败",Toast.LENGTH_SHORT).show();
                    stopSelf();
                }
                @Override
                public void onProgress(int percent, long bytesRead) {
                    super.onProgress(percent, bytesRead);
                    // 只在进度变化超过5%时刷新通知，完成时由onSuccess刷新
                    if(percent<100&&(progress==0||(progress>0&&percent-progress>5))){
                        progress = percent;
                        showProgressNotification(progress);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
