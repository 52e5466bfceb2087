/*
 * Attaches one debounced click listener to each of seven buttons in SelectMemberEventActivity's
 * layout, all routing to onViewClicked, and removes them again in unbind. The activity has no
 * bound view fields, so the binding holds the views only to reach them when unbinding.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class SelectMemberEventActivity_ViewBinding implements Unbinder {
  private SelectMemberEventActivity target;

  /**
   * One field per bound view, filled in the constructor. unbind calls setOnClickListener on each,
   * so all seven must stay set until then.
   */
  private View viewButton0;

  private View viewButton1;

  private View viewButton1_1;

  private View viewButton2;

  private View viewButton2_1;

  private View viewButton3;

  private View viewButton3_1;

  @UiThread
  public SelectMemberEventActivity_ViewBinding(final SelectMemberEventActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails when button0 is absent from the layout; the message names only the method
    // because no field receives the view.
    view = Utils.findRequiredView(source, R.id.button0, "method 'onViewClicked'");
    viewButton0 = view;
    // The debouncing listener drops a rapid second tap, so one quick double tap does not open the
    // rules screen or the member selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'onViewClicked'");
    viewButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1_1, "method 'onViewClicked'");
    viewButton1_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2_1, "method 'onViewClicked'");
    viewButton2_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onViewClicked'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3_1, "method 'onViewClicked'");
    viewButton3_1 = view;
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
    // Unlike the other bindings there is no local copy of target, since no target fields need
    // clearing; a second call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    viewButton0.setOnClickListener(null);
    viewButton0 = null;
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton1_1.setOnClickListener(null);
    viewButton1_1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton2_1.setOnClickListener(null);
    viewButton2_1 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
    viewButton3_1.setOnClickListener(null);
    viewButton3_1 = null;
  }
}
