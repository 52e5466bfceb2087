/*
 * Shows a message under a title row, with one button and no system title bar. Only the message has
 * a setter; title, button text, colors, gravity and title visibility keep their field defaults,
 * which onCreateView applies to the inflated views. The button passes the Dialog to callback when
 * it is set and otherwise dismisses. Each onResume blocks touch-outside cancelling and fixes the
 * width at three quarters of the screen.
 */
package com.solbedor.yunzhuang.widgets.dialogfragments;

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
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solbedor.yunzhuang.R;

/**
 * 仅显示提示语,并显示一个按钮的通知
 */

public class TipOneButtonTitleFragment extends DialogFragment {

  private TextView titleView;
  private TextView contentView;
  private TextView submitView;

  private TipDialogFragmentCallBack callback;

  private String title = "提示";
  private String content = "";
  private String buttonText = "知道了";

  /**
   * Resource ids resolved through getResources().getColor when the view is built.
   */
  private int titleColor = R.color.absolute_black;
  private int contentColor = R.color.color_66;
  private int buttonColor = R.color.absolute_black;
  /**
   * Passed straight to setGravity and setVisibility, so they must be Gravity and View constants.
   */
  private int contentGravity = Gravity.LEFT;
  private int titleVisibility = View.VISIBLE;

  /**
   * Must run before the dialog is shown, since onCreateView reads content only when it inflates
   * the layout.
   */
  public TipOneButtonTitleFragment setContent(String content) {
    this.content = content;
    return this;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.theme_dialog_center);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tip_one_button_dialog, container, false);

    titleView = view.findViewById(R.id.textTitle);
    contentView = view.findViewById(R.id.textContent);
    submitView = view.findViewById(R.id.textSubmit);

    titleView.setText(title);
    contentView.setText(content);
    submitView.setText(buttonText);

    titleView.setTextColor(getResources().getColor(titleColor));
    contentView.setTextColor(getResources().getColor(contentColor));
    submitView.setTextColor(getResources().getColor(buttonColor));
    contentView.setGravity(contentGravity);
    titleView.setVisibility(titleVisibility);
    submitView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback == null) {
          getDialog().dismiss();
        } else {
          callback.onButtonClick(getDialog());
        }
      }
    });
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    final Window window = getDialog().getWindow();

    getDialog().setCanceledOnTouchOutside(false);
    WindowManager.LayoutParams wl = window.getAttributes();
    // A 720-pixel-wide screen gives 540; the height follows the content.
    wl.width = (int) (ScreenUtils.getScreenWidth() * 0.75);//设置宽度
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(wl);
  }

  public void showDialog(FragmentActivity activity) {
    show(activity.getSupportFragmentManager(), "");
  }
}
