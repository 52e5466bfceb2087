/*
 * Connects IDCardAuthenticationActivity to its layout. The constructor finds seven views by ID and
 * assigns them to the activity's fields. It gives six of them a click listener that calls the
 * shared onViewClicked(View) with the clicked view, which then switches on its ID. Each clickable
 * view is also kept here, so unbind can detach its listener after clearing the activity's fields;
 * unbind may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class IDCardAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what makes a second unbind throw.
   */
  private IDCardAuthenticationActivity target;

  /**
   * The six clickable views are held here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewLayoutDelete1;

  private View viewLayoutDelete2;

  private View viewIdCardFront;

  private View viewIdCardSide;

  private View viewContactInformation;

  private View viewCertification;

  @UiThread
  public IDCardAuthenticationActivity_ViewBinding(final IDCardAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is missing from source, and castView
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layoutDelete1, "field 'layoutDelete1' and method 'onViewClicked'");
    target.layoutDelete1 = Utils.castView(view, R.id.layoutDelete1, "field 'layoutDelete1'", LinearLayout.class);
    viewLayoutDelete1 = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a double tap
    // cannot open two dialogs or start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete2, "field 'layoutDelete2' and method 'onViewClicked'");
    target.layoutDelete2 = Utils.castView(view, R.id.layoutDelete2, "field 'layoutDelete2'", LinearLayout.class);
    viewLayoutDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_idCardFront, "field 'rivIdCardFront' and method 'onViewClicked'");
    target.rivIdCardFront = Utils.castView(view, R.id.riv_idCardFront, "field 'rivIdCardFront'", RoundedImageView.class);
    viewIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_idCardSide, "field 'riv_idCardSide' and method 'onViewClicked'");
    target.riv_idCardSide = Utils.castView(view, R.id.riv_idCardSide, "field 'riv_idCardSide'", RoundedImageView.class);
    viewIdCardSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The contact summary is only written to, never clicked, so it gets no listener and no stored
    // reference.
    target.mSTvContent = Utils.findRequiredViewAsType(source, R.id.mSTvContent, "field 'mSTvContent'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.mLinContactInformation, "field 'mLinContactInformation' and method 'onViewClicked'");
    target.mLinContactInformation = Utils.castView(view, R.id.mLinContactInformation, "field 'mLinContactInformation'", LinearLayout.class);
    viewContactInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_certification, "field 'stCertification' and method 'onViewClicked'");
    target.stCertification = Utils.castView(view, R.id.st_certification, "field 'stCertification'", SuperTextView.class);
    viewCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDelete1 = null;
    target.layoutDelete2 = null;
    target.rivIdCardFront = null;
    target.riv_idCardSide = null;
    target.mSTvContent = null;
    target.mLinContactInformation = null;
    target.stCertification = null;

    // Listeners are removed from the views themselves, so a view still referenced elsewhere can no
    // longer call into the released activity.
    viewLayoutDelete1.setOnClickListener(null);
    viewLayoutDelete1 = null;
    viewLayoutDelete2.setOnClickListener(null);
    viewLayoutDelete2 = null;
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardSide.setOnClickListener(null);
    viewIdCardSide = null;
    viewContactInformation.setOnClickListener(null);
    viewContactInformation = null;
    viewCertification.setOnClickListener(null);
    viewCertification = null;
  }
}
