/*
 * Binds the content EditText and the upload RecyclerView of a ReleaseMutualAidProblemActivity by
 * id and throws if either is missing; unbind clears both fields and the activity reference, and a
 * second unbind call throws.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class ReleaseMutualAidProblemActivity_ViewBinding implements Unbinder {
  private ReleaseMutualAidProblemActivity target;

  @UiThread
  public ReleaseMutualAidProblemActivity_ViewBinding(ReleaseMutualAidProblemActivity target,
      View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_uploadImg, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMutualAidProblemActivity target = this.target;
    // A nulled target marks this binder as spent, so repeat calls fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;
  }
}
