/*
 * Connects a CreateTopicsActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's fields, and routes clicks on four views to the activity's onViewClicked
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can run only once per binding.
 */
package com.solbedor.yunzhuang.ui.activities.community.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class CreateTopicsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks the binding as released.
     */
    private CreateTopicsActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * own fields are cleared.
     */
    private View viewIvTopic;
    private View viewIvClose;
    private View viewStCreate;
    private View viewRlSelect;

    @UiThread
    public CreateTopicsActivity_ViewBinding(final CreateTopicsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description if the id is absent or the
        // view has the wrong type.
        target.stSelectTopic = Utils.findRequiredViewAsType(source, R.id.st_selectTopic, "field 'stSelectTopic'", SuperTextView.class);
        target.etTopicName = Utils.findRequiredViewAsType(source, R.id.et_topicName, "field 'etTopicName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'onViewClicked'");
        target.ivTopic = Utils.castView(view, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
        viewIvTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_create, "field 'stCreate' and method 'onViewClicked'");
        target.stCreate = Utils.castView(view, R.id.st_create, "field 'stCreate'", SuperTextView.class);
        viewStCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTopicContent = Utils.findRequiredViewAsType(source, R.id.et_topicContent, "field 'etTopicContent'", EditText.class);
        // rl_select has only a click handler and no activity field, so its view is held solely
        // here.
        view = Utils.findRequiredView(source, R.id.rl_select, "method 'onViewClicked'");
        viewRlSelect = view;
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
        CreateTopicsActivity target = this.target;
        // A second call throws instead of repeating the cleanup on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stSelectTopic = null;
        target.etTopicName = null;
        target.ivTopic = null;
        target.ivClose = null;
        target.stCreate = null;
        target.etTopicContent = null;

        viewIvTopic.setOnClickListener(null);
        viewIvTopic = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewStCreate.setOnClickListener(null);
        viewStCreate = null;
        viewRlSelect.setOnClickListener(null);
        viewRlSelect = null;
    }
}
