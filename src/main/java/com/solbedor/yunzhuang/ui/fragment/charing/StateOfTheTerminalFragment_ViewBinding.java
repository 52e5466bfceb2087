/*
 * Binds the fragment's `RecyclerView` field to the view with the `recyclerview` id and clears that
 * field on `unbind`.
 */
package com.solbedor.yunzhuang.ui.fragment.charing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class StateOfTheTerminalFragment_ViewBinding implements Unbinder {
  private StateOfTheTerminalFragment target;

  @UiThread
  public StateOfTheTerminalFragment_ViewBinding(StateOfTheTerminalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOfTheTerminalFragment target = this.target;
    // Nulling the target before clearing the field makes a second call throw
    // `IllegalStateException` instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
