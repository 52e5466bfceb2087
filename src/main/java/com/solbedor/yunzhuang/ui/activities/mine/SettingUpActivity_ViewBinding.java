/*
 * Links SettingUpActivity's layout to its fields and its single click handler. The constructor
 * finds each required view by id in source and casts it into the matching activity field. For the
 * eight clickable rows it also attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. Those eight views are kept in this object's own fields so that unbind can detach
 * their listeners after nulling every activity field. The target reference marks the bound state,
 * so unbind can succeed only once.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

public class SettingUpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private SettingUpActivity target;

  /**
   * Each view field below keeps a clickable view so unbind can remove its listener, even after the
   * activity's own field has been nulled.
   */
  private View viewBaseData;

  private View viewAmendCode;

  private View viewAboutUs;

  private View viewClearCache;

  private View viewLogout;

  private View viewShopinfo;

  /**
   * cl_feedback and cl_privacy have no activity fields, so these two references are the only
   * handles to their listeners.
   */
  private View viewFeedback;

  private View viewPrivacy;

  @UiThread
  public SettingUpActivity_ViewBinding(final SettingUpActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, because each one needs a find, a cast and
    // a listener.
    View view;
    // findRequiredView throws if the id is missing from the layout. The text names both the field
    // and the method that depend on this view, and it appears in that error.
    view = Utils.findRequiredView(source, R.id.cl_baseData, "field 'clBaseData' and method 'onViewClicked'");
    // castView checks that the view found is a ConstraintLayout before it is stored in the
    // activity field.
    target.clBaseData = Utils.castView(view, R.id.cl_baseData, "field 'clBaseData'", ConstraintLayout.class);
    viewBaseData = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot open a screen or start
    // logout twice. The anonymous class captures target, which is why unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_amendCode, "field 'clAmendCode' and method 'onViewClicked'");
    target.clAmendCode = Utils.castView(view, R.id.cl_amendCode, "field 'clAmendCode'", ConstraintLayout.class);
    viewAmendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in a single call, and no extra
    // reference is kept for them.
    target.clBeforeLayerCharging = Utils.findRequiredViewAsType(source, R.id.cl_beforeLayerCharging, "field 'clBeforeLayerCharging'", ConstraintLayout.class);
    target.clChargeReminder = Utils.findRequiredViewAsType(source, R.id.cl_chargeReminder, "field 'clChargeReminder'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_aboutUs, "field 'clAboutUs' and method 'onViewClicked'");
    target.clAboutUs = Utils.castView(view, R.id.cl_aboutUs, "field 'clAboutUs'", ConstraintLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCache is the label that initViews and the clear-cache branch write the size text into.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_clearCache, "field 'clClearCache' and method 'onViewClicked'");
    target.clClearCache = Utils.castView(view, R.id.cl_clearCache, "field 'clClearCache'", ConstraintLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_logout, "field 'cl_logout' and method 'onViewClicked'");
    target.cl_logout = Utils.castView(view, R.id.cl_logout, "field 'cl_logout'", ConstraintLayout.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseData = Utils.findRequiredViewAsType(source, R.id.tv_baseData, "field 'tvBaseData'", AutofitTextView.class);
    target.tvAmendCodeKey = Utils.findRequiredViewAsType(source, R.id.tv_amendCodeKey, "field 'tvAmendCodeKey'", AutofitTextView.class);
    target.tvBeforeLayerChargingKey = Utils.findRequiredViewAsType(source, R.id.tv_beforeLayerChargingKey, "field 'tvBeforeLayerChargingKey'", AutofitTextView.class);
    target.tvChargeReminderKey = Utils.findRequiredViewAsType(source, R.id.tv_chargeReminderKey, "field 'tvChargeReminderKey'", AutofitTextView.class);
    target.tvAboutUsKey = Utils.findRequiredViewAsType(source, R.id.tv_aboutUsKey, "field 'tvAboutUsKey'", AutofitTextView.class);
    target.tvClearCacheKey = Utils.findRequiredViewAsType(source, R.id.tv_clearCacheKey, "field 'tvClearCacheKey'", AutofitTextView.class);
    target.tvLogoutKey = Utils.findRequiredViewAsType(source, R.id.tv_logoutKey, "field 'tvLogoutKey'", AutofitTextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", AutofitTextView.class);
    // The switch gets no listener here; initViews attaches its change listener in code.
    target.swService = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'swService'", Switch.class);
    target.clService = Utils.findRequiredViewAsType(source, R.id.cl_service, "field 'clService'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_shopinfo, "field 'clShopinfo' and method 'onViewClicked'");
    target.clShopinfo = Utils.castView(view, R.id.cl_shopinfo, "field 'clShopinfo'", ConstraintLayout.class);
    viewShopinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShopinfo = Utils.findRequiredViewAsType(source, R.id.ll_shopinfo, "field 'llShopinfo'", LinearLayout.class);
    // Only the listener is attached for cl_feedback, since the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cl_privacy works the same way as cl_feedback: it has a click route but no field.
    view = Utils.findRequiredView(source, R.id.cl_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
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
    SettingUpActivity target = this.target;
    // Fails fast if the bindings were already cleared, so a double unbind shows up as an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so any later use of
    // them in the activity fails as a null access.
    target.clBaseData = null;
    target.clAmendCode = null;
    target.clBeforeLayerCharging = null;
    target.clChargeReminder = null;
    target.clAboutUs = null;
    target.tvCache = null;
    target.clClearCache = null;
    target.cl_logout = null;
    target.tvBaseData = null;
    target.tvAmendCodeKey = null;
    target.tvBeforeLayerChargingKey = null;
    target.tvChargeReminderKey = null;
    target.tvAboutUsKey = null;
    target.tvClearCacheKey = null;
    target.tvLogoutKey = null;
    target.tvService = null;
    target.swService = null;
    target.clService = null;
    target.clShopinfo = null;
    target.llShopinfo = null;

    // Each listener is removed before its reference is dropped, which cuts the link from the view
    // back to target through the captured listener.
    viewBaseData.setOnClickListener(null);
    viewBaseData = null;
    viewAmendCode.setOnClickListener(null);
    viewAmendCode = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewShopinfo.setOnClickListener(null);
    viewShopinfo = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
