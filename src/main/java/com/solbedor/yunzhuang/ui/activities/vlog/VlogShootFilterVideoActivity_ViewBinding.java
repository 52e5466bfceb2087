/*
 * Binds the views of a video-shooting screen's layout to fields of VlogShootFilterVideoActivity,
 * and sends clicks on fifteen of them to the activity's single onViewClicked method. The
 * constructor finds each view by resource id under the source view and casts it to the field's
 * type. For each clickable view it also keeps the view in a private field and installs a
 * DebouncingOnClickListener. unbind may run only once after construction: it nulls every activity
 * field the constructor set, detaches each listener and drops its own view references.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings when the layout is no
 * longer needed; the target field also serves as the flag that tells whether unbinding has already
 * happened.
 */
public class VlogShootFilterVideoActivity_ViewBinding implements Unbinder {
	/**
	 * Kept so unbind can null the activity's fields; it is set to null inside unbind, which is how
	 * a second unbind call is detected.
	 */
	private VlogShootFilterVideoActivity target;
	/**
	 * These fifteen fields hold only the views that received a click listener, so unbind can
	 * remove each listener; views that are only looked up, such as ivFilter or ivAlbum, have no
	 * field here.
	 */
	private View outerRingView;
	private View flashLampView;
	private View filterView;
	private View backView;
	private View cutShotView;
	private View albumView;
	private View innerRecordingRingView;
	private View recordingFilterView;
	private View outerRingFilterPrepareView;
	private View closeFilterView;
	private View sizeView;
	private View proportion169View;
	private View proportion34View;
	private View proportion1016View;
	private View proportion11View;

	@UiThread
	public VlogShootFilterVideoActivity_ViewBinding(VlogShootFilterVideoActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType does the lookup and the cast in one call and is used for views
		// that need no listener.
		target.mCameraView = Utils.findRequiredViewAsType(source, R.id.myGLSurfaceView, "field 'mCameraView'", CameraRecordGLSurfaceView.class);
		// Scratch variable reused for each clickable view, so the same object can be cast into the
		// activity field and also kept here.
		View view;
		// A clickable view is fetched untyped first, then cast separately, because the plain View
		// reference is needed for setOnClickListener and for the private field used by unbind.
		view = Utils.findRequiredView(source, R.id.iv_outerRing, "field 'ivOuterRing' and method 'onViewClicked'");
		target.ivOuterRing = Utils.castView(view, R.id.iv_outerRing, "field 'ivOuterRing'", ImageView.class);
		outerRingView = view;
		// DebouncingOnClickListener lets rapid repeated taps through only once before it re-arms,
		// so onViewClicked is not run twice for one double tap. The clicked view v is passed on so
		// the handler can branch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_flashLamp, "field 'ivFlashLamp' and method 'onViewClicked'");
		target.ivFlashLamp = Utils.castView(view, R.id.iv_flashLamp, "field 'ivFlashLamp'", ImageView.class);
		flashLampView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// ivFilter gets no listener; in this area only clFilter, bound next, forwards clicks.
		target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.cl_filter, "field 'clFilter' and method 'onViewClicked'");
		target.clFilter = Utils.castView(view, R.id.cl_filter, "field 'clFilter'", ConstraintLayout.class);
		filterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.clRecordPrepareLayout = Utils.findRequiredViewAsType(source, R.id.cl_recordPrepareLayout, "field 'clRecordPrepareLayout'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_cutShot, "field 'ivCutShot' and method 'onViewClicked'");
		target.ivCutShot = Utils.castView(view, R.id.iv_cutShot, "field 'ivCutShot'", ImageView.class);
		cutShotView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// As with ivFilter, ivAlbum is only looked up, and the clAlbum container below carries the
		// listener.
		target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.cl_album, "field 'clAlbum' and method 'onViewClicked'");
		target.clAlbum = Utils.castView(view, R.id.cl_album, "field 'clAlbum'", ConstraintLayout.class);
		albumView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_innerRecordingRing, "field 'ivInnerRecordingRing' and method 'onViewClicked'");
		target.ivInnerRecordingRing = Utils.castView(view, R.id.iv_innerRecordingRing, "field 'ivInnerRecordingRing'", ImageView.class);
		innerRecordingRingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ivRecordingFilter = Utils.findRequiredViewAsType(source, R.id.iv_recordingFilter, "field 'ivRecordingFilter'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.cl_recordingFilter, "field 'clRecordingFilter' and method 'onViewClicked'");
		target.clRecordingFilter = Utils.castView(view, R.id.cl_recordingFilter, "field 'clRecordingFilter'", ConstraintLayout.class);
		recordingFilterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The field name clRecordingrLayout must match the activity's field exactly, so a rename
		// has to change both places.
		target.clRecordingrLayout = Utils.findRequiredViewAsType(source, R.id.cl_recordingrLayout, "field 'clRecordingrLayout'", ConstraintLayout.class);
		target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
		// Only the RecyclerView reference is set here; its adapter and layout manager are left to
		// the activity.
		target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_outerRingFilterPrepare, "field 'ivOuterRingFilterPrepare' and method 'onViewClicked'");
		target.ivOuterRingFilterPrepare = Utils.castView(view, R.id.iv_outerRingFilterPrepare, "field 'ivOuterRingFilterPrepare'", ImageView.class);
		outerRingFilterPrepareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_closeFilter, "field 'ivCloseFilter' and method 'onViewClicked'");
		target.ivCloseFilter = Utils.castView(view, R.id.iv_closeFilter, "field 'ivCloseFilter'", ImageView.class);
		closeFilterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.clFilterLayout = Utils.findRequiredViewAsType(source, R.id.cl_filterLayout, "field 'clFilterLayout'", ConstraintLayout.class);
		target.ivSize = Utils.findRequiredViewAsType(source, R.id.iv_size, "field 'ivSize'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.cl_size, "field 'clSize' and method 'onViewClicked'");
		target.clSize = Utils.castView(view, R.id.cl_size, "field 'clSize'", ConstraintLayout.class);
		sizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.clTitleLayout = Utils.findRequiredViewAsType(source, R.id.cl_titleLayout, "field 'clTitleLayout'", ConstraintLayout.class);
		// All four st_proportion views share onViewClicked with the other clickable views, so the
		// handler must tell them apart by the id of v.
		view = Utils.findRequiredView(source, R.id.st_proportion169, "field 'stProportion169' and method 'onViewClicked'");
		target.stProportion169 = Utils.castView(view, R.id.st_proportion169, "field 'stProportion169'", SuperTextView.class);
		proportion169View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.st_proportion34, "field 'stProportion34' and method 'onViewClicked'");
		target.stProportion34 = Utils.castView(view, R.id.st_proportion34, "field 'stProportion34'", SuperTextView.class);
		proportion34View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.st_proportion1016, "field 'stProportion1016' and method 'onViewClicked'");
		target.stProportion1016 = Utils.castView(view, R.id.st_proportion1016, "field 'stProportion1016'", SuperTextView.class);
		proportion1016View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.st_proportion11, "field 'stProportion11' and method 'onViewClicked'");
		target.stProportion11 = Utils.castView(view, R.id.st_proportion11, "field 'stProportion11'", SuperTextView.class);
		proportion11View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The remaining views are plain lookups with no listeners, so unbind only nulls their
		// activity fields.
		target.llPictureSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_pictureSizeLayout, "field 'llPictureSizeLayout'", LinearLayout.class);
		target.bottomProgressbar = Utils.findRequiredViewAsType(source, R.id.bottom_progressbar, "field 'bottomProgressbar'", ProgressBar.class);
		target.stFilterTitle = Utils.findRequiredViewAsType(source, R.id.st_filterTitle, "field 'stFilterTitle'", SuperTextView.class);
		target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filterLayout, "field 'llFilterLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copied to a local before this.target is cleared, so the rest of the method can still
		// reach the activity.
		VlogShootFilterVideoActivity target = this.target;
		// A second unbind call throws instead of silently doing nothing, so the owner must call it
		// exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every activity field set by the constructor stops the activity from holding the
		// view tree after unbinding, so a stale reference now reads as null.
		target.mCameraView = null;
		target.ivOuterRing = null;
		target.ivFlashLamp = null;
		target.ivFilter = null;
		target.clFilter = null;
		target.clRecordPrepareLayout = null;
		target.ivBack = null;
		target.ivCutShot = null;
		target.ivAlbum = null;
		target.clAlbum = null;
		target.ivInnerRecordingRing = null;
		target.ivRecordingFilter = null;
		target.clRecordingFilter = null;
		target.clRecordingrLayout = null;
		target.chronometer = null;
		target.rvFilter = null;
		target.ivOuterRingFilterPrepare = null;
		target.ivCloseFilter = null;
		target.clFilterLayout = null;
		target.ivSize = null;
		target.clSize = null;
		target.clTitleLayout = null;
		target.stProportion169 = null;
		target.stProportion34 = null;
		target.stProportion1016 = null;
		target.stProportion11 = null;
		target.llPictureSizeLayout = null;
		target.bottomProgressbar = null;
		target.stFilterTitle = null;
		target.llFilterLayout = null;

		// Each anonymous listener captures the constructor's target parameter, so a view that kept
		// its listener would still reach the activity. Removing the listener and then dropping the
		// view reference breaks that chain in both directions.
		outerRingView.setOnClickListener(null);
		outerRingView = null;
		flashLampView.setOnClickListener(null);
		flashLampView = null;
		filterView.setOnClickListener(null);
		filterView = null;
		backView.setOnClickListener(null);
		backView = null;
		cutShotView.setOnClickListener(null);
		cutShotView = null;
		albumView.setOnClickListener(null);
		albumView = null;
		innerRecordingRingView.setOnClickListener(null);
		innerRecordingRingView = null;
		recordingFilterView.setOnClickListener(null);
		recordingFilterView = null;
		outerRingFilterPrepareView.setOnClickListener(null);
		outerRingFilterPrepareView = null;
		closeFilterView.setOnClickListener(null);
		closeFilterView = null;
		sizeView.setOnClickListener(null);
		sizeView = null;
		proportion169View.setOnClickListener(null);
		proportion169View = null;
		proportion34View.setOnClickListener(null);
		proportion34View = null;
		proportion1016View.setOnClickListener(null);
		proportion1016View = null;
		// The listener is removed before the field is cleared; reversing these two steps would
		// throw a NullPointerException on the now-null field.
		proportion11View.setOnClickListener(null);
		proportion11View = null;
	}
}
