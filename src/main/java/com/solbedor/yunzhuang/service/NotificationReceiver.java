/*
 * Handles the broadcasts sent from the download notification. Each of the three recognised actions
 * first collapses the status bar through reflection. It then installs the downloaded APK, brings
 * the app forward, or deletes the Aria task and stops DownloadService. The task id comes from the
 * "download_task_id" extra, which defaults to -1 when absent, and any other action is only logged.
 */
package com.solbedor.yunzhuang.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.ui.activities.mine.AboutUsActivity;

import java.lang.reflect.Method;

public class NotificationReceiver extends BroadcastReceiver {
    public static int flag = 1;

    // StatusBarManager 是隐藏 API，通过反射调用收起通知栏的方法
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        // "statusbar" is the raw system-service name; if the platform returns null, the method
        // does nothing and the panel stays as it is.
        Object statusBarService = context.getSystemService("statusbar");
        if (statusBarService == null)
            return;
        try {
            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapse;
            // Up to API 16 the hidden method is collapse(); later versions name it
            // collapsePanels(). Any reflection failure is caught and only printed, so the panel
            // simply stays open.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getMethod("collapse");
            } else {
                collapse = statusBarManager.getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void stopDownloadService(Context context) {
        ServiceUtils.stopService(DownloadService.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("BaseAndroid", action);
        // A switch on a String throws NullPointerException for a null action, so every sender must
        // set an action.
        switch (action) {
            case "com.solbedor.qczx.download.apk":
                NotificationReceiver.collapseStatusBar(context);
                String filePath = intent.getStringExtra("filePath");
                // When the "flag" extra is true, the APK at filePath goes to the installer and the
                // service stops. Otherwise the app's own package is launched, and only when
                // DownloadService.downloadState is 0 is the task deleted and AboutUsActivity
                // opened.
                if (intent.getBooleanExtra("flag", false)) {
                    AppUtils.installApp(filePath);
                    stopDownloadService(context);
                } else {
                    AppUtils.launchApp(context.getPackageName());
                    if (DownloadService.downloadState == 0) {
                        stopDownloadService(context);

                        long taskId = intent.getLongExtra("download_task_id", -1);
                        // The task is looked up by id; if the extra was missing, the id passed is
                        // -1.
                        Aria.download(context)
                                .load(taskId)
                                .cancel(false);//删除任务

                        ActivityUtils.startActivity(AboutUsActivity.class);
                    }
                }
                break;
            case "com.solbedor.qczx.cancel.download":
                NotificationReceiver.collapseStatusBar(context);
                // Without a true "cancel_download" extra, this action only collapses the status
                // bar.
                if (intent.getBooleanExtra("cancel_download", false)) {
                    stopDownloadService(context);
                    long id = intent.getLongExtra("download_task_id", -1);
                    Aria.download(context)
                            .load(id)
                            .cancel(false);//删除任务
                    ToastUtils.showShort("取消下载");
                }
                break;
            case "com.solbedor.qczx.fail.download":
                NotificationReceiver.collapseStatusBar(context);
                // A failure always brings the app forward, stops the service and deletes the task,
                // with no extra checks.
                AppUtils.launchApp(context.getPackageName());
                stopDownloadService(context);
                long id = intent.getLongExtra("download_task_id", -1);
                Aria.download(context)
                        .load(id)
                        .cancel(false);//删除任务
                break;
        }


    }
}
