/*
 * Connects ChatActivity's ButterKnife fields to views found by id in a source view, and routes
 * clicks on the picker and send buttons to onViewClicked. The constructor does all lookups once.
 * unbind reverses them by nulling every field and detaching both click listeners, and it may run
 * only once.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which uses that to detect a second call.
   */
  private ChatActivity target;

  /**
   * Kept so unbind can detach the click listeners from the same views.
   */
  private View ivChoiceView;

  private View stSendView;

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; cutline needs no cast
    // because its field is a plain View.
    target.cutline = Utils.findRequiredView(source, R.id.cutline, "field 'cutline'");
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookup message names both the field and the method, so a missing view points at both.
    view = Utils.findRequiredView(source, R.id.iv_choice, "field 'ivChoice' and method 'onViewClicked'");
    target.ivChoice = Utils.castView(view, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    ivChoiceView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive at nearly the same moment
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_send, "field 'stSend' and method 'onViewClicked'");
    target.stSend = Utils.castView(view, R.id.st_send, "field 'stSend'", SuperTextView.class);
    stSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutline = null;
    target.rvChat = null;
    target.refreshLayout = null;
    target.ivChoice = null;
    target.llBottomMain = null;
    target.etContent = null;
    target.stSend = null;
    target.progressBar = null;
    target.clMainLayout = null;

    ivChoiceView.setOnClickListener(null);
    ivChoiceView = null;
    stSendView.setOnClickListener(null);
    stSendView = null;
  }
}
