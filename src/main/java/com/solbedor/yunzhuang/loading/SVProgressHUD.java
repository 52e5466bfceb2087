package com.solbedor.yunzhuang.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal loading indicator: a spinner with a status line in a rounded dark box in the middle of
 * the screen. The mask type decides what the user can still do while it shows.
 */
public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        /** The back key cancels it, the background is not dimmed. */
        None,
        /** Touches are blocked, the background is not dimmed. */
        Clear,
        /** Touches are blocked and the background is dimmed. */
        Black
    }

    private final Context context;
    private Dialog dialog;
    private TextView statusView;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * Shows the HUD with the given status text, or updates the text when it already shows.
     */
    public void showWithStatus(String status, SVProgressHUDMaskType maskType) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(padding / 2f);
            box.setBackground(background);
            box.addView(new ProgressBar(context));
            statusView = new TextView(context);
            statusView.setTextColor(Color.WHITE);
            statusView.setGravity(Gravity.CENTER);
            box.addView(statusView);
            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        statusView.setText(status);
        dialog.setCancelable(maskType == SVProgressHUDMaskType.None);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            if (maskType == SVProgressHUDMaskType.Black) {
                dialog.getWindow().setDimAmount(0.5f);
            } else {
                dialog.getWindow().setDimAmount(0f);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
