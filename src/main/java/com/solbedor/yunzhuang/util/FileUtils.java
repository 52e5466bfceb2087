package com.solbedor.yunzhuang.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solbedor.yunzhuang.ui.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's working directories and small file helpers for uploads.
 */
public class FileUtils {

    /**
     * Where recorded and edited videos are written; ends with "/".
     */
    public static final String SAVE_DIR = baseDir() + "video/";
    /**
     * Where compressed pictures and videos wait for upload; ends with "/".
     */
    public static final String CACHE_DIR = baseDir() + "cache/";

    private FileUtils() {
    }

    /**
     * The app's external files directory (internal files directory when there is no external
     * storage), ending with "/".
     */
    private static String baseDir() {
        Context context = MainApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getPath() + "/";
    }

    /**
     * Creates SAVE_DIR and CACHE_DIR when they are missing.
     */
    public static void initDirectories() {
        new File(SAVE_DIR).mkdirs();
        new File(CACHE_DIR).mkdirs();
    }

    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }

    /**
     * A File for path, or null for an empty path.
     */
    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * Size of the file in bytes, or -1 when it does not exist.
     */
    public static long getFileLength(String path) {
        File file = getFileByPath(path);
        return file != null && file.isFile() ? file.length() : -1;
    }

    /**
     * A file path for a picked Uri: the path itself for file Uris, the media store's path for
     * content Uris, and otherwise a copy of the content in CACHE_DIR. Null when nothing works.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        initDirectories();
        File target = new File(CACHE_DIR, "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rotates the picture by angle degrees and writes it back as JPEG into the same file. The file
     * is returned unchanged when angle is 0 or the picture cannot be decoded.
     */
    public static File rotateImage(File file, int angle) {
        if (angle == 0) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (OutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
