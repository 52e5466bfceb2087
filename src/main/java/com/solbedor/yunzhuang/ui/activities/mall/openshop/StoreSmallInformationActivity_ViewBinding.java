/*
 * Connects the store information activity's fields to views in an inflated layout and wires nine
 * of those views to the activity's single click handler. The constructor looks up every view by id
 * and writes it into the target's fields. For each clickable view it also keeps the raw view in a
 * private field and attaches a debouncing listener that forwards to `onViewClicked`. `unbind` must
 * run after the constructor and only once. It nulls the target fields, then detaches each listener
 * through the saved raw views.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

/**
 * Holds the binding state for one activity instance; the activity is expected to keep the returned
 * object as its `Unbinder` and call `unbind` when its views go away.
 */
public class StoreSmallInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind`; `unbind` reads it to tell whether it has
   * already run.
   */
  private StoreSmallInformationActivity target;
  /**
   * This and the following `view*` fields keep an untyped reference to each view that got a
   * listener, so `unbind` can remove the listener without going through the activity's fields,
   * which it has already nulled by then.
   */
  private View viewIvUploadLogo;
  private View viewClContactWay;
  private View viewRivZfbFront;
  private View viewIvCloseZfb;
  private View viewRivWxFront;
  private View viewIvCloseWx;
  private View viewStBankInformation;
  private View viewStNext;
  private View viewMLinContactInformation;

  /**
   * Must run on the main thread. `source` must contain every id listed below with a matching type;
   * otherwise the `Utils` lookups throw, and the quoted description (for example `field
   * 'etShopName'`) names the binding that failed.
   */
  @UiThread
  public StoreSmallInformationActivity_ViewBinding(StoreSmallInformationActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it receives the untyped lookup result,
    // which is then cast for the field and stored raw for `unbind`.
    View view;
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    // Clickable views use a two-step lookup, `findRequiredView` followed by `castView`, because
    // both the typed field and the plain `View` are needed; plain fields use the one-step
    // `findRequiredViewAsType`.
    view = Utils.findRequiredView(source, R.id.iv_uploadLogo, "field 'ivUploadLogo' and method 'onViewClicked'");
    target.ivUploadLogo = Utils.castView(view, R.id.iv_uploadLogo, "field 'ivUploadLogo'", RoundedImageView.class);
    viewIvUploadLogo = view;
    // The debouncing listener ignores further taps while an earlier one is still pending, so a
    // fast double tap on the logo reaches `onViewClicked` once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same `onViewClicked(v)`, so the activity has to tell the
        // sources apart by the view it receives, typically by its id.
        target.onViewClicked(v);
      }
    });
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.stUserNumber = Utils.findRequiredViewAsType(source, R.id.st_userNumber, "field 'stUserNumber'", SuperTextView.class);
    target.stContactWayName = Utils.findRequiredViewAsType(source, R.id.st_contactWayName, "field 'stContactWayName'", SuperTextView.class);
    target.stContactWayPhone = Utils.findRequiredViewAsType(source, R.id.st_contactWayPhone, "field 'stContactWayPhone'", SuperTextView.class);
    target.stContactWayAddress = Utils.findRequiredViewAsType(source, R.id.st_contactWayAddress, "field 'stContactWayAddress'", SuperTextView.class);
    target.stContactWayExplain = Utils.findRequiredViewAsType(source, R.id.st_contactWayExplain, "field 'stContactWayExplain'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_contactWay, "field 'clContactWay' and method 'onViewClicked'");
    target.clContactWay = Utils.castView(view, R.id.cl_contactWay, "field 'clContactWay'", ConstraintLayout.class);
    viewClContactWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_zfbFront, "field 'rivZfbFront' and method 'onViewClicked'");
    target.rivZfbFront = Utils.castView(view, R.id.riv_zfbFront, "field 'rivZfbFront'", RoundedImageView.class);
    viewRivZfbFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closeZfb, "field 'ivCloseZfb' and method 'onViewClicked'");
    target.ivCloseZfb = Utils.castView(view, R.id.iv_closeZfb, "field 'ivCloseZfb'", ImageView.class);
    viewIvCloseZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_wxFront, "field 'rivWxFront' and method 'onViewClicked'");
    target.rivWxFront = Utils.castView(view, R.id.riv_wxFront, "field 'rivWxFront'", RoundedImageView.class);
    viewRivWxFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closeWx, "field 'ivCloseWx' and method 'onViewClicked'");
    target.ivCloseWx = Utils.castView(view, R.id.iv_closeWx, "field 'ivCloseWx'", ImageView.class);
    viewIvCloseWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_bankInformation, "field 'stBankInformation' and method 'onViewClicked'");
    target.stBankInformation = Utils.castView(view, R.id.st_bankInformation, "field 'stBankInformation'", SuperTextView.class);
    viewStBankInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bank and Alipay input fields are bound without listeners; the activity reads them
    // directly.
    target.etBankAccountName = Utils.findRequiredViewAsType(source, R.id.et_bankAccountName, "field 'etBankAccountName'", EditText.class);
    target.etBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_bankAccountNumber, "field 'etBankAccountNumber'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
    viewStNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAliPayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAliPayName'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.mLinZanWuHead = Utils.findRequiredViewAsType(source, R.id.mLinZanWuHead, "field 'mLinZanWuHead'", LinearLayout.class);
    target.mSTvContent = Utils.findRequiredViewAsType(source, R.id.mSTvContent, "field 'mSTvContent'", SuperTextView.class);
    // This is the last clickable view. With the eight before it, nine listeners are attached, and
    // each is matched by one `setOnClickListener(null)` in `unbind`.
    view = Utils.findRequiredView(source, R.id.mLinContactInformation, "field 'mLinContactInformation' and method 'onViewClicked'");
    target.mLinContactInformation = Utils.castView(view, R.id.mLinContactInformation, "field 'mLinContactInformation'", LinearLayout.class);
    viewMLinContactInformation = view;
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
    // Copies the target into a local and clears the field before doing anything else. A second
    // call therefore finds null and throws `IllegalStateException` instead of clearing things
    // twice.
    StoreSmallInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 view fields set by the constructor so the activity no longer points at the old
    // view tree once it has been torn down.
    target.etShopName = null;
    target.ivUploadLogo = null;
    target.stUserName = null;
    target.stUserNumber = null;
    target.stContactWayName = null;
    target.stContactWayPhone = null;
    target.stContactWayAddress = null;
    target.stContactWayExplain = null;
    target.clContactWay = null;
    target.rivZfbFront = null;
    target.ivCloseZfb = null;
    target.rivWxFront = null;
    target.ivCloseWx = null;
    target.stBankInformation = null;
    target.etBankAccountName = null;
    target.etBankAccountNumber = null;
    target.nestedScrollView = null;
    target.stNext = null;
    target.etAliPayName = null;
    target.etAlipayAccount = null;
    target.mLinZanWuHead = null;
    target.mSTvContent = null;
    target.mLinContactInformation = null;

    // The listeners capture the constructor's `target` parameter, not `this.target`. Until they
    // are removed, each clickable view still reaches the activity, so clearing `this.target` alone
    // would not release it.
    viewIvUploadLogo.setOnClickListener(null);
    viewIvUploadLogo = null;
    viewClContactWay.setOnClickListener(null);
    viewClContactWay = null;
    viewRivZfbFront.setOnClickListener(null);
    viewRivZfbFront = null;
    viewIvCloseZfb.setOnClickListener(null);
    viewIvCloseZfb = null;
    viewRivWxFront.setOnClickListener(null);
    viewRivWxFront = null;
    viewIvCloseWx.setOnClickListener(null);
    viewIvCloseWx = null;
    viewStBankInformation.setOnClickListener(null);
    viewStBankInformation = null;
    viewStNext.setOnClickListener(null);
    viewStNext = null;
    viewMLinContactInformation.setOnClickListener(null);
    viewMLinContactInformation = null;
  }
}
