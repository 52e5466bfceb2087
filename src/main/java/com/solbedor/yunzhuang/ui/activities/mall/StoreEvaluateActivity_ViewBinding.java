/*
 * Connects StoreEvaluateActivity's six view fields to the views in a layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type. unbind nulls
 * every field and can succeed only once; a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class StoreEvaluateActivity_ViewBinding implements Unbinder {
  private StoreEvaluateActivity target;

  @UiThread
  public StoreEvaluateActivity_ViewBinding(StoreEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the field.
    target.progressBarI = Utils.findRequiredViewAsType(source, R.id.progressBarI, "field 'progressBarI'", ProgressBar.class);
    target.stEvaluateI = Utils.findRequiredViewAsType(source, R.id.st_evaluateI, "field 'stEvaluateI'", SuperTextView.class);
    target.progressBarII = Utils.findRequiredViewAsType(source, R.id.progressBarII, "field 'progressBarII'", ProgressBar.class);
    target.stEvaluateII = Utils.findRequiredViewAsType(source, R.id.st_evaluateII, "field 'stEvaluateII'", SuperTextView.class);
    target.progressBarIII = Utils.findRequiredViewAsType(source, R.id.progressBarIII, "field 'progressBarIII'", ProgressBar.class);
    target.stEvaluateIII = Utils.findRequiredViewAsType(source, R.id.st_evaluateIII, "field 'stEvaluateIII'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the IllegalStateException
    // above instead of running twice.
    this.target = null;

    target.progressBarI = null;
    target.stEvaluateI = null;
    target.progressBarII = null;
    target.stEvaluateII = null;
    target.progressBarIII = null;
    target.stEvaluateIII = null;
  }
}
