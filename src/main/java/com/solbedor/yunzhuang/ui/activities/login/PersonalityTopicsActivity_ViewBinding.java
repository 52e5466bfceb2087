/*
 * Binds PersonalityTopicsActivity's views from the given root and wires st_sure's clicks to
 * onViewClicked through ButterKnife's debouncing listener. unbind reverses all of it exactly once.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class PersonalityTopicsActivity_ViewBinding implements Unbinder {
  private PersonalityTopicsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View stSureView;

  @UiThread
  public PersonalityTopicsActivity_ViewBinding(final PersonalityTopicsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type, and names the field
    // in its message.
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", LinearLayout.class);
    target.stTitle = Utils.findRequiredViewAsType(source, R.id.st_title, "field 'stTitle'", SuperTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    stSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalityTopicsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMainLayout = null;
    target.stTitle = null;
    target.mRecyclerView = null;
    target.stSure = null;

    // Clearing the listener stops a late click from calling onViewClicked on an activity whose
    // fields are already null.
    stSureView.setOnClickListener(null);
    stSureView = null;
  }
}
