/*
 * Routes message records to one of two registered item providers by view type, keyed on the
 * record's type field.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.adapter.provider.NcCircleProvider;
import com.solbedor.yunzhuang.adapter.provider.NcNewsProvider;
import com.solbedor.yunzhuang.model.response.MessageListBody;

import java.util.List;

public class HomeNCAdapter extends MultipleItemRvAdapter<MessageListBody.RecordsBean,BaseViewHolder> {

    public HomeNCAdapter(@Nullable List<MessageListBody.RecordsBean> data) {
        super(data);
        // Must run after super(data) so the provider delegate is prepared and registerItemProvider
        // is invoked before any row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(MessageListBody.RecordsBean bean) {
        // Type 0 maps to 100 and type 5 maps to 200. Every other type falls back to 100, so an
        // unknown type still renders.
        if(bean.getType() == 0){
            return 100;
        }else if(5 == bean.getType() ) {
            return 200;
        }
        return 100;
    }

    @Override
    public void registerItemProvider() {
        // Each provider has its own view type, which must match the values returned by
        // getViewType.
        mProviderDelegate.registerProvider(new NcNewsProvider());
        mProviderDelegate.registerProvider(new NcCircleProvider());
    }
}
