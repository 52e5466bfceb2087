/*
 * Lists circle topics as tag rows. Tapping one posts a DySelectTagName with the topic name and id
 * on the default EventBus, then finishes the host activity.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.DySelectTagName;
import com.solbedor.yunzhuang.model.response.CircleTopicListInfoBody;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DySelectTagAdapter extends BaseQuickAdapter<CircleTopicListInfoBody, BaseViewHolder> {
    private final Activity activity;

    public DySelectTagAdapter(int layoutResId, List<CircleTopicListInfoBody> data, Activity a) {
        super(layoutResId, data);
        activity = a;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTopicListInfoBody item) {
        ConstraintLayout cl_main = helper.getView(R.id.cl_main);
        // The "  #  " prefix is only for display; the event carries the bare name.
        helper.setText(R.id.st_content, "  #  " + item.getName());
        cl_main.setOnClickListener(v -> {
            DySelectTagName dst = new DySelectTagName();
            dst.setTag(item.getName());
            // The id goes into the event as a string, so 7 becomes "7".
            dst.setTagId(item.getId() + "");
            EventBus.getDefault().post(dst);
            activity.finish();
        });
    }
}
