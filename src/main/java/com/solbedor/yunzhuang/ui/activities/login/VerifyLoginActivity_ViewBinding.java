/*
 * Connects VerifyLoginActivity's annotated fields to the views under a given root and sends clicks
 * on seven of them to onViewClicked. The constructor looks up each id, casts the view to the
 * field's type and keeps the seven clickable views, so that unbind can later detach their
 * listeners. unbind nulls every field and listener and may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.PhoneCode;

/**
 * The target is held only between construction and unbind; unbind uses a null target to detect a
 * second call.
 */
public class VerifyLoginActivity_ViewBinding implements Unbinder {
    private VerifyLoginActivity target;

    /**
     * The clickable views are kept apart from the target's fields because unbind nulls those
     * fields first and still needs these views to remove the listeners.
     */
    private View viewIvBack;
    private View viewStVerification;
    private View viewStPrivacyPolicy;
    private View viewTvHint;
    private View viewStUseragreement;
    private View viewVShadow;
    private View viewLlXy;

    @UiThread
    public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one.
        // For example, double-tapping tv_hint cannot call onViewClicked twice and send two code
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvContentPhone = Utils.findRequiredViewAsType(source, R.id.tv_contentPhone, "field 'tvContentPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
        target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", SuperTextView.class);
        viewTvHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_verification, "field 'stVerification' and method 'onViewClicked'");
        target.stVerification = Utils.castView(view, R.id.st_verification, "field 'stVerification'", SuperTextView.class);
        viewStVerification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbText = Utils.findRequiredViewAsType(source, R.id.cb_text, "field 'cbText'", AppCompatCheckBox.class);
        target.st1 = Utils.findRequiredViewAsType(source, R.id.st1, "field 'st1'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.st_useragreement, "field 'stUseragreement' and method 'onViewClicked'");
        target.stUseragreement = Utils.castView(view, R.id.st_useragreement, "field 'stUseragreement'", SuperTextView.class);
        viewStUseragreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.st2 = Utils.findRequiredViewAsType(source, R.id.st2, "field 'st2'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.st_privacyPolicy, "field 'stPrivacyPolicy' and method 'onViewClicked'");
        target.stPrivacyPolicy = Utils.castView(view, R.id.st_privacyPolicy, "field 'stPrivacyPolicy'", SuperTextView.class);
        viewStPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow' and method 'onViewClicked'");
        // vShadow is declared as a plain View, so no cast is needed and the found view is assigned
        // directly.
        target.vShadow = view;
        viewVShadow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivArrows = Utils.findRequiredViewAsType(source, R.id.iv_arrows, "field 'ivArrows'", ImageView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", SuperTextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_code_err = Utils.findRequiredViewAsType(source, R.id.tv_code_err, "field 'tv_code_err'", TextView.class);
        // The field et_code is bound to the id et_codes; the error description uses the field
        // name, not the id.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_codes, "field 'et_code'", PhoneCode.class);
        view = Utils.findRequiredView(source, R.id.ll_xy, "field 'llXy' and method 'onViewClicked'");
        target.llXy = Utils.castView(view, R.id.ll_xy, "field 'llXy'", LinearLayout.class);
        viewLlXy = view;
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
        VerifyLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so this binding no longer holds the activity even though
        // the fields are reset below through the local copy.
        this.target = null;

        // After these fields are nulled, any later view access from the activity fails with
        // NullPointerException instead of reaching a detached layout.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvContentPhone = null;
        target.tvHint = null;
        target.stVerification = null;
        target.cbText = null;
        target.st1 = null;
        target.stUseragreement = null;
        target.st2 = null;
        target.stPrivacyPolicy = null;
        target.ivCode = null;
        target.etInputCode = null;
        target.vShadow = null;
        target.ivArrows = null;
        target.tvAgree = null;
        target.tv_mobile = null;
        target.tv_code_err = null;
        target.et_code = null;
        target.llXy = null;

        // Listeners are removed through the saved views because the target's fields were nulled
        // above; each saved view is then dropped as well.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvHint.setOnClickListener(null);
        viewTvHint = null;
        viewStVerification.setOnClickListener(null);
        viewStVerification = null;
        viewStUseragreement.setOnClickListener(null);
        viewStUseragreement = null;
        viewStPrivacyPolicy.setOnClickListener(null);
        viewStPrivacyPolicy = null;
        viewVShadow.setOnClickListener(null);
        viewVShadow = null;
        viewLlXy.setOnClickListener(null);
        viewLlXy = null;
    }
}
