/*
 * Connects the travel-log fragment's five view fields to an inflated layout and sends clicks from
 * the day label and the two arrow views to onViewClicked. The clickable views are kept in fields
 * so that unbind can detach their listeners.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.haibin.calendarview.CalendarView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class TravelLogFragment_ViewBinding implements Unbinder {
  private TravelLogFragment target;

  private View dayView;

  private View leftView;

  private View rightView;

  @UiThread
  public TravelLogFragment_ViewBinding(final TravelLogFragment target, View source) {
    this.target = target;

    View view;
    // The day label is both a bound field and a click source, so its description names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.st_day, "field 'stDay' and method 'onViewClicked'");
    target.stDay = Utils.castView(view, R.id.st_day, "field 'stDay'", SuperTextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stMonth = Utils.findRequiredViewAsType(source, R.id.st_month, "field 'stMonth'", SuperTextView.class);
    target.stYear = Utils.findRequiredViewAsType(source, R.id.st_year, "field 'stYear'", SuperTextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    // The arrows are looked up only to receive clicks. No fragment field holds them, so only this
    // class keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelLogFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stDay = null;
    target.stMonth = null;
    target.stYear = null;
    target.recyclerview = null;
    target.mCalendarView = null;

    // Removing the listeners, each of which captures the fragment, stops the views from keeping
    // the fragment reachable.
    dayView.setOnClickListener(null);
    dayView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
