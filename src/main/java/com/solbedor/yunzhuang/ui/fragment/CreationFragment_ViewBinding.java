/*
 * Connects a CreationFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id and stores it in a fragment field, and five of those views get a debounced
 * click listener that passes the clicked view to the fragment's onViewClicked. It also keeps its
 * own reference to each clickable view, because unbind clears the fragment's fields first and then
 * still has to detach those listeners. unbind may run only once; a second call throws.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class CreationFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, and that null is also how a repeated
   * unbind is detected.
   */
  private CreationFragment target;

  /**
   * This is held only so unbind can remove the listener after target.clCreateTopic has already
   * been cleared.
   */
  private View clCreateTopicView;

  private View clReleaseDynamicView;

  private View clShootVideoView;

  private View clHelpQuestView;

  private View cvOpenSelfShopView;

  @UiThread
  public CreationFragment_ViewBinding(final CreationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the layout
    // has no view with this id or the view has another type. A layout change therefore fails at
    // bind time rather than as a later NullPointerException.
    target.stTextI = Utils.findRequiredViewAsType(source, R.id.st_textI, "field 'stTextI'", SuperTextView.class);
    View view;
    // One lookup serves both the field and the listener, and the quoted text names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.cl_createTopic, "field 'clCreateTopic' and method 'onViewClicked'");
    target.clCreateTopic = Utils.castView(view, R.id.cl_createTopic, "field 'clCreateTopic'", ConstraintLayout.class);
    clCreateTopicView = view;
    // Every clickable view forwards to the same onViewClicked(View), so the fragment must tell the
    // buttons apart by the view it is passed. The debouncing listener drops a click that arrives
    // before clicks are re-enabled after the previous one, so a fast double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stTextII = Utils.findRequiredViewAsType(source, R.id.st_textII, "field 'stTextII'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_releaseDynamic, "field 'clReleaseDynamic' and method 'onViewClicked'");
    target.clReleaseDynamic = Utils.castView(view, R.id.cl_releaseDynamic, "field 'clReleaseDynamic'", ConstraintLayout.class);
    clReleaseDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stTextIII = Utils.findRequiredViewAsType(source, R.id.st_textIII, "field 'stTextIII'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_shootVideo, "field 'clShootVideo' and method 'onViewClicked'");
    target.clShootVideo = Utils.castView(view, R.id.cl_shootVideo, "field 'clShootVideo'", ConstraintLayout.class);
    clShootVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stTextIV = Utils.findRequiredViewAsType(source, R.id.st_textIV, "field 'stTextIV'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_helpQuest, "field 'clHelpQuest' and method 'onViewClicked'");
    target.clHelpQuest = Utils.castView(view, R.id.cl_helpQuest, "field 'clHelpQuest'", ConstraintLayout.class);
    clHelpQuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.llColumnLayout = Utils.findRequiredViewAsType(source, R.id.ll_columnLayout, "field 'llColumnLayout'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_openSelfShop, "field 'cvOpenSelfShop' and method 'onViewClicked'");
    // castView checks against CardView, so the view with this id in the layout must be that type
    // or a subclass.
    target.cvOpenSelfShop = Utils.castView(view, R.id.cv_openSelfShop, "field 'cvOpenSelfShop'", CardView.class);
    cvOpenSelfShopView = view;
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
    CreationFragment target = this.target;
    // The fragment is copied into a local and the field is cleared before anything else. A second
    // call therefore fails at once with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stTextI = null;
    target.clCreateTopic = null;
    target.stTextII = null;
    target.clReleaseDynamic = null;
    target.stTextIII = null;
    target.clShootVideo = null;
    target.stTextIV = null;
    target.clHelpQuest = null;
    target.rvTopic = null;
    target.llColumnLayout = null;
    target.ivImg = null;
    target.cvOpenSelfShop = null;

    // Each anonymous listener captures target. Removing the listeners stops a view that outlives
    // the fragment from keeping it reachable or calling onViewClicked after its fields are null.
    clCreateTopicView.setOnClickListener(null);
    clCreateTopicView = null;
    clReleaseDynamicView.setOnClickListener(null);
    clReleaseDynamicView = null;
    clShootVideoView.setOnClickListener(null);
    clShootVideoView = null;
    clHelpQuestView.setOnClickListener(null);
    clHelpQuestView = null;
    cvOpenSelfShopView.setOnClickListener(null);
    cvOpenSelfShopView = null;
  }
}
