/*
 * Wires a UserPublishCommentsActivity to its inflated layout. The constructor looks up twelve
 * required views under the source view and stores each one into the activity's fields. It then
 * attaches a debounced click listener to the commit view that forwards to the activity's
 * onViewClicked. unbind reverses this: it nulls every bound field and detaches the listener, and
 * it can succeed only once per binding. The binding must be built on the UI thread before the
 * activity reads those fields.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class UserPublishCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can reach it; it is set to null once unbind has run, which is how
   * a second call is detected.
   */
  private UserPublishCommentsActivity target;

  /**
   * The commit view has no field on the activity, so it is kept here; unbind needs it to remove
   * the click listener.
   */
  private View rightCommitView;

  @UiThread
  public UserPublishCommentsActivity_ViewBinding(final UserPublishCommentsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the member in that error.
    target.mImgOrderPic = Utils.findRequiredViewAsType(source, R.id.mImgOrderPic, "field 'mImgOrderPic'", RoundedImageView.class);
    target.mStvOrderCount = Utils.findRequiredViewAsType(source, R.id.mStvOrderCount, "field 'mStvOrderCount'", SuperTextView.class);
    target.mStvOrderSpecifications = Utils.findRequiredViewAsType(source, R.id.mStvOrderSpecifications, "field 'mStvOrderSpecifications'", SuperTextView.class);
    target.mFiveStarViewOnt = Utils.findRequiredViewAsType(source, R.id.mFiveStarViewOnt, "field 'mFiveStarViewOnt'", RatingBar.class);
    target.mEdtOrderCount = Utils.findRequiredViewAsType(source, R.id.mEdtOrderCount, "field 'mEdtOrderCount'", EditText.class);
    target.mRecyclerViewOrderPic = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewOrderPic, "field 'mRecyclerViewOrderPic'", RecyclerView.class);
    target.rbYi = Utils.findRequiredViewAsType(source, R.id.rb_yi, "field 'rbYi'", CheckBox.class);
    target.mImgOrderComplete = Utils.findRequiredViewAsType(source, R.id.mImgOrderComplete, "field 'mImgOrderComplete'", ImageView.class);
    target.mFiveStarViewTwo = Utils.findRequiredViewAsType(source, R.id.mFiveStarViewTwo, "field 'mFiveStarViewTwo'", RatingBar.class);
    target.mFiveStarView = Utils.findRequiredViewAsType(source, R.id.mFiveStarView, "field 'mFiveStarView'", RatingBar.class);
    target.mFiveStarViewFor = Utils.findRequiredViewAsType(source, R.id.mFiveStarViewFor, "field 'mFiveStarViewFor'", RatingBar.class);
    target.mLinOrderVisible = Utils.findRequiredViewAsType(source, R.id.mLinOrderVisible, "field 'mLinOrderVisible'", LinearLayout.class);
    // Only looked up and never cast, because the activity keeps no field for this view and the
    // click handler is its only binding.
    view = Utils.findRequiredView(source, R.id.st_rightCommit, "method 'onViewClicked'");
    rightCommitView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPublishCommentsActivity target = this.target;
    // Makes unbind one-shot: a second call throws instead of silently re-nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgOrderPic = null;
    target.mStvOrderCount = null;
    target.mStvOrderSpecifications = null;
    target.mFiveStarViewOnt = null;
    target.mEdtOrderCount = null;
    target.mRecyclerViewOrderPic = null;
    target.rbYi = null;
    target.mImgOrderComplete = null;
    target.mFiveStarViewTwo = null;
    target.mFiveStarView = null;
    target.mFiveStarViewFor = null;
    target.mLinOrderVisible = null;

    // Removing the listener drops the anonymous listener, which captures target, from the view.
    rightCommitView.setOnClickListener(null);
    rightCommitView = null;
  }
}
