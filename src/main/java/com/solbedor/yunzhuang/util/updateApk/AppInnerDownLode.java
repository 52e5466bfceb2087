package com.solbedor.yunzhuang.util.updateApk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solbedor.yunzhuang.ui.MainApplication;

import java.io.File;

/**
 * In-app update download: where new APKs are saved, and this app's package info.
 */
public class AppInnerDownLode {

    /**
     * Folder of downloaded APKs; ends with "/".
     */
    public static final String DOWNLOAD_DIR = downloadDir();

    private AppInnerDownLode() {
    }

    private static String downloadDir() {
        Context context = MainApplication.getInstance();
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        return dir.getPath() + "/";
    }

    /**
     * This app's package info, or null in the impossible case it is not installed.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
