package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the picture and video views of the feeds from the media's own size and the screen width,
 * and moves the refresh layout above a bottom bar.
 */
public class UIBindUtils {

    /**
     * Receives the size given to the view, in pixels.
     */
    public interface whCallBack {
        void onSizeReady(int width, int height);
    }

    private UIBindUtils() {
    }

    private static int screenWidth(View view) {
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Gives view the size for a picture or video of mediaWidth x mediaHeight in a column of the
     * screen width less marginPx: a landscape medium takes the whole width, a portrait one two
     * thirds of it, and the height follows the medium's ratio without exceeding the width.
     * Unknown sizes (0) give a square of two thirds of the width.
     */
    public static void bindWidthHeight(View view, int mediaWidth, int mediaHeight, int marginPx) {
        bindWidthHeight(view, mediaWidth, mediaHeight, marginPx, null);
    }

    /**
     * As bindWidthHeight(View, int, int, int), then tells callback (if any) the size given.
     */
    public static void bindWidthHeight(View view, int mediaWidth, int mediaHeight, int marginPx, whCallBack callback) {
        int available = Math.max(0, screenWidth(view) - marginPx);
        int width;
        int height;
        if (mediaWidth <= 0 || mediaHeight <= 0) {
            width = available * 2 / 3;
            height = width;
        } else if (mediaWidth >= mediaHeight) {
            width = available;
            height = available * mediaHeight / mediaWidth;
        } else {
            width = available * 2 / 3;
            height = Math.min(available, width * mediaHeight / mediaWidth);
        }
        setSize(view, width, height);
        if (callback != null) {
            callback.onSizeReady(width, height);
        }
    }

    /**
     * One of two square pictures side by side in a row of the screen width less marginPx.
     */
    public static void bindTwoImageSize(View view, int marginPx) {
        int side = Math.max(0, screenWidth(view) - marginPx) / 2;
        setSize(view, side, side);
    }

    /**
     * Four square pictures in a row of the screen width less marginPx, gapPx apart.
     */
    public static void bindGridImageSize(View first, View second, View third, View fourth, int marginPx, int gapPx) {
        int side = Math.max(0, screenWidth(first) - marginPx - 3 * gapPx) / 4;
        for (View view : new View[]{first, second, third, fourth}) {
            setSize(view, side, side);
        }
    }

    /**
     * A square of sizePx.
     */
    public static void setViewSize(View view, int sizePx) {
        setSize(view, sizePx, sizePx);
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Sets the bottom margin of view (the refresh layout) to bottomDp, e.g. 40 while the bottom
     * comment bar shows and 0 otherwise.
     */
    public static void setViewMargin(Context context, View view, int bottomDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) (bottomDp * context.getResources().getDisplayMetrics().density + 0.5f);
            view.setLayoutParams(params);
        }
    }
}
