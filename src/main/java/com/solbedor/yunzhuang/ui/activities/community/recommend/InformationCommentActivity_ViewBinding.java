/*
 * Connects InformationCommentActivity's fields to the views in its layout and routes clicks on the
 * three insert icons to its onViewClicked. The constructor looks up each required view under the
 * given source and writes it into the activity's fields. It also installs a debouncing click
 * listener on the three clickable views and keeps its own reference to each of them. unbind
 * reverses this once: it nulls the activity's fields and then removes those listeners.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.release.AtEdittext;

public class InformationCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private InformationCommentActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to clear its listener
   * after nulling that field.
   */
  private View ivInsertImgView;

  private View ivInsertIconView;

  private View ivInsertAtView;

  @UiThread
  public InformationCommentActivity_ViewBinding(final InformationCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the description string, if the id is missing under
    // source or the view is not an AtEdittext.
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_inputComment, "field 'etInputComment'", AtEdittext.class);
    view = Utils.findRequiredView(source, R.id.iv_insertImg, "field 'ivInsertImg' and method 'onViewClicked'");
    target.ivInsertImg = Utils.castView(view, R.id.iv_insertImg, "field 'ivInsertImg'", ImageView.class);
    ivInsertImgView = view;
    // Each listener captures target, which is why unbind removes them; the clicked view argument,
    // not the reused local view, is what gets forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insertIcon, "field 'ivInsertIcon' and method 'onViewClicked'");
    target.ivInsertIcon = Utils.castView(view, R.id.iv_insertIcon, "field 'ivInsertIcon'", ImageView.class);
    ivInsertIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insertAt, "field 'ivInsertAt' and method 'onViewClicked'");
    target.ivInsertAt = Utils.castView(view, R.id.iv_insertAt, "field 'ivInsertAt'", ImageView.class);
    ivInsertAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.stInputCount = Utils.findRequiredViewAsType(source, R.id.st_inputCount, "field 'stInputCount'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCommentActivity target = this.target;
    // A second call throws here instead of reaching the listener-clearing calls on already-null
    // saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputComment = null;
    target.ivInsertImg = null;
    target.ivInsertIcon = null;
    target.ivInsertAt = null;
    target.clBottom = null;
    target.stInputCount = null;

    ivInsertImgView.setOnClickListener(null);
    ivInsertImgView = null;
    ivInsertIconView.setOnClickListener(null);
    ivInsertIconView = null;
    ivInsertAtView.setOnClickListener(null);
    ivInsertAtView = null;
  }
}
