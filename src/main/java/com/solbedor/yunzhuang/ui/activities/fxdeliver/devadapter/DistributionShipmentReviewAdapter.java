/*
 * Renders each order waiting for the shipping audit: consignee details, order number, payment
 * time, payment method, totals and the buyer's avatar. A nested DeliverOrderItemAdapter lists the
 * products of each order. The cancel and confirm buttons post an ItemFxReturnGoodsEntityModel on
 * EventBus, and DistributionShipmentReviewActivity handles it.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver.devadapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemFxReturnGoodsEntityModel;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverRecordsEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分销发货审核
 */
public class DistributionShipmentReviewAdapter extends BaseQuickAdapter<DeliverRecordsEntityModel, BaseViewHolder> {

    public DistributionShipmentReviewAdapter(int layoutResId, @Nullable List<DeliverRecordsEntityModel> data) {
        super(layoutResId, data);
    }

    /**
     * All the binding runs inside one try block, so an exception stops the rest of the row from
     * being filled and is only printed.
     */
    @Override protected void convert(BaseViewHolder helper, DeliverRecordsEntityModel item) {
        try {
            CircleImageView civUserHeader = helper.getView(R.id.civ_userHeader);
            TextView mStvDevName = (SuperTextView) helper.getView(R.id.mStvDevName);
            TextView mStvDevPhone = (SuperTextView) helper.getView(R.id.mStvDevPhone);
            TextView mStvDevAddress = (SuperTextView) helper.getView(R.id.mStvDevAddress);
            TextView mStvDevOrderNo = (SuperTextView) helper.getView(R.id.mStvDevOrderNo);
            TextView mStvDevTime = (SuperTextView) helper.getView(R.id.mStvDevTime);
            TextView mStvDevPayment = (SuperTextView) helper.getView(R.id.mStvDevPayment);
            RecyclerView mOrderRecyclerView = helper.getView(R.id.mOrderRecyclerView);
            TextView mStvOrderGoodsNumber = (SuperTextView) helper.getView(R.id.mStvOrderGoodsNumber);
            TextView mStvOrderFreight = (SuperTextView) helper.getView(R.id.mStvOrderFreight);
            TextView mStvCancelDelivery = (SuperTextView) helper.getView(R.id.mStvCancelDelivery);
            TextView mStvConfirmDelivery = (SuperTextView) helper.getView(R.id.mStvConfirmDelivery);
            mStvDevName.setText(item.consigneeName);
            mStvDevPhone.setText("联系电话：" + item.consigneeMobile);
            mStvDevAddress.setText("收货地址：" + item.consigneeAddress);
            mStvDevOrderNo.setText("订单编号：" + item.orderNo);
            mStvDevTime.setText("支付时间：" + item.paymentTime);
            mStvOrderGoodsNumber.setText("共" + item.totalGoodsQuantity + "件");
            mStvOrderFreight.setText("合计：" + item.orderTotalAmount + "元");

            mStvDevPayment.setText(item.paymentMethodText());
            // memberHeadImg is taken as a path relative to cdnUrlSecure. Type 2 is passed for this
            // avatar, while product pictures use 1.
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.memberHeadImg, civUserHeader, 2);
            // A new item adapter and layout manager are created on every bind, so a recycled row
            // always shows the products of its current order.
            DeliverOrderItemAdapter myOrderItemAdapter = new DeliverOrderItemAdapter(R.layout.item_order_dev, item.orderItemList);
            mOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mOrderRecyclerView.setAdapter(myOrderItemAdapter);
            //取消发货
            mStvCancelDelivery.setOnClickListener(view -> {
                // The event carries the order id as a string and auditResult 0, which the activity
                // reads as cancel.
                ItemFxReturnGoodsEntityModel loadGoods = new ItemFxReturnGoodsEntityModel();
                loadGoods.orderId = item.id + "";
                loadGoods.auditResult = 0;
                // The position is read at click time rather than bind time, so it reflects rows
                // removed since this row was bound.
                loadGoods.position = helper.getAdapterPosition();
                EventBus.getDefault().post(loadGoods);
            });
            //确定发货
            mStvConfirmDelivery.setOnClickListener(view -> {
                ItemFxReturnGoodsEntityModel loadGoods = new ItemFxReturnGoodsEntityModel();
                loadGoods.orderId = item.id + "";
                // auditResult 1 makes the activity show the confirm-shipping dialog.
                loadGoods.auditResult = 1;
                loadGoods.position = helper.getAdapterPosition();
                EventBus.getDefault().post(loadGoods);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
