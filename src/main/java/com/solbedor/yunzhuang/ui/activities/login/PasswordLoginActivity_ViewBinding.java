/*
 * Connects the activity's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up each id in source, casts it to the field's type and, for ten
 * clickable ids, installs a DebouncingOnClickListener that forwards to target.onViewClicked. Those
 * clickable views are also kept in their own fields so unbind() can detach the listeners later.
 * unbind() works once: it nulls the activity's view fields, clears the listeners and drops the
 * stored views, and a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

/**
 * target holds the bound activity and doubles as the bound/unbound flag checked in unbind().
 */
public class PasswordLoginActivity_ViewBinding implements Unbinder {
    private PasswordLoginActivity target;

    /**
     * The clickable views are kept here because unbind() must reach each one to clear its
     * listener, and ll_xy has no field on the activity.
     */
    private View ivBackView;
    private View ivClosePhoneView;
    private View ivCloseCodeView;
    private View stFindPasswordView;
    private View stLoginView;
    private View cbTextView;
    private View stUseragreementView;
    private View tvCodeloginView;
    private View stPrivacyPolicyView;
    private View llXyView;

    /**
     * findRequiredView throws when an id is missing from source, with the quoted description in
     * its message, so a layout lacking any of these ids cannot be bound.
     */
    @UiThread
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target, View source) {
        this.target = target;

        View view;
        // For a view that is both a field and a click target, it is found once, cast for the
        // field, then stored and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, which limits duplicate login requests from quick repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only fields combine lookup and cast in one call and keep no separate reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputPhone, "field 'etInputPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_closePhone, "field 'ivClosePhone' and method 'onViewClicked'");
        target.ivClosePhone = Utils.castView(view, R.id.iv_closePhone, "field 'ivClosePhone'", ImageView.class);
        ivClosePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cutline is typed as a plain View, so no cast is needed.
        target.cutline = Utils.findRequiredView(source, R.id.cutline, "field 'cutline'");
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_closeCode, "field 'ivCloseCode' and method 'onViewClicked'");
        target.ivCloseCode = Utils.castView(view, R.id.iv_closeCode, "field 'ivCloseCode'", ImageView.class);
        ivCloseCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cutline2 = Utils.findRequiredView(source, R.id.cutline2, "field 'cutline2'");
        view = Utils.findRequiredView(source, R.id.st_findPassword, "field 'stFindPassword' and method 'onViewClicked'");
        target.stFindPassword = Utils.castView(view, R.id.st_findPassword, "field 'stFindPassword'", SuperTextView.class);
        stFindPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_login, "field 'stLogin' and method 'onViewClicked'");
        target.stLogin = Utils.castView(view, R.id.st_login, "field 'stLogin'", SuperTextView.class);
        stLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cb_text gets a listener too, but onViewClicked has no case for its id, so the click
        // changes nothing beyond the checkbox's own toggle.
        view = Utils.findRequiredView(source, R.id.cb_text, "field 'cbText' and method 'onViewClicked'");
        target.cbText = Utils.castView(view, R.id.cb_text, "field 'cbText'", AppCompatCheckBox.class);
        cbTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.st1 = Utils.findRequiredViewAsType(source, R.id.st1, "field 'st1'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.st_useragreement, "field 'stUseragreement' and method 'onViewClicked'");
        target.stUseragreement = Utils.castView(view, R.id.st_useragreement, "field 'stUseragreement'", SuperTextView.class);
        stUseragreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.st2 = Utils.findRequiredViewAsType(source, R.id.st2, "field 'st2'", SuperTextView.class);
        target.st_pwd_err = Utils.findRequiredViewAsType(source, R.id.st_pwd_err, "field 'st_pwd_err'", SuperTextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_codelogin, "field 'tv_codelogin' and method 'onViewClicked'");
        target.tv_codelogin = Utils.castView(view, R.id.tv_codelogin, "field 'tv_codelogin'", TextView.class);
        tvCodeloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_privacyPolicy, "field 'stPrivacyPolicy' and method 'onViewClicked'");
        target.stPrivacyPolicy = Utils.castView(view, R.id.st_privacyPolicy, "field 'stPrivacyPolicy'", SuperTextView.class);
        stPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_xy is bound only for clicks, hence the method-only description and no cast or field
        // assignment.
        view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
        llXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call finds target null and throws, so callers must unbind exactly once.
     */
    @Override
    @CallSuper
    public void unbind() {
        PasswordLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that the guard above trips on any repeat call.
        this.target = null;

        // After this the activity holds no references into the view hierarchy, and any later code
        // touching these fields would get a NullPointerException.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivPhone = null;
        target.etInputPhone = null;
        target.ivClosePhone = null;
        target.cutline = null;
        target.ivCode = null;
        target.etInputCode = null;
        target.ivCloseCode = null;
        target.cutline2 = null;
        target.stFindPassword = null;
        target.stLogin = null;
        target.cbText = null;
        target.st1 = null;
        target.stUseragreement = null;
        target.st2 = null;
        target.st_pwd_err = null;
        target.tv_mobile = null;
        target.tv_codelogin = null;
        target.stPrivacyPolicy = null;

        // Removing each listener drops its path back to the activity through target; the stored
        // view is nulled right after.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivClosePhoneView.setOnClickListener(null);
        ivClosePhoneView = null;
        ivCloseCodeView.setOnClickListener(null);
        ivCloseCodeView = null;
        stFindPasswordView.setOnClickListener(null);
        stFindPasswordView = null;
        stLoginView.setOnClickListener(null);
        stLoginView = null;
        cbTextView.setOnClickListener(null);
        cbTextView = null;
        stUseragreementView.setOnClickListener(null);
        stUseragreementView = null;
        tvCodeloginView.setOnClickListener(null);
        tvCodeloginView = null;
        stPrivacyPolicyView.setOnClickListener(null);
        stPrivacyPolicyView = null;
        llXyView.setOnClickListener(null);
        llXyView = null;
    }
}
