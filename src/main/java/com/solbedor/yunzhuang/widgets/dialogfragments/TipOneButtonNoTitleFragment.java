/*
 * Shows a message with one button and no title bar, set up through chained setters whose values
 * onCreateView copies into the views once, so they must be set before the dialog is shown. A tap
 * on the button hands the Dialog to the callback when one is set, which leaves dismissing to the
 * callback; otherwise the tap dismisses it. Each onResume turns off touch-outside cancelling and
 * sizes the window to three quarters of the screen width.
 */
package com.solbedor.yunzhuang.widgets.dialogfragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solbedor.yunzhuang.R;

/**
 * 仅显示提示语,并显示一个按钮的通知, 无弹框标题
 */

public class TipOneButtonNoTitleFragment extends DialogFragment {

  private TextView contentView;
  private TextView submitView;

  private TipDialogFragmentCallBack callback;

  private String content = "";
  private String buttonText = "知道了";

  /**
   * Color resource ids, not ARGB values; onCreateView resolves them with getResources().getColor.
   */
  private int contentColor = R.color.absolute_black;
  private int buttonColor = R.color.colorTheme_green;

  public TipOneButtonNoTitleFragment setContent(String content) {
    this.content = content;
    return this;
  }

  public TipOneButtonNoTitleFragment setButtonText(String buttonText) {
    this.buttonText = buttonText;
    return this;
  }

  public TipOneButtonNoTitleFragment setContentColor(int contentColor) {
    this.contentColor = contentColor;
    return this;
  }

  public TipOneButtonNoTitleFragment setButtonColor(int buttonColor) {
    this.buttonColor = buttonColor;
    return this;
  }

  public TipOneButtonNoTitleFragment setCallback(TipDialogFragmentCallBack callback) {
    this.callback = callback;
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
    View view = inflater.inflate(R.layout.tip_one_button_dialog_no_title, container, false);

    contentView = view.findViewById(R.id.textContent);
    submitView = view.findViewById(R.id.textSubmit);

    contentView.setText(content);
    submitView.setText(buttonText);

    contentView.setTextColor(getResources().getColor(contentColor));
    submitView.setTextColor(getResources().getColor(buttonColor));


    submitView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a callback the tap just closes the dialog; with one, the dialog stays open until
        // the callback dismisses it.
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
    // For a 1080-pixel-wide screen this gives 810; the int cast drops any fraction.
    wl.width = (int) (ScreenUtils.getScreenWidth() * 0.75);//设置宽度
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(wl);
  }

  public void showDialog(FragmentActivity activity) {
    // show commits a fragment transaction, so the view is built after this returns, not during it.
    show(activity.getSupportFragmentManager(), "");
  }
}
