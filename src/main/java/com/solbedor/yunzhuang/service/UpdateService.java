/*
 * Downloads an APK through the system DownloadManager and opens the package installer when the
 * download finishes. onStartCommand registers a completion receiver before startDownload enqueues
 * the request and stores its id. The receiver ignores every broadcast whose id differs from
 * downloadId, so only this service's download can trigger an install. The receiver is unregistered
 * on its matching broadcast or in onDestroy. The service stops itself after handing off to the
 * installer or when the download did not succeed.
 */
package com.solbedor.yunzhuang.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.MainApplication;

import java.io.File;

public class UpdateService extends Service {
    private String appName;
    private BroadcastReceiver downloadReceiver;
    /**
     * Holds the id returned by enqueue. It is -1 until the first request and is replaced on every
     * start command.
     */
    private long downloadId = -1;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as a START_STICKY restart delivers, has no URL, so the service stops
        // instead of downloading.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String downloadUrl = intent.getStringExtra("APKUrl");
        appName = getResources().getString(R.string.app_name);
        // A new start replaces the old receiver, so an earlier download still running will no
        // longer open the installer.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        // 注册下载完成的广播接收器
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // DownloadManager broadcasts completion of any download, so the id check keeps
                // other downloads from reaching the installer.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                unregisterReceiver(this);
                downloadReceiver = null;
                // 下载完成的处理逻辑
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                String localUri = null;
                if (cursor != null) {
                    // localUri stays null when the row is gone or the status is not
                    // STATUS_SUCCESSFUL; the service then stops without installing.
                    if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    }
                    cursor.close();
                }
                if (localUri == null) {
                    stopSelf();
                    return;
                }
                File apkFile = new File(Uri.parse(localUri).getPath());
                Intent install = new Intent(Intent.ACTION_VIEW);
                // A service has no activity task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                    Uri uriForFile = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", apkFile);
                    //添加这一句表示对目标文件临时添加读的权限
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
                startActivity(install);
                stopSelf();
            }
        };
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // 使用DownloadManager开始下载APK
        startDownload(downloadUrl);

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroy();
    }

    private void startDownload(String downloadUrl) {
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadManager.Request accepts only http or https URIs and throws for any other scheme.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle(appName);
        request.setDescription("新版本下载中");
        request.setMimeType("application/vnd.android.package-archive");
        // The destination name is always the app label plus ".apk" in the public Downloads
        // directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        // Media scanning and the visible-until-completed notification are set only from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // 开始下载
        downloadId = manager.enqueue(request);
        Toast.makeText(MainApplication.getInstance(), "后台下载中，请稍候...", Toast.LENGTH_SHORT).show();
    }
}
