/*
 * Binds views from the chat activity's layout to the activity's fields and sends clicks on six
 * views to the activity's one click handler. The constructor looks up each required view by id and
 * casts it to the field's type. The six click views are kept so that unbind can detach their
 * listeners later. Bind once through the constructor, then call unbind at most once, because a
 * second call throws.
 */
package com.solbedor.yunzhuang.im.activity;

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

public class ChatCustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings are already cleared.
   */
  private ChatCustomerServiceActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener without looking the view up
   * again.
   */
  private View viewStSend;
  private View viewLlMore;
  private View viewLlPhoto;
  private View viewLlCamera;
  private View viewLlEmoji;
  private View viewLlSend;

  @UiThread
  public ChatCustomerServiceActivity_ViewBinding(final ChatCustomerServiceActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    target.cutline = Utils.findRequiredView(source, R.id.cutline, "field 'cutline'");
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // st_send is both a field and a click source, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.st_send, "field 'stSend' and method 'onViewClicked'");
    target.stSend = Utils.castView(view, R.id.st_send, "field 'stSend'", SuperTextView.class);
    viewStSend = view;
    // The debouncing listener suppresses rapid repeated clicks. Every view passes itself in, so
    // onViewClicked must tell the six views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    target.rv_face = Utils.findRequiredViewAsType(source, R.id.rv_face, "field 'rv_face'", RecyclerView.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    // ll_more and the four views after it have only a click binding and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onViewClicked'");
    viewLlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emoji, "method 'onViewClicked'");
    viewLlEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onViewClicked'");
    viewLlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is nulled, so its view fields can
    // still be cleared.
    ChatCustomerServiceActivity target = this.target;
    // A second unbind finds the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbind.
    target.cutline = null;
    target.rvChat = null;
    target.refreshLayout = null;
    target.ivChoice = null;
    target.llBottomMain = null;
    target.etContent = null;
    target.stSend = null;
    target.progressBar = null;
    target.clMainLayout = null;
    target.rv_face = null;
    target.ll_select = null;

    // The anonymous listeners capture the activity, so removing them also drops each view's
    // reference back to it.
    viewStSend.setOnClickListener(null);
    viewStSend = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewLlCamera.setOnClickListener(null);
    viewLlCamera = null;
    viewLlEmoji.setOnClickListener(null);
    viewLlEmoji = null;
    viewLlSend.setOnClickListener(null);
    viewLlSend = null;
  }
}
