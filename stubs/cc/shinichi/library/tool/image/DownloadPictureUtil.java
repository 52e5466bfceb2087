// Stand-in for ImagePreview's DownloadPictureUtil (cc.shinichi.library.tool.image): downloads a picture off the main
// thread into the device's Pictures collection and says by toast whether it was saved.
package cc.shinichi.library.tool.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cc.shinichi.library.tool.ui.ToastUtil;

public class DownloadPictureUtil {

    /**
     * The folder name is fixed here, while ImagePreview takes it from its own settings, where
     * Download is only the default.
     */
    private static final String FOLDER = "Download";

    public static void downloadPicture(final Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        ToastUtil.getInstance()._short(appContext, "开始下载...");
        new Thread(() -> {
            try {
                save(appContext, url);
                ToastUtil.getInstance()._short(appContext, "成功保存到相册");
            } catch (IOException | RuntimeException e) {
                ToastUtil.getInstance()._short(appContext, "保存失败");
            }
        }, "download-picture").start();
    }

    private static void save(Context context, String url) throws IOException {
        String name = "IMG_" + System.currentTimeMillis() + extensionOf(url);
        // The picture is fetched again over a plain HttpURLConnection with no image cache, whereas
        // ImagePreview loads it through Glide and so can reuse a file already cached while
        // previewing.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            String mimeType = connection.getContentType() == null ? "image/jpeg" : connection.getContentType();
            try (InputStream in = connection.getInputStream()) {
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER);
                    Uri item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (item == null) {
                        throw new IOException("MediaStore refused " + name);
                    }
                    try (OutputStream out = resolver.openOutputStream(item)) {
                        if (out == null) {
                            throw new IOException("Cannot write " + item);
                        }
                        copy(in, out);
                    }
                } else {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            FOLDER);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    File file = new File(dir, name);
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String extensionOf(String url) {
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot).toLowerCase();
        return extension.matches("\\.(jpe?g|png|gif|webp|bmp)") ? extension : ".jpg";
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
