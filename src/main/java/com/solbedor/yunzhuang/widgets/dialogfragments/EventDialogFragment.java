/*
 * The start-up event popup, built in code instead of from a layout: a FrameLayout holding the
 * Glide-loaded picture and a close mark anchored below it. Callers chain the two setters and then
 * showDialog. The values are read when the view is created, so the setters must run before the
 * dialog is shown. onResume sets the window size and disables closing on outside touches.
 */
package com.solbedor.yunzhuang.widgets.dialogfragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solbedor.yunzhuang.R;

/**
 * The start-up event popup: the event picture, and a close mark under it. Tapping the picture
 * goes to the callback (which must dismiss the dialog itself); without a callback it only closes.
 */
public class EventDialogFragment extends DialogFragment {

    private String pictureUrl = "";
    private TipDialogFragmentCallBack callback;

    /**
     * Returns this for chaining, for example new
     * EventDialogFragment().setPictureUrl(url).setCallBack(cb).showDialog(activity).
     */
    public EventDialogFragment setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        return this;
    }

    public EventDialogFragment setCallBack(TipDialogFragmentCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(inflater.getContext());
        ImageView picture = new ImageView(inflater.getContext());
        // Adjusting the view bounds keeps the picture's aspect ratio at full width, so the
        // window's wrap-content height follows the picture.
        picture.setAdjustViewBounds(true);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams pictureParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 48dp bottom margin leaves room for the 40dp close mark anchored at the bottom, so
        // the mark sits below the picture rather than over it. At density 2 this gives a 96px
        // margin and an 80px mark.
        pictureParams.bottomMargin = (int) (48 * density);
        root.addView(picture, pictureParams);
        // The placeholder shows while the picture loads.
        Glide.with(this).load(pictureUrl).apply(new RequestOptions().placeholder(R.drawable.img_default_load)).into(picture);
        picture.setOnClickListener(v -> {
            if (callback == null) {
                getDialog().dismiss();
            } else {
                // The callback receives the Dialog so it can dismiss it when its action is done.
                callback.onButtonClick(getDialog());
            }
        });

        TextView close = new TextView(inflater.getContext());
        close.setText("✕");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        close.setGravity(Gravity.CENTER);
        // The close mark always dismisses, whether or not a callback is set.
        close.setOnClickListener(v -> getDialog().dismiss());
        root.addView(close, new FrameLayout.LayoutParams((int) (40 * density), (int) (40 * density),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Touches outside the window do not cancel it; the close mark or the callback must close
        // it.
        getDialog().setCanceledOnTouchOutside(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // 75% of the screen width, like the tip dialogs.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void showDialog(FragmentActivity activity) {
        // The tag is a fixed name, so every instance is added under "EventDialogFragment".
        show(activity.getSupportFragmentManager(), "EventDialogFragment");
    }
}
