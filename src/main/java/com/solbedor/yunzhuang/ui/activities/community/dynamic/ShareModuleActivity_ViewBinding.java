/*
 * Binds the five views of a ShareModuleActivity by id and routes clicks on the three icons through
 * debounced listeners to its onViewClicked. The binder also keeps the icons in its own fields so
 * unbind can detach their listeners. unbind then clears every bound field and the activity
 * reference, and it throws an exception if called twice.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class ShareModuleActivity_ViewBinding implements Unbinder {
  private ShareModuleActivity target;

  /**
   * Kept only for unbind, which needs the exact views that received listeners.
   */
  private View ivInformationView;
  private View ivDynamicView;
  private View ivQuestionView;

  @UiThread
  public ShareModuleActivity_ViewBinding(ShareModuleActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, naming the field and method in its message, so a
    // layout mismatch is reported at bind time.
    view = Utils.findRequiredView(source, R.id.iv_information, "field 'ivInformation' and method 'onViewClicked'");
    target.ivInformation = Utils.castView(view, R.id.iv_information, "field 'ivInformation'", ImageView.class);
    ivInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic, "field 'ivDynamic' and method 'onViewClicked'");
    target.ivDynamic = Utils.castView(view, R.id.iv_dynamic, "field 'ivDynamic'", ImageView.class);
    ivDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two layouts are bound without listeners, since onViewClicked handles only the three
    // icons.
    target.llTopMain = Utils.findRequiredViewAsType(source, R.id.ll_topMain, "field 'llTopMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottomMain, "field 'llBottomMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInformation = null;
    target.ivDynamic = null;
    target.llTopMain = null;
    target.ivQuestion = null;
    target.llBottomMain = null;

    // Listeners are removed after the fields are cleared; only the binder's and the activity's
    // references are dropped, and the views themselves are left untouched.
    ivInformationView.setOnClickListener(null);
    ivInformationView = null;
    ivDynamicView.setOnClickListener(null);
    ivDynamicView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
  }
}
