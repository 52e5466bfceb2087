/*
 * Wires VlogRecordCompleteActivity's sixteen view fields to its layout and sends the clicks of
 * seven of those views to the activity's single onViewClicked. The constructor looks each view up
 * in the given source tree, casts it into the activity's field and, for the clickable ones, keeps
 * a private reference and attaches a debouncing listener. unbind undoes this exactly once: it
 * nulls the activity's fields, then detaches and drops each stored listener view.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

public class VlogRecordCompleteActivity_ViewBinding implements Unbinder {
  private VlogRecordCompleteActivity target;

  /**
   * The seven private View fields hold only the click targets, so unbind can remove their
   * listeners; the activity's own fields are cleared separately.
   */
  private View ivPlayerView;

  private View clFilterView;

  private View clMusicView;

  private View cvNextView;

  private View stRemakeView;

  private View ivCloseFilterView;

  private View ivBackView;

  /**
   * Must run on the UI thread with source containing every id used below. A missing id or a view
   * of the wrong class makes Utils throw IllegalStateException, naming the field from the
   * description string, so the layout and this list must stay in step.
   */
  @UiThread
  public VlogRecordCompleteActivity_ViewBinding(VlogRecordCompleteActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.vdpv_player, "field 'videoPlayer'", VlogDetailsPlayerView.class);
    target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_videoLayout, "field 'flVideoLayout'", FrameLayout.class);
    View view;
    // Views that are both a field and a click target are looked up untyped once, then cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'ivPlayer' and method 'onViewClicked'");
    target.ivPlayer = Utils.castView(view, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    ivPlayerView = view;
    // The listener captures the constructor's target parameter, not this.target, so it keeps
    // reaching the activity after unbind nulls the field; only removing the listener stops it.
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable it
    // posts to the view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every click target shares the one handler, onViewClicked, which receives the clicked view.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_filter, "field 'clFilter' and method 'onViewClicked'");
    target.clFilter = Utils.castView(view, R.id.cl_filter, "field 'clFilter'", ConstraintLayout.class);
    clFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_music, "field 'clMusic' and method 'onViewClicked'");
    target.clMusic = Utils.castView(view, R.id.cl_music, "field 'clMusic'", ConstraintLayout.class);
    clMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_next, "field 'cvNext' and method 'onViewClicked'");
    target.cvNext = Utils.castView(view, R.id.cv_next, "field 'cvNext'", CardView.class);
    cvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_remake, "field 'stRemake' and method 'onViewClicked'");
    target.stRemake = Utils.castView(view, R.id.st_remake, "field 'stRemake'", SuperTextView.class);
    stRemakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clRecordFunctionLayout = Utils.findRequiredViewAsType(source, R.id.cl_recordFunctionLayout, "field 'clRecordFunctionLayout'", ConstraintLayout.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.ivOuterRingFilterPrepare = Utils.findRequiredViewAsType(source, R.id.iv_outerRingFilterPrepare, "field 'ivOuterRingFilterPrepare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_closeFilter, "field 'ivCloseFilter' and method 'onViewClicked'");
    target.ivCloseFilter = Utils.castView(view, R.id.iv_closeFilter, "field 'ivCloseFilter'", ImageView.class);
    ivCloseFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clFilterLayout = Utils.findRequiredViewAsType(source, R.id.cl_filterLayout, "field 'clFilterLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clTitleLayout = Utils.findRequiredViewAsType(source, R.id.cl_titleLayout, "field 'clTitleLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VlogRecordCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.flVideoLayout = null;
    target.ivPlayer = null;
    target.ivFilter = null;
    target.clFilter = null;
    target.ivMusic = null;
    target.clMusic = null;
    target.cvNext = null;
    target.stRemake = null;
    target.clRecordFunctionLayout = null;
    target.rvFilter = null;
    target.ivOuterRingFilterPrepare = null;
    target.ivCloseFilter = null;
    target.clFilterLayout = null;
    target.ivBack = null;
    target.clTitleLayout = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listeners, so views that outlive the binding no longer forward clicks.
    ivPlayerView.setOnClickListener(null);
    ivPlayerView = null;
    clFilterView.setOnClickListener(null);
    clFilterView = null;
    clMusicView.setOnClickListener(null);
    clMusicView = null;
    cvNextView.setOnClickListener(null);
    cvNextView = null;
    stRemakeView.setOnClickListener(null);
    stRemakeView = null;
    ivCloseFilterView.setOnClickListener(null);
    ivCloseFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
