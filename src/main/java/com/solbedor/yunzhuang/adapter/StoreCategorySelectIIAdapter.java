/*
 * Binds each second-level goods category to a row showing its name. Tapping a row closes the
 * hosting activity and posts a GoodsCategoryEvent on the default EventBus. The event carries the
 * category id and a combined parent-child name, so the selection reaches any subscriber to that
 * event.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.GoodsCategoryEvent;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreCategorySelectIIAdapter extends BaseQuickAdapter<GoodsCategoryListInfoBody, BaseViewHolder> {

    private final Activity activity;
    /**
     * Prefix joined to each child name in the posted event; for parent "A" and child "B" the event
     * name is "A-B".
     */
    private final String parentCategoryName;

    public StoreCategorySelectIIAdapter(int layoutResId, List<GoodsCategoryListInfoBody> data, Activity activity, String parentCategoryName) {
        super(layoutResId, data);
        this.activity = activity;
        this.parentCategoryName = parentCategoryName;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryListInfoBody item) {
        ConstraintLayout mainLayout = helper.getView(R.id.cl_mainLayout);
        SuperTextView stTitle = helper.getView(R.id.st_title);

        stTitle.setText(item.getCategoryName());

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished before the event is built and posted.
                activity.finish();
                GoodsCategoryEvent goodsCategoryEvent = new GoodsCategoryEvent();
                // The numeric id travels in the event as its string form.
                goodsCategoryEvent.setId(item.getId() + "");
                goodsCategoryEvent.setCategoryName(parentCategoryName + "-" + item.getCategoryName());
                EventBus.getDefault().post(goodsCategoryEvent);
            }
        });

    }
}
