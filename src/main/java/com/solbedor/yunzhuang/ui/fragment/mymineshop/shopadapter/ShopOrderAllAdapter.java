/*
 * Chooses a row layout for each order record in a mixed list. getViewType turns the record's
 * status string into a view type number. Each provider registered in registerItemProvider claims
 * one number through its viewType and binds the rows of that type. Providers that are handed this
 * adapter can reach its data list, which ShopOrderPendingShippingItemProvider uses to drop rows.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg.ShopOrderPendingCompletedItemProvider;

import java.util.List;

public class ShopOrderAllAdapter  extends MultipleItemRvAdapter<MyOrderInfoBody.RecordsBean,BaseViewHolder>{

    public ShopOrderAllAdapter(@Nullable List<MyOrderInfoBody.RecordsBean> data) {
        super(data);
        // Must come after super: it prepares mProviderDelegate and runs registerItemProvider, so
        // the providers exist before any row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(MyOrderInfoBody.RecordsBean myOrderInfoModel) {
        // Example: status "7" gives 200, bound by ShopOrderPendingShippingItemProvider; status "2"
        // gives 400, bound by ShopOrderPendingEvaluateItemProvider.
        if(myOrderInfoModel.getOrderStatus().equals("0")){//待付款
            return 100;
        }else if(myOrderInfoModel.getOrderStatus().equals("7")){//待审核
            return 200;
        }else if(myOrderInfoModel.getOrderStatus().equals("1")){// 待发货
            return 300;
        }else if(myOrderInfoModel.getOrderStatus().equals("2")){//已发货
            return 400;
        }else if(myOrderInfoModel.getOrderStatus().equals("4")){//已完成
            return 500;
        }
        // Any status not matched above, such as "3", falls back to 100 and is drawn by
        // ShopOrderPendingPayItemProvider.
        return 100;
    }
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ShopOrderPendingPayItemProvider(this));
        mProviderDelegate.registerProvider(new ShopOrderPendingShippingItemProvider(this));
        mProviderDelegate.registerProvider(new ShopOrderPendingReceiveItemProvider(this));
        mProviderDelegate.registerProvider(new ShopOrderPendingEvaluateItemProvider());
        mProviderDelegate.registerProvider(new ShopOrderPendingCompletedItemProvider(this));
    }
}
