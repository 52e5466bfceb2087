/*
 * Wires ReleaseFragment's view fields and its five clickable views to the inflated layout, and
 * reverses the wiring in unbind. The constructor fetches each id from source, throwing when a
 * required view is missing or has the wrong type, and gives each clickable view its own debouncing
 * listener that forwards the clicked view to onViewClicked, which branches on its id. unbind works
 * once: it clears target, nulls every bound field and detaches all five listeners.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
    private ReleaseFragment target;

    /**
     * The five clickable views are kept here so unbind can detach their listeners even after
     * target's fields are nulled.
     */
    private View createTopicView;

    private View releaseDynamicView;

    private View shootVideoView;

    private View helpQuestView;

    private View openSelfShopView;

    @UiThread
    public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
        this.target = target;

        View view;
        // The text passed with each lookup names the field, so a missing or mistyped view is
        // reported by name.
        target.stTextI = Utils.findRequiredViewAsType(source, R.id.st_textI, "field 'stTextI'", SuperTextView.class);
        target.tv_openseller = Utils.findRequiredViewAsType(source, R.id.tv_openseller, "field 'tv_openseller'", SuperTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SuperTextView.class);
        // Looked up once and used both as clCreateTopic and as a click source, so the message
        // names the field and the method.
        view = Utils.findRequiredView(source, R.id.cl_createTopic, "field 'clCreateTopic' and method 'onViewClicked'");
        target.clCreateTopic = Utils.castView(view, R.id.cl_createTopic, "field 'clCreateTopic'", ConstraintLayout.class);
        createTopicView = view;
        // Forwarding v lets one onViewClicked branch on the view id for all five views; the
        // debouncing listener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stTextII = Utils.findRequiredViewAsType(source, R.id.st_textII, "field 'stTextII'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.cl_releaseDynamic, "field 'clReleaseDynamic' and method 'onViewClicked'");
        target.clReleaseDynamic = Utils.castView(view, R.id.cl_releaseDynamic, "field 'clReleaseDynamic'", ConstraintLayout.class);
        releaseDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stTextIII = Utils.findRequiredViewAsType(source, R.id.st_textIII, "field 'stTextIII'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.cl_shootVideo, "field 'clShootVideo' and method 'onViewClicked'");
        target.clShootVideo = Utils.castView(view, R.id.cl_shootVideo, "field 'clShootVideo'", ConstraintLayout.class);
        shootVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stTextIV = Utils.findRequiredViewAsType(source, R.id.st_textIV, "field 'stTextIV'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.cl_helpQuest, "field 'clHelpQuest' and method 'onViewClicked'");
        target.clHelpQuest = Utils.castView(view, R.id.cl_helpQuest, "field 'clHelpQuest'", ConstraintLayout.class);
        helpQuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        target.llColumnLayout = Utils.findRequiredViewAsType(source, R.id.ll_columnLayout, "field 'llColumnLayout'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // Bound for its click only; ReleaseFragment has no field for cv_openSelfShop, so nothing
        // is cast.
        view = Utils.findRequiredView(source, R.id.cv_openSelfShop, "method 'onViewClicked'");
        openSelfShopView = view;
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
        ReleaseFragment target = this.target;
        // A second unbind throws here, because the first one nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the fragment no longer holds the old view
        // tree.
        target.stTextI = null;
        target.tv_openseller = null;
        target.tv_title = null;
        target.clCreateTopic = null;
        target.stTextII = null;
        target.clReleaseDynamic = null;
        target.stTextIII = null;
        target.clShootVideo = null;
        target.stTextIV = null;
        target.clHelpQuest = null;
        target.rvTopic = null;
        target.llColumnLayout = null;
        target.ivImg = null;

        // Removing the listeners drops their captured reference to target, so clicks on these
        // views stop reaching the fragment.
        createTopicView.setOnClickListener(null);
        createTopicView = null;
        releaseDynamicView.setOnClickListener(null);
        releaseDynamicView = null;
        shootVideoView.setOnClickListener(null);
        shootVideoView = null;
        helpQuestView.setOnClickListener(null);
        helpQuestView = null;
        openSelfShopView.setOnClickListener(null);
        openSelfShopView = null;
    }
}
