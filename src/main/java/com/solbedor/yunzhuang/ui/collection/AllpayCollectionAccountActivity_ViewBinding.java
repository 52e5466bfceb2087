/*
 * Connects each annotated view field of AllpayCollectionAccountActivity to its view by id, and
 * routes clicks on the four clickable views to onViewClicked. The constructor fills the fields,
 * and unbind later clears them and detaches the listeners. The four view references are kept only
 * so that unbind can remove their listeners.
 */
package com.solbedor.yunzhuang.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class AllpayCollectionAccountActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls target, which marks this binding as cleared.
   */
  private AllpayCollectionAccountActivity target;

  /**
   * Each clickable view is kept here so unbind can still reach it after the target's fields have
   * been nulled.
   */
  private View mStvStartView;

  private View ctvAliView;

  private View stNextView;

  private View mStvPaymentView;

  /**
   * Each lookup throws if the id is missing under source or the view has the wrong type; the
   * quoted field text names what failed in that error message.
   */
  @UiThread
  public AllpayCollectionAccountActivity_ViewBinding(final AllpayCollectionAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.etAlipayNo = Utils.findRequiredViewAsType(source, R.id.et_alipay_no, "field 'etAlipayNo'", EditText.class);
    target.etPrivatekey = Utils.findRequiredViewAsType(source, R.id.et_privatekey, "field 'etPrivatekey'", EditText.class);
    target.etPublickey = Utils.findRequiredViewAsType(source, R.id.et_publickey, "field 'etPublickey'", EditText.class);
    // Clickable views are fetched untyped first, so the same view can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.mStvStart, "field 'mStvStart' and method 'onViewClicked'");
    target.mStvStart = Utils.castView(view, R.id.mStvStart, "field 'mStvStart'", SuperTextView.class);
    mStvStartView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice, for example sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stZfb = Utils.findRequiredViewAsType(source, R.id.st_zfb, "field 'stZfb'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_ali, "field 'ctvAli' and method 'onViewClicked'");
    target.ctvAli = Utils.castView(view, R.id.ctv_ali, "field 'ctvAli'", CheckedTextView.class);
    ctvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLinMore = Utils.findRequiredViewAsType(source, R.id.mLinMore, "field 'mLinMore'", LinearLayout.class);
    target.mLinHeadEdt = Utils.findRequiredViewAsType(source, R.id.mLinHeadEdt, "field 'mLinHeadEdt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_next, "field 'stNext' and method 'onViewClicked'");
    target.stNext = Utils.castView(view, R.id.st_next, "field 'stNext'", SuperTextView.class);
    stNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvPayment, "field 'mStvPayment' and method 'onViewClicked'");
    target.mStvPayment = Utils.castView(view, R.id.mStvPayment, "field 'mStvPayment'", SuperTextView.class);
    mStvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLinHeadSuccessful = Utils.findRequiredViewAsType(source, R.id.mLinHeadSuccessful, "field 'mLinHeadSuccessful'", LinearLayout.class);
    target.mLinHeadSucce = Utils.findRequiredViewAsType(source, R.id.mLinHeadSucce, "field 'mLinHeadSucce'", LinearLayout.class);
  }

  /**
   * A second call throws, because the first one nulls target before it clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllpayCollectionAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAlipayNo = null;
    target.etPrivatekey = null;
    target.etPublickey = null;
    target.mStvStart = null;
    target.stZfb = null;
    target.ctvAli = null;
    target.mLinMore = null;
    target.mLinHeadEdt = null;
    target.stNext = null;
    target.mStvPayment = null;
    target.mLinHeadSuccessful = null;
    target.mLinHeadSucce = null;

    // Removing the listeners means the views no longer reach the target through these anonymous
    // listeners after unbinding.
    mStvStartView.setOnClickListener(null);
    mStvStartView = null;
    ctvAliView.setOnClickListener(null);
    ctvAliView = null;
    stNextView.setOnClickListener(null);
    stNextView = null;
    mStvPaymentView.setOnClickListener(null);
    mStvPaymentView = null;
  }
}
