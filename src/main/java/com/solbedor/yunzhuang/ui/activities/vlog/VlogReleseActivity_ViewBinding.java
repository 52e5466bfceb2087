/*
 * Connects VlogReleseActivity's fifteen view fields to its layout and sends the clicks of four
 * views to its onViewClicked. Two of those four, the topic and who-can-see-it rows, are click
 * targets only and get no field on the activity. The constructor must receive a source tree
 * holding every id used. A missing or mistyped view throws IllegalStateException at construction.
 * unbind may run once: it nulls the activity's fields, then removes the four listeners and drops
 * the stored views.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.release.AtEdittext;

public class VlogReleseActivity_ViewBinding implements Unbinder {
  private VlogReleseActivity target;

  /**
   * Holds the four click targets for unbind; for the topic and visibility rows this binding holds
   * the only stored reference.
   */
  private View ctvAliView;

  private View stFriendsView;

  private View topicConversationView;

  private View whoCanSeeItView;

  @UiThread
  public VlogReleseActivity_ViewBinding(VlogReleseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given class; for example, a layout without mapView fails here
    // rather than at first use.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_videoCover, "field 'ivVideoCover'", ImageView.class);
    target.stPresentLocation = Utils.findRequiredViewAsType(source, R.id.st_presentLocation, "field 'stPresentLocation'", SuperTextView.class);
    target.llAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_addressLayout, "field 'llAddressLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mUploadProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mUploadProgress'", ProgressBar.class);
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
    target.mUploadProgressText = Utils.findRequiredViewAsType(source, R.id.st_progress, "field 'mUploadProgressText'", SuperTextView.class);
    target.stTag = Utils.findRequiredViewAsType(source, R.id.st_tag, "field 'stTag'", SuperTextView.class);
    target.et_aGoodTitleTwo = Utils.findRequiredViewAsType(source, R.id.et_aGoodTitleTwo, "field 'et_aGoodTitleTwo'", AtEdittext.class);
    target.cvMap = Utils.findRequiredViewAsType(source, R.id.cv_map, "field 'cvMap'", CardView.class);
    View view;
    // ctv_ali is a CheckedTextView, which does not toggle itself on click; this listener only
    // forwards the click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ctv_ali, "field 'ctv_ali' and method 'onViewClicked'");
    target.ctv_ali = Utils.castView(view, R.id.ctv_ali, "field 'ctv_ali'", CheckedTextView.class);
    ctvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swService = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'swService'", Switch.class);
    target.mStvVideoTime = Utils.findRequiredViewAsType(source, R.id.mStvVideoTime, "field 'mStvVideoTime'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_friends, "field 'st_friends' and method 'onViewClicked'");
    target.st_friends = Utils.castView(view, R.id.st_friends, "field 'st_friends'", SuperTextView.class);
    stFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mStvJurisdiction = Utils.findRequiredViewAsType(source, R.id.mStvJurisdiction, "field 'mStvJurisdiction'", SuperTextView.class);
    // The description names only the method because this row is bound for clicks alone, and that
    // is what the error message reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.mLinTopicConversation, "method 'onViewClicked'");
    topicConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinWhoCanSeeIt, "method 'onViewClicked'");
    whoCanSeeItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VlogReleseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes any second call throw instead of repeating the work.
    this.target = null;

    target.ivVideoCover = null;
    target.stPresentLocation = null;
    target.llAddressLayout = null;
    target.mMapView = null;
    target.mUploadProgress = null;
    target.clProgress = null;
    target.mUploadProgressText = null;
    target.stTag = null;
    target.et_aGoodTitleTwo = null;
    target.cvMap = null;
    target.ctv_ali = null;
    target.swService = null;
    target.mStvVideoTime = null;
    target.st_friends = null;
    target.mStvJurisdiction = null;

    // Detaching the listeners matters beyond nulling fields: each anonymous listener holds the
    // activity passed to the constructor, so without this the views would keep forwarding clicks
    // to it.
    ctvAliView.setOnClickListener(null);
    ctvAliView = null;
    stFriendsView.setOnClickListener(null);
    stFriendsView = null;
    topicConversationView.setOnClickListener(null);
    topicConversationView = null;
    whoCanSeeItView.setOnClickListener(null);
    whoCanSeeItView = null;
  }
}
