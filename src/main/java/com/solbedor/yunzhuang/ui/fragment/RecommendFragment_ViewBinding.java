/*
 * Links RecommendFragment's bound fields and its search click to views found in source, and undoes
 * both in unbind. Each lookup throws if the id is missing or its view has the wrong type, naming
 * the field in the message. Clicks on the search icon pass through a debouncing listener to
 * onViewClicked.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    /**
     * Held so unbind can still detach the listener after target.ivSearch is nulled.
     */
    private View ivSearchView;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any second unbind throw at the check above.
        this.target = null;

        target.magicIndicator = null;
        target.fragmentContainer = null;
        target.ivSearch = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
