/*
 * Renders the cart as one row per shop, and each row hosts a nested list of that shop's items
 * bound by ShoppingCartInnerLayerAdapter. Selection lives in the model: the shop flag drives the
 * shop checkbox. Tapping the shop checkbox writes its flag to every item, then rebinds the whole
 * list, which rebuilds the inner adapters from the updated items. Every bind also posts an add or
 * subtract string on the default EventBus, chosen by the shop flag. Tapping the shop header opens
 * that shop's wholesale store.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.QueryMemberCartListInfoBody;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<QueryMemberCartListInfoBody, BaseViewHolder> {

    public ShoppingCartAdapter(int layoutResId, List<QueryMemberCartListInfoBody> data) {
        super(layoutResId, data);
    }

    /**
     * These fields are overwritten on each convert, so they refer to the views and inner adapter
     * of the most recently bound row.
     */
    private ShoppingCartInnerLayerAdapter shoppingCartInnerLayerAdapter;
    private RecyclerView goodsRecyclerView;
    private CheckBox cb_shopSelect;
    private SuperTextView st_shopName;


    @Override
    protected void convert(BaseViewHolder helper, final QueryMemberCartListInfoBody data) {
        try {
            /*商店信息布局*/
            LinearLayout mLinShop = helper.getView(R.id.mLinShop);
            /*选择复选框*/
             cb_shopSelect = helper.getView(R.id.cb_shopSelect);
            /*店铺名称*/
             st_shopName = helper.getView(R.id.st_shopName);
            /*商品列表*/
            goodsRecyclerView = helper.getView(R.id.goodsRecyclerView);

            /*获取 内层适配器数据*/
            List<QueryMemberCartListInfoBody.CartListBean> cartList = data.getCartList();


            /*内层商品列表*/
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The inner adapter is rebuilt on every bind, so item check states must come from the
            // CartListBean flags and not from the inner adapter.
            shoppingCartInnerLayerAdapter = new ShoppingCartInnerLayerAdapter(R.layout.item_shopping_cart_inner_layer_layout, cartList, this, data);
            goodsRecyclerView.setAdapter(shoppingCartInnerLayerAdapter);


            /*赋值*/
            st_shopName.setText(data.getShopName());

            // The shop flag sets only the shop checkbox on bind. Item flags are changed when the
            // shop checkbox is clicked.
            if (data.isShopCheck()) {
                cb_shopSelect.setChecked(true);
                // An event is posted on every bind, not only on taps. For example, one rebind with
                // two selected shops and one unselected shop posts two add events and one subtract
                // event.
                EventBus.getDefault().post("统计购物车数量相加");
            } else {
                cb_shopSelect.setChecked(false);
                EventBus.getDefault().post("统计购物车数量相减");
            }

            /*店铺按钮*/
            cb_shopSelect.setOnClickListener(v -> {
                // This toggles the shop flag and sets all item flags to match. The full rebind then
                // reapplies the checkbox through convert.
                if (!data.isShopCheck()) {
                    data.setShopCheck(true);
                } else {
                    data.setShopCheck(false);
                }
                /*店铺全选时选中全部商品*/
                if (cartList != null) {
                    // A null cart list skips this loop, but the shop flag has already been toggled
                    // above.
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setGoodsCheck(data.isShopCheck());
                    }
                }
                notifyDataSetChanged();
            });


            /*店铺跳转事件*/
            mLinShop.setOnClickListener(v -> JumpUtil.openStoreWholesale(mContext, data.getShopId()));

            goodsRecyclerView.setFocusableInTouchMode(false);
            goodsRecyclerView.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
