/*
 * Runs an APK download as a foreground service and mirrors its progress in a custom notification.
 * onCreate registers with Aria and builds the notification. onStartCommand reads a
 * ForceUpdateEntityModel from the "info" extra, creates the Aria task and wires the close icon and
 * the notification body to broadcasts for NotificationReceiver. Aria then calls the annotated
 * handlers, which redraw the notification and set the static downloadState and downloadDone fields
 * that other code can poll. On completion the body's broadcast is rebound with the file path and
 * installation starts at once.
 */
package com.solbedor.yunzhuang.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.updateApk.AppInnerDownLode;
import com.solbedor.yunzhuang.util.updateApk.ForceUpdateEntityModel;

public class DownloadService extends Service {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private RemoteViews notificationView;
    /**
     * Set to true only in taskComplete; every other handler and lifecycle method resets it to
     * false, except taskStop, which leaves it alone.
     */
    public static boolean downloadDone;
    /**
     * Static, so it outlives any one service instance; onDestroy puts it back to -1.
     */
    public static int downloadState=-1;//-1未开始下载，0下载失败，1下载中，2下载完成，3准备下载，4下载暂停，5下载取消

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets Aria deliver events to the @Download methods below; onDestroy
        // balances it with unRegister.
        Aria.download(this).register();
        downloadDone=false;
        // On Android O and later the "download" channel must exist before a notification that uses
        // it is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("download","下载更新",NotificationManager.IMPORTANCE_HIGH);
        }
        notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this,"download");
        notificationView = new RemoteViews(getPackageName(),R.layout.activity_notification_download);
        // Starts with max 10 and progress 0; onTaskRunning later switches the max to 100 so the
        // progress can be set straight from the percentage.
        notificationView.setProgressBar(R.id.progress,10,0,false);
        notificationBuilder.setSmallIcon(R.mipmap.icon_qczx);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setWhen(System.currentTimeMillis());// 设置该通知发生的时间
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_qczx));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContent(notificationView);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        // Every later notify call reuses NotificationReceiver.flag as the id, so it replaces this
        // foreground notification instead of adding a new one.
        startForeground(NotificationReceiver.flag,notificationBuilder.build());
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String channel_id,String channel_name, int importance){
        NotificationChannel channel = new NotificationChannel(channel_id,channel_name,importance);
        NotificationManager manager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        manager.createNotificationChannel(channel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
        downloadDone=false;
        downloadState=-1;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives no task info to load, so the service stops itself and asks not to be
        // restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        downloadDone=false;
        ForceUpdateEntityModel info  = (ForceUpdateEntityModel)intent.getSerializableExtra("info");
        FileUtils.createOrExistsDir(AppInnerDownLode.DOWNLOAD_DIR);
        // The name is three fields joined by dots; for example, versionNumber 1.2, versionCode 5
        // and osType 1 give "1.2.5.1.apk". It is appended directly to DOWNLOAD_DIR, so that path
        // must end with a separator.
        String appName = info.versionNumber+"."+info.versionCode+"."+info.osType+".apk";
        final String filePath = AppInnerDownLode.DOWNLOAD_DIR+appName;
        // The returned task id goes into both broadcasts below, so the receiver can cancel or look
        // up this exact task.
        long taskID = Aria.download(this)
                .load(info.uploadUrl)
                .setFilePath(filePath)
                .create();
        Intent intentCancel = new Intent();
        intentCancel.setAction("com.solbedor.qczx.cancel.download");//action与接收器相同
        intentCancel.putExtra("cancel_download", true);
        intentCancel.putExtra("download_task_id", taskID);
        intentCancel.setComponent(new ComponentName(this, NotificationReceiver.class));
        // Both PendingIntents use request code 10, but their actions differ, so they stay separate
        // and do not overwrite each other.
        notificationView.setOnClickPendingIntent(R.id.icon_close, PendingIntent.getBroadcast(this, 10, intentCancel,PendingIntent.FLAG_UPDATE_CURRENT));

        Intent intentInstall = new Intent();
        intentInstall.setAction("com.solbedor.qczx.download.apk");//action与接收器相同
        // flag false tells the receiver the file is not ready; taskComplete later replaces this
        // with flag true and the file path.
        intentInstall.putExtra("flag", false);
        intentInstall.putExtra("download_task_id", taskID);
        intentInstall.setComponent(new ComponentName(this, NotificationReceiver.class));
        notificationView.setOnClickPendingIntent(R.id.ll_notification, PendingIntent.getBroadcast(this, 10, intentInstall,PendingIntent.FLAG_UPDATE_CURRENT));
        // No explicit restart mode is returned; the superclass default applies.
        return super.onStartCommand(intent, flags, startId);
    }

    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        downloadDone=false;
        // State 3 marks the task as about to download, before the first progress tick.
        downloadState=3;
        PushToast.getInstance().show("","下载进度在通知栏查看");
    }

    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        // The percentage is assumed to run from 0 to 100 and is written directly into a bar whose
        // max is 100.
        int percent = task.getPercent();
        notificationView.setViewVisibility(R.id.icon_close, View.VISIBLE);
        notificationView.setViewVisibility(R.id.progress, View.VISIBLE);
        // Progress views are shown and the install text is hidden, which undoes the layout that
        // taskFail sets if a download is retried.
        notificationView.setViewVisibility(R.id.text_install, View.GONE);
        notificationView.setViewVisibility(R.id.text_loading, View.VISIBLE);
        notificationView.setProgressBar(R.id.progress,100,percent,false);
        notificationView.setTextViewText(R.id.text_loading,percent+"%");
        // At 100 the icon switches to the success image, even before onTaskComplete fires.
        if(percent==100){
            notificationView.setImageViewResource(R.id.image_progress,R.mipmap.icon_download_success);
        }
        notificationBuilder.setContent(notificationView);
        // RemoteViews changes take effect only when the notification is rebuilt and posted again
        // under the same id.
        notificationManager.notify(NotificationReceiver.flag,notificationBuilder.build());
        downloadDone=false;
        downloadState = 1;
    }

    @Download.onNoSupportBreakPoint
    public void onNoSupportBreakPoint(DownloadTask task) {
        downloadDone=false;
        // A server without breakpoint support is recorded as failure state 0, but the notification
        // is not changed.
        downloadState = 0;
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        downloadDone=false;
        downloadState=3;
        PushToast.getInstance().show("","下载进度在通知栏查看");
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        // Only the state changes; the notification keeps showing its last progress.
        downloadState=4;
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
        downloadDone=false;
        downloadState = 5;
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task) {
        downloadDone=false;
        downloadState = 0;
        // Max and progress of 0 empty the bar; the close icon stays visible so the user can cancel
        // and then start a new download.
        notificationView.setProgressBar(R.id.progress,0,0,false);
        notificationView.setTextViewText(R.id.text_loading,"100%");
        notificationView.setTextViewText(R.id.text_install,"下载失败，请取消重试");
        notificationView.setViewVisibility(R.id.icon_close, View.VISIBLE);
        notificationView.setViewVisibility(R.id.text_loading, View.INVISIBLE);
        notificationView.setViewVisibility(R.id.progress, View.GONE);
        notificationView.setViewVisibility(R.id.text_install, View.VISIBLE);
        notificationBuilder.setContent(notificationView);
        notificationManager.notify(NotificationReceiver.flag,notificationBuilder.build());
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // Unlike the other handlers, downloadDone is set to true here only after the notification
        // and install intent are updated.
        downloadState = 2;
        notificationView.setProgressBar(R.id.progress,0,0,false);
        notificationView.setTextViewText(R.id.text_loading,"100%");
        notificationView.setTextViewText(R.id.text_install,"下载完成，点击安装");
        // The close icon is hidden because a finished task has nothing left to cancel.
        notificationView.setViewVisibility(R.id.icon_close, View.INVISIBLE);
        notificationView.setViewVisibility(R.id.text_loading, View.INVISIBLE);
        notificationView.setViewVisibility(R.id.progress, View.GONE);
        notificationView.setViewVisibility(R.id.text_install, View.VISIBLE);
        notificationBuilder.setContent(notificationView);
        notificationManager.notify(NotificationReceiver.flag,notificationBuilder.build());

        // This has the same action and request code as the intent built in onStartCommand, so
        // FLAG_UPDATE_CURRENT rewrites that PendingIntent's extras with flag true and the file
        // path.
        Intent intentInstall = new Intent();
        intentInstall.setAction("com.solbedor.qczx.download.apk");//action与接收器相同
        intentInstall.putExtra("filePath", task.getFilePath());
        intentInstall.putExtra("flag", true);
        intentInstall.setComponent(new ComponentName(this, NotificationReceiver.class));
        notificationView.setOnClickPendingIntent(R.id.ll_notification, PendingIntent.getBroadcast(this, 10, intentInstall,PendingIntent.FLAG_UPDATE_CURRENT));
        downloadDone=true;
        // Installation starts right away; tapping the notification is a second way to reach the
        // same file.
        AppUtils.installApp(task.getFilePath());
    }
}
