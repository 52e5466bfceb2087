/*
 * Wires StoreBigInformationActivity's view fields to the views found by id in a source view.
 * Clicks on five of those views are routed to the activity's onViewClicked(View) through Butter
 * Knife's debouncing listener. The constructor must run before any bound field is read. unbind
 * reverses it by nulling every field and detaching each listener, and it may run only once. The
 * five clickable views are also kept in this object's own fields, so unbind can still reach them
 * after the target's fields are cleared.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class StoreBigInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings are already
   * released, which unbind uses to reject a second call.
   */
  private StoreBigInformationActivity target;

  /**
   * Held separately from target.ivUploadLogo so unbind can still detach its listener; the other
   * View fields below serve the same purpose for their own views.
   */
  private View viewUploadLogo;

  private View viewUploadBusinessLicense;

  private View viewNext;

  private View viewContactInformation;

  private View viewContactWay;

  /**
   * Each required lookup throws if its id is absent from source, and the quoted text names the
   * field in that error. A layout missing any of these ids therefore fails here instead of leaving
   * a null field to fail later.
   */
  @UiThread
  public StoreBigInformationActivity_ViewBinding(final StoreBigInformationActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once, cast into the
    // activity's field, remembered here, and then given a listener.
    View view;
    target.etMainCategories = Utils.findRequiredViewAsType(source, R.id.et_mainCategories, "field 'etMainCategories'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_uploadLogo, "field 'ivUploadLogo' and method 'onViewClicked'");
    target.ivUploadLogo = Utils.castView(view, R.id.iv_uploadLogo, "field 'ivUploadLogo'", RoundedImageView.class);
    viewUploadLogo = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. Passing v lets the activity tell
    // which of the five views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uploadBusinessLicense, "field 'ivUploadBusinessLicense' and method 'onViewClicked'");
    target.ivUploadBusinessLicense = Utils.castView(view, R.id.iv_uploadBusinessLicense, "field 'ivUploadBusinessLicense'", RoundedImageView.class);
    viewUploadBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType, like this one, get no listener; the activity only
    // reads them.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_contactWay, "field 'clContactWay' and method 'onViewClicked'");
    target.clContactWay = Utils.castView(view, R.id.cl_contactWay, "field 'clContactWay'", ConstraintLayout.class);
    viewContactWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The contact, user and payment fields from here down are bound for reading only, and each is
    // cast to the type shown or the lookup throws.
    target.stContactWayName = Utils.findRequiredViewAsType(source, R.id.st_contactWayName, "field 'stContactWayName'", SuperTextView.class);
    target.stContactWayPhone = Utils.findRequiredViewAsType(source, R.id.st_contactWayPhone, "field 'stContactWayPhone'", SuperTextView.class);
    target.stContactWayAddress = Utils.findRequiredViewAsType(source, R.id.st_contactWayAddress, "field 'stContactWayAddress'", SuperTextView.class);
    target.stContactWayExplain = Utils.findRequiredViewAsType(source, R.id.st_contactWayExplain, "field 'stContactWayExplain'", SuperTextView.class);
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.stUserNumber = Utils.findRequiredViewAsType(source, R.id.st_userNumber, "field 'stUserNumber'", SuperTextView.class);
    target.etAlipayNo = Utils.findRequiredViewAsType(source, R.id.et_alipay_no, "field 'etAlipayNo'", EditText.class);
    target.etPrivatekey = Utils.findRequiredViewAsType(source, R.id.et_privatekey, "field 'etPrivatekey'", EditText.class);
    target.etPublickey = Utils.findRequiredViewAsType(source, R.id.et_publickey, "field 'etPublickey'", EditText.class);
    target.etWhrchat = Utils.findRequiredViewAsType(source, R.id.et_whrchat, "field 'etWhrchat'", EditText.class);
    target.etMchId = Utils.findRequiredViewAsType(source, R.id.et_mchId, "field 'etMchId'", EditText.class);
    target.etMchkey = Utils.findRequiredViewAsType(source, R.id.et_mchkey, "field 'etMchkey'", EditText.class);
    target.mSTvContent = Utils.findRequiredViewAsType(source, R.id.mSTvContent, "field 'mSTvContent'", SuperTextView.class);
    // This is the last clickable view, handled the same way as the upload, next and contact-way
    // views above.
    view = Utils.findRequiredView(source, R.id.mLinContactInformation, "field 'mLinContactInformation' and method 'onViewClicked'");
    target.mLinContactInformation = Utils.castView(view, R.id.mLinContactInformation, "field 'mLinContactInformation'", LinearLayout.class);
    viewContactInformation = view;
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
    // The binding is copied to a local before the field is cleared. A second unbind then finds
    // null and throws instead of nulling an already released activity again.
    StoreBigInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the activity no longer holds the view tree
    // through them.
    target.etMainCategories = null;
    target.etShopName = null;
    target.ivUploadLogo = null;
    target.ivUploadBusinessLicense = null;
    target.nestedScrollView = null;
    target.stNext = null;
    target.clContactWay = null;
    target.stContactWayName = null;
    target.stContactWayPhone = null;
    target.stContactWayAddress = null;
    target.stContactWayExplain = null;
    target.stUserName = null;
    target.stUserNumber = null;
    target.etAlipayNo = null;
    target.etPrivatekey = null;
    target.etPublickey = null;
    target.etWhrchat = null;
    target.etMchId = null;
    target.etMchkey = null;
    target.mSTvContent = null;
    target.mLinContactInformation = null;

    // Each listener is removed as well, because each anonymous listener keeps a reference to the
    // activity as target and would keep it reachable from the views.
    viewUploadLogo.setOnClickListener(null);
    viewUploadLogo = null;
    viewUploadBusinessLicense.setOnClickListener(null);
    viewUploadBusinessLicense = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewContactWay.setOnClickListener(null);
    viewContactWay = null;
    viewContactInformation.setOnClickListener(null);
    viewContactInformation = null;
  }
}
