/*
 * Binds a chat screen's layout views to fields of a ChatActivity and routes clicks on six of those
 * views to its single onViewClicked handler. The constructor looks each view up by id in the given
 * root view, assigns the field views to the activity, and attaches debouncing click listeners. The
 * listener-carrying views are also kept in this object so unbind can detach them. unbind reverses
 * the work once: it clears the activity's fields and listeners, and a second call throws.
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

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * These views are held only so unbind can remove their listeners; ll_more, ll_photo, ll_camera,
   * ll_emoji and ll_send have no matching field on the activity.
   */
  private View stSendView;
  private View moreView;
  private View photoView;
  private View cameraView;
  private View emojiView;
  private View sendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is not found under
    // source, so a layout missing any of these ids stops construction.
    target.cutline = Utils.findRequiredView(source, R.id.cutline, "field 'cutline'");
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // st_send is both a field and a click target, so it is looked up once, cast to SuperTextView,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.st_send, "field 'stSend' and method 'onViewClicked'");
    target.stSend = Utils.castView(view, R.id.st_send, "field 'stSend'", SuperTextView.class);
    stSendView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity, and it
    // captures the constructor's target, so the view keeps the activity reachable until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    target.rv_face = Utils.findRequiredViewAsType(source, R.id.rv_face, "field 'rv_face'", RecyclerView.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    // All six listeners share onViewClicked, which must tell the views apart from the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onViewClicked'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emoji, "method 'onViewClicked'");
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying then nulling target marks the binding as used, so a repeated unbind throws instead
    // of touching views again.
    ChatActivity target = this.target;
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
    target.rv_face = null;
    target.ll_select = null;

    // Detaching each listener releases the captured activity; nulling the local field afterwards
    // drops this object's own hold on the view.
    stSendView.setOnClickListener(null);
    stSendView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
