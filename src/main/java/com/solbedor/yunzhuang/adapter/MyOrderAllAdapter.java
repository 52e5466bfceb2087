/*
 * Renders a mixed order list where each record's status string picks a view type, from 100 to 400.
 * Each row is then drawn by one of the four item providers that registerItemProvider adds to the
 * delegate. The provider set must be in place before any row is bound, which is why the
 * constructor finishes initialization.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.adapter.provider.MyOrderPendingEvaluateItemProvider;
import com.solbedor.yunzhuang.adapter.provider.MyOrderPendingPayItemProvider;
import com.solbedor.yunzhuang.adapter.provider.MyOrderPendingReceiveItemProvider;
import com.solbedor.yunzhuang.adapter.provider.MyOrderPendingShippingItemProvider;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;

import java.util.List;

public class MyOrderAllAdapter extends MultipleItemRvAdapter<MyOrderInfoBody.RecordsBean, BaseViewHolder> {


    public MyOrderAllAdapter(@Nullable List<MyOrderInfoBody.RecordsBean> data) {
        super(data);
        // In this library, finishInitialize builds the provider delegate and calls
        // registerItemProvider. It has to run right after super, before any row binds.
        finishInitialize();
    }

    @Override
    protected int getViewType(MyOrderInfoBody.RecordsBean recordsBean) {
        if (recordsBean.getOrderStatus().equals("0")) {
            //待付款
            return 100;
        } else if (recordsBean.getOrderStatus().equals("1")) {
            //待发货
            return 200;
        } else if (recordsBean.getOrderStatus().equals("2")) {
            //待收货
            return 300;
        } else if (recordsBean.getOrderStatus().equals("5")) {
            //待评价
            return 400;
        }

        // Any status outside "0", "1", "2" and "5", for example "3", gets the same view type 100
        // as pending payment.
        return 100;

    }

    @Override
    public void registerItemProvider() {
        // Two providers are given this adapter and the other two are built without it.
        mProviderDelegate.registerProvider(new MyOrderPendingPayItemProvider(this));
        mProviderDelegate.registerProvider(new MyOrderPendingShippingItemProvider());
        mProviderDelegate.registerProvider(new MyOrderPendingReceiveItemProvider(this));
        mProviderDelegate.registerProvider(new MyOrderPendingEvaluateItemProvider());
    }
}
