/*
 * Turns a network picture into a blurred Bitmap. The downloaded and decoded picture is shrunk, and
 * boxBlur runs blurPass once along rows into a scratch array, then once along columns back into
 * the pixel array. The radius is shrunk by the same factor as the picture, so the blur stays about
 * the same relative to the picture's size.
 */
package com.solbedor.yunzhuang.View;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blurred backgrounds made from a picture on the network.
 */
public class BlurringView {

    /**
     * Private: the class is used only through its static method.
     */
    private BlurringView() {
    }

    /**
     * Downloads the picture at url and returns a blurred copy (box blur of the given radius in
     * pixels, done on a quarter-size copy), or null when it cannot be loaded. Blocks: call it off
     * the main thread.
     */
    public static Bitmap blurFromUrl(String url, int radius) {
        Bitmap source;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // The try-with-resources closes the stream, and the finally disconnects, also when
            // decoding throws.
            try (InputStream in = connection.getInputStream()) {
                source = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // decodeStream returns null when the bytes are not an image it can decode.
        if (source == null) {
            return null;
        }
        // Math.max keeps each side at least 1 pixel: a 3x800 picture becomes 1x200, since 3 / 4 is
        // 0.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 4), Math.max(1, source.getHeight() / 4), true);
        // The radius is scaled with the picture, so 20 gives 5; any radius below 8 becomes 1.
        return boxBlur(small, Math.max(1, radius / 4));
    }

    private static Bitmap boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // getPixels fills the array row by row with stride w, so pixel (x, y) is at y * w + x;
        // both passes use that index.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Rows go into tmp and columns come back into pixels, giving a square box of side 2 *
        // radius + 1.
        blurPass(pixels, tmp, w, h, radius, true);
        blurPass(tmp, pixels, w, h, radius, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                int count = 0;
                // The window is clipped at the line's ends, so edge pixels average fewer samples:
                // with radius 2, i = 0 averages k = 0..2 (count 3), while a middle pixel averages
                // 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                // Integer division rounds each channel down: red values 10, 11, 11 give 32 / 3 =
                // 10.
                int value = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                if (horizontal) {
                    out[line * w + i] = value;
                } else {
                    out[i * w + line] = value;
                }
            }
        }
    }
}
