/*
 * Lists commission ratio choices in a popup, with each row showing the ratio text. A tap posts an
 * event on the default EventBus: a fixed String for the custom entry and the model itself for
 * every other entry. Subscribers tell the two apart by event type.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.SpProportionEntityModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProportionPopAdapter extends BaseQuickAdapter<SpProportionEntityModel, BaseViewHolder> {
    public ProportionPopAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpProportionEntityModel model) {
        // The try block covers only the binding; the click handler runs later, outside it.
        try {
            SuperTextView mStvTitle = helper.getView(R.id.mStvTitle);

            mStvTitle.setText(model.commissionRatio);

            helper.getView(R.id.layoutStvTitle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The custom entry is recognised by its display text "自定义" rather than by a
                    // separate flag.
                    if (model.commissionRatio.equals("自定义")) {
                        EventBus.getDefault().post("自定义比例成功");
                    } else {
                        EventBus.getDefault().post(model);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
