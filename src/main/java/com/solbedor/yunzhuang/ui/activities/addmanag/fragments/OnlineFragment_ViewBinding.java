/*
 * Binds the fragment's list and add button from the source view and routes button clicks to
 * onViewClicked, then undoes both on unbind. The button view is kept in its own field so that
 * unbind can detach its listener.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.solbedor.yunzhuang.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  /**
   * Holds the same view as target.btnAdd, so the listener can still be removed after the target's
   * field is nulled.
   */
  private View btnAddView;

  @UiThread
  public OnlineFragment_ViewBinding(final OnlineFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The lookup is split from the cast so that the uncast View can be stored in btnAddView and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", QMUIRoundButton.class);
    btnAddView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled.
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
    OnlineFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.btnAdd = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured through the final target.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
