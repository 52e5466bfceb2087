/*
 * Shows a message with cancel and confirm buttons and no title bar, configured by chained setters
 * that take effect only when called before onCreateView copies them into the views. Each button
 * has its own optional callback: when set, it receives the Dialog and must dismiss it itself, and
 * when absent the tap simply dismisses. onResume disables both outside touches and the back key,
 * so the buttons are the user's way to close the dialog.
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
import android.widget.TextView;

import com.solbedor.yunzhuang.R;

/**
 * 显示提示语，一个简单的用于提示的通知, 有两个按钮的通知, 显示两个按钮
 */

public class TipTwoButtonNoTitleFragment extends DialogFragment {

  private TextView contentView;
  private TextView cancelView;
  private TextView submitView;

  private TipDialogFragmentCallBack cancelCallback;
  private TipDialogFragmentCallBack submitCallback;

  private String content = "";
  private String cancelText = "取消";
  private String submitText = "确定";

  /**
   * Resource ids resolved in onCreateView; unlike the texts, no setter changes them.
   */
  private int cancelColor = R.color.textColor_alert_button_cancel;
  private int submitColor = R.color.textColor_alert_button_submit;

  public TipTwoButtonNoTitleFragment setContent(String content) {
    this.content = content;
    return this;
  }

  public TipTwoButtonNoTitleFragment setCancelText(String cancelText) {
    this.cancelText = cancelText;
    return this;
  }

  public TipTwoButtonNoTitleFragment setSubmitText(String submitText) {
    this.submitText = submitText;
    return this;
  }

  public TipTwoButtonNoTitleFragment setSubmitCallback(TipDialogFragmentCallBack submitCallback) {
    this.submitCallback = submitCallback;
    return this;
  }

  public TipTwoButtonNoTitleFragment setCancelCallback(TipDialogFragmentCallBack cancelCallback) {
    this.cancelCallback = cancelCallback;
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
    View view = inflater.inflate(R.layout.tip_two_button_dialog, container, false);

    contentView = view.findViewById(R.id.textContent);
    cancelView = view.findViewById(R.id.textCancel);
    submitView = view.findViewById(R.id.textSubmit);

    contentView.setText(content);
    cancelView.setText(cancelText);
    submitView.setText(submitText);

    // Only the button colors are set; the message keeps the color from the inflated layout.
    cancelView.setTextColor(getResources().getColor(cancelColor));
    submitView.setTextColor(getResources().getColor(submitColor));

    // Each button checks only its own callback, so setting just a submit callback leaves cancel
    // dismissing the dialog.
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (cancelCallback == null) {
          getDialog().dismiss();
        } else {
          cancelCallback.onButtonClick(getDialog());
        }
      }
    });

    submitView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (submitCallback == null) {
          getDialog().dismiss();
        } else {
          submitCallback.onButtonClick(getDialog());
        }
      }
    });
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The window size is left to the layout and theme here, unlike the one-button dialogs, which
    // set three quarters of the screen width.
    getDialog().setCanceledOnTouchOutside(false);
    // setCancelable(false) also ignores the back key, in addition to the outside-touch rule above.
    getDialog().setCancelable(false);
  }

  public void showDialog(FragmentActivity activity) {
    show(activity.getSupportFragmentManager(), "");
  }
}
