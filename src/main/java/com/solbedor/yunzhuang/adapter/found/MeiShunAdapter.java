/*
 * Adapts HomeDynamicsInfoBody.RecordsEntityBean records through a single provider,
 * MeiShunFoundtemProvider. getViewType gives every record type 100, so each row is sent to
 * whichever provider is registered for that type.
 */
package com.solbedor.yunzhuang.adapter.found;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;

import java.util.List;

public class MeiShunAdapter extends MultipleItemRvAdapter<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {


    public MeiShunAdapter(@Nullable List<HomeDynamicsInfoBody.RecordsEntityBean> data) {
        super(data);
        // Called after super(data) so that registerItemProvider runs during construction, before
        // rows bind.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new MeiShunFoundtemProvider());
    }

    @Override
    protected int getViewType(HomeDynamicsInfoBody.RecordsEntityBean recordsEntityBean) {
        return 100;
    }


}
