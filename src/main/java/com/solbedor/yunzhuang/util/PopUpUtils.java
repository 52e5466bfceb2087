/*
 * Builds three anchored popups entirely in code from shared helpers: box makes a white, rounded,
 * vertical LinearLayout with 12 dp padding, popup wraps a content view in a focusable PopupWindow
 * that closes on an outside touch, and dp turns density-independent sizes into pixels. The upload
 * notice dismisses itself after three seconds. The reason list and the delete confirmation close
 * on a tap and then report it through SelCallBack or DelCallBack, either of which may be null.
 */
package com.solbedor.yunzhuang.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solbedor.yunzhuang.model.Reason;

import java.util.List;

/**
 * Small popups built in code: the upload notice, the report reason list and the delete
 * confirmation.
 */
public class PopUpUtils {

    public interface SelCallBack {
        /**
         * id is the chosen reason's id, content its name.
         */
        void onSelect(int id, String content);
    }

    public interface DelCallBack {
        void onDelete();
    }

    private PopUpUtils() {
    }

    /**
     * Rounds to the nearest pixel: 12 dp at density 2.75 gives 33 + 0.5 = 33.5, truncated to 33.
     */
    private static int dp(Activity activity, int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static PopupWindow popup(View content, int width) {
        // Height wraps the content; the true flag makes the window focusable, so it takes touches
        // and the back key closes it.
        PopupWindow window = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The window's own background is transparent so that only the box's rounded white shape is
        // seen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        return window;
    }

    private static LinearLayout box(Activity activity) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(activity, 12);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(activity, 8));
        box.setBackground(background);
        return box;
    }

    /**
     * Shows below anchor, for three seconds, the cover of what was just uploaded (imagePath) with
     * the notice text. type 0 is a dynamic, 1 a vlog; both show the same way.
     */
    public static void showUploadPopup(Activity activity, View anchor, String imagePath, String text, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout box = box(activity);
        // box starts vertical; switching to horizontal puts the 40 dp cover to the left of the
        // text.
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        box.addView(cover, new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));
        // Glide ties the load to the activity's lifecycle, so it stops if the activity goes away.
        Glide.with(activity).load(imagePath).into(cover);
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.BLACK);
        label.setPadding(dp(activity, 8), 0, 0, 0);
        box.addView(label);
        final PopupWindow window = popup(box, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAsDropDown(anchor);
        // Posted on anchor so the dismissal runs on the UI thread; the isShowing check skips a
        // window already closed by an outside touch.
        anchor.postDelayed(() -> {
            if (window.isShowing()) {
                window.dismiss();
            }
        }, 3000);
    }

    /**
     * A list of the reasons below anchor; the one marked selected is coloured. Choosing one closes
     * the list and reports it.
     */
    public static void showReasonPopup(Activity activity, View anchor, List<Reason> reasons, final SelCallBack callBack) {
        LinearLayout box = box(activity);
        // The window is built before the items so their click handlers can capture it; its width
        // follows the anchor once laid out, otherwise it fills the parent. The ScrollView lets a
        // long list scroll, and box is placed inside it after the loop.
        final PopupWindow window = popup(new ScrollView(activity), anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        for (final Reason reason : reasons) {
            TextView item = new TextView(activity);
            item.setText(reason.name);
            item.setTextColor(reason.isSelect() ? Color.parseColor("#1CB3CA") : Color.BLACK);
            item.setPadding(0, dp(activity, 10), 0, dp(activity, 10));
            item.setOnClickListener(v -> {
                window.dismiss();
                if (callBack != null) {
                    // reason.id must hold an integer as text; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    callBack.onSelect(Integer.parseInt(reason.id), reason.name);
                }
            });
            box.addView(item);
        }
        ((ScrollView) window.getContentView()).addView(box);
        window.showAsDropDown(anchor);
    }

    /**
     * A "删除" confirmation below anchor; confirming closes it and reports it.
     */
    public static void showDelPopup(Activity activity, View anchor, final DelCallBack callBack) {
        LinearLayout box = box(activity);
        // Created before the two items so their click handlers can capture it.
        final PopupWindow window = popup(box, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView delete = new TextView(activity);
        delete.setText("删除");
        delete.setTextColor(Color.RED);
        delete.setOnClickListener(v -> {
            window.dismiss();
            if (callBack != null) {
                callBack.onDelete();
            }
        });
        box.addView(delete);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(Color.BLACK);
        cancel.setPadding(0, dp(activity, 10), 0, 0);
        // Cancel only closes the popup; callBack is not told.
        cancel.setOnClickListener(v -> window.dismiss());
        box.addView(cancel);
        window.showAsDropDown(anchor);
    }
}
