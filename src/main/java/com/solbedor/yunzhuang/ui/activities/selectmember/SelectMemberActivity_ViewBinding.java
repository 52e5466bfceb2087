/*
 * Binds the views in SelectMemberActivity's layout to the activity's fields and sends clicks on
 * thirteen views to the activity's single onViewClicked handler. The constructor finds each
 * required view in the source hierarchy, assigns the typed fields on the target, and keeps its own
 * reference to every view that gets a click listener. unbind later clears the target's fields and
 * uses those stored references to detach every listener. Create one instance per inflated layout
 * and call unbind at most once, because a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SelectMemberActivity target;

  /**
   * Each clickable view is kept here, including the six that have no field on the activity
   * (iv_back, textState, textMore, layoutAddAddress, textToMall, layoutBottom1), so unbind can
   * still reach them to remove their listeners.
   */
  private View viewTextAutoRenew;
  private View viewTextMemberProtocol;
  private View viewTextContinueProtocol;
  private View viewTextSelectMemberType;
  private View viewTextSelectMemberType1;
  private View viewImage3;
  private View viewImageEvent;
  private View viewIvBack;
  private View viewTextState;
  private View viewTextMore;
  private View viewLayoutAddAddress;
  private View viewTextToMall;
  private View viewLayoutBottom1;

  /**
   * ButterKnife's required lookups throw if an id is missing from source or the view has the wrong
   * type. The description string names the field or method in that error message.
   */
  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.textGiftContent = Utils.findRequiredViewAsType(source, R.id.textGiftContent, "field 'textGiftContent'", TextView.class);
    target.textGiftContent1 = Utils.findRequiredViewAsType(source, R.id.textGiftContent1, "field 'textGiftContent1'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    // Lookup and cast are separate steps here so the same View can be stored on the activity, kept
    // in viewTextAutoRenew and given a listener.
    view = Utils.findRequiredView(source, R.id.textAutoRenew, "field 'textAutoRenew' and method 'onViewClicked'");
    target.textAutoRenew = Utils.castView(view, R.id.textAutoRenew, "field 'textAutoRenew'", TextView.class);
    viewTextAutoRenew = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so the activity has to
        // branch on v.getId() to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textMemberProtocol, "field 'textMemberProtocol' and method 'onViewClicked'");
    target.textMemberProtocol = Utils.castView(view, R.id.textMemberProtocol, "field 'textMemberProtocol'", TextView.class);
    viewTextMemberProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textContinueProtocol, "field 'textContinueProtocol' and method 'onViewClicked'");
    target.textContinueProtocol = Utils.castView(view, R.id.textContinueProtocol, "field 'textContinueProtocol'", TextView.class);
    viewTextContinueProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only view with no click handling, so no local reference is kept for it.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textSelectMemberType, "field 'textSelectMemberType' and method 'onViewClicked'");
    target.textSelectMemberType = Utils.castView(view, R.id.textSelectMemberType, "field 'textSelectMemberType'", TextView.class);
    viewTextSelectMemberType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSelectMemberType1, "field 'textSelectMemberType1' and method 'onViewClicked'");
    target.textSelectMemberType1 = Utils.castView(view, R.id.textSelectMemberType1, "field 'textSelectMemberType1'", TextView.class);
    viewTextSelectMemberType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.imageHead, "field 'imageHead'", CircleImageView.class);
    target.imageCrown = Utils.findRequiredViewAsType(source, R.id.imageCrown, "field 'imageCrown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onViewClicked'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    viewImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageGouXuan = Utils.findRequiredViewAsType(source, R.id.imageGouXuan, "field 'imageGouXuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageEvent, "field 'imageEvent' and method 'onViewClicked'");
    target.imageEvent = Utils.castView(view, R.id.imageEvent, "field 'imageEvent'", ImageView.class);
    viewImageEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recyclerViewSale, "field 'recyclerViewSale'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewBottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // From here on, the views are only click targets: the description names just the method, and
    // no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textState, "method 'onViewClicked'");
    viewTextState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textToMall, "method 'onViewClicked'");
    viewTextToMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textMore, "method 'onViewClicked'");
    viewTextMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddAddress, "method 'onViewClicked'");
    viewLayoutAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBottom1, "method 'onViewClicked'");
    viewLayoutBottom1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind can run only once. target is read and then nulled before any other work, so a repeated
   * call fails at once with IllegalStateException instead of touching views a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the activity from holding views after unbinding.
    target.textGiftContent = null;
    target.textGiftContent1 = null;
    target.textAddress = null;
    target.textName = null;
    target.textAutoRenew = null;
    target.textMemberProtocol = null;
    target.textContinueProtocol = null;
    target.textTime = null;
    target.textSelectMemberType = null;
    target.textSelectMemberType1 = null;
    target.imageHead = null;
    target.imageCrown = null;
    target.image3 = null;
    target.imageGouXuan = null;
    target.imageEvent = null;
    target.recyclerViewSale = null;
    target.recyclerViewBottom = null;
    target.smartRefresh = null;

    // The stored references are needed here because the activity's fields are already null, and
    // six of these views never had a field. Removing the listeners drops their reference to the
    // activity.
    viewTextAutoRenew.setOnClickListener(null);
    viewTextAutoRenew = null;
    viewTextMemberProtocol.setOnClickListener(null);
    viewTextMemberProtocol = null;
    viewTextContinueProtocol.setOnClickListener(null);
    viewTextContinueProtocol = null;
    viewTextSelectMemberType.setOnClickListener(null);
    viewTextSelectMemberType = null;
    viewTextSelectMemberType1.setOnClickListener(null);
    viewTextSelectMemberType1 = null;
    viewImage3.setOnClickListener(null);
    viewImage3 = null;
    viewImageEvent.setOnClickListener(null);
    viewImageEvent = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTextState.setOnClickListener(null);
    viewTextState = null;
    viewTextToMall.setOnClickListener(null);
    viewTextToMall = null;
    viewTextMore.setOnClickListener(null);
    viewTextMore = null;
    viewLayoutAddAddress.setOnClickListener(null);
    viewLayoutAddAddress = null;
    viewLayoutBottom1.setOnClickListener(null);
    viewLayoutBottom1 = null;
  }
}
