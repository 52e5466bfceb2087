package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A Uri for a file that other apps (camera, cropper) may use: a content Uri of the app's
 * FileProvider from Android 7 on, a file Uri before.
 */
public class FileProvider7 {

    private FileProvider7() {
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
