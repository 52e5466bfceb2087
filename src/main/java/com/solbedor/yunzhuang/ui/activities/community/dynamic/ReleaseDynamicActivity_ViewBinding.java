/*
 * Wires a ReleaseDynamicActivity to its layout. The constructor looks up each view by id in the
 * given source view and stores it in the matching field of the activity. Five of those views also
 * get a debounced click listener that forwards to the activity's onViewClicked. The binder keeps
 * those clickable views in its own fields so unbind can later detach their listeners. unbind works
 * once after construction: it clears every field set in the constructor and drops the reference to
 * the activity.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.release.AtEdittext;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which also marks the bindings
   * as already cleared.
   */
  private ReleaseDynamicActivity target;

  /**
   * Holds the tag view only so unbind can remove its click listener; the other four View fields
   * exist for the same reason.
   */
  private View stTagView;
  private View stFriendsView;
  private View clSelectLocationView;
  private View mLinTopicConversationView;
  private View mLinWhoCanSeeItView;

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AtEdittext.class);
    // Reused for each clickable view: it is looked up once, cast into the target field, remembered
    // in a binder field, then given a listener.
    View view;
    // The lookup throws if the id is missing from the layout, so a layout change that drops st_tag
    // fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.st_tag, "field 'stTag' and method 'onViewClicked'");
    target.stTag = Utils.castView(view, R.id.st_tag, "field 'stTag'", SuperTextView.class);
    stTagView = view;
    // All five listeners call the same onViewClicked, so the activity must tell the views apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_friends, "field 'stFriends' and method 'onViewClicked'");
    target.stFriends = Utils.castView(view, R.id.st_friends, "field 'stFriends'", SuperTextView.class);
    stFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_uploadImg, "field 'recyclerView'", RecyclerView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.stLocation = Utils.findRequiredViewAsType(source, R.id.st_location, "field 'stLocation'", SuperTextView.class);
    target.ivJoin2 = Utils.findRequiredViewAsType(source, R.id.iv_join2, "field 'ivJoin2'", ImageView.class);
    target.mStvJurisdiction = Utils.findRequiredViewAsType(source, R.id.mStvJurisdiction, "field 'mStvJurisdiction'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_selectLocation, "field 'clSelectLocation' and method 'onViewClicked'");
    target.clSelectLocation = Utils.castView(view, R.id.cl_selectLocation, "field 'clSelectLocation'", LinearLayout.class);
    clSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStvTag = Utils.findRequiredViewAsType(source, R.id.mStvTag, "field 'mStvTag'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.mLinTopicConversation, "field 'mLinTopicConversation' and method 'onViewClicked'");
    target.mLinTopicConversation = Utils.castView(view, R.id.mLinTopicConversation, "field 'mLinTopicConversation'", LinearLayout.class);
    mLinTopicConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinWhoCanSeeIt, "field 'mLinWhoCanSeeIt' and method 'onViewClicked'");
    target.mLinWhoCanSeeIt = Utils.castView(view, R.id.mLinWhoCanSeeIt, "field 'mLinWhoCanSeeIt'", LinearLayout.class);
    mLinWhoCanSeeItView = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    ReleaseDynamicActivity target = this.target;
    // A second unbind call fails here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields releases its references to the views while the activity
    // object itself lives on.
    target.etTitle = null;
    target.line1 = null;
    target.etContent = null;
    target.stTag = null;
    target.stFriends = null;
    target.recyclerView = null;
    target.ivLocation = null;
    target.stLocation = null;
    target.ivJoin2 = null;
    target.mStvJurisdiction = null;
    target.clSelectLocation = null;
    target.mStvTag = null;
    target.mLinTopicConversation = null;
    target.mLinWhoCanSeeIt = null;

    // Removing each listener breaks the chain from view to listener to activity; each view field
    // is nulled right after, so the binder no longer reaches the views.
    stTagView.setOnClickListener(null);
    stTagView = null;
    stFriendsView.setOnClickListener(null);
    stFriendsView = null;
    clSelectLocationView.setOnClickListener(null);
    clSelectLocationView = null;
    mLinTopicConversationView.setOnClickListener(null);
    mLinTopicConversationView = null;
    mLinWhoCanSeeItView.setOnClickListener(null);
    mLinWhoCanSeeItView = null;
  }
}
