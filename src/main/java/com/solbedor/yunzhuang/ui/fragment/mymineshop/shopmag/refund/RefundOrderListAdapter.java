/*
 * Binds each pending-refund order record into one list row: consignee details, order number,
 * payment time and method, goods count, total amount and the member's avatar. A nested recycler
 * shows the order's goods lines through a fresh DeliverOrderItemAdapter. Tapping the row's button
 * posts an ItemFxOfGoodsEntityModel on EventBus, carrying the order id and the row position. The
 * list activity receives that event, confirms, and refunds and removes the row.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.refund;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemFxOfGoodsEntityModel;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devadapter.DeliverOrderItemAdapter;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverRecordsEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundOrderListAdapter  extends BaseQuickAdapter<DeliverRecordsEntityModel, BaseViewHolder> {


    public RefundOrderListAdapter(int layoutResId, @Nullable List<DeliverRecordsEntityModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverRecordsEntityModel item) {

        // Any failure while binding, such as a missing view or a failed cast, is caught and
        // printed, so that row shows whatever was already set instead of crashing the list.
        try {
            CircleImageView mCivUserHeader = helper.getView(R.id.civ_userHeader);
            TextView mStvDevName = (SuperTextView) helper.getView(R.id.mStvDevName);
            TextView mStvDevPhone = (SuperTextView) helper.getView(R.id.mStvDevPhone);
            TextView mStvDevAddress = (SuperTextView) helper.getView(R.id.mStvDevAddress);
            TextView mStvDevOrderNo = (SuperTextView) helper.getView(R.id.mStvDevOrderNo);
            TextView mStvDevTime = (SuperTextView) helper.getView(R.id.mStvDevTime);
            TextView mStvDevPayment = (SuperTextView) helper.getView(R.id.mStvDevPayment);

            //商品明细
            RecyclerView mOrderRecyclerView = helper.getView(R.id.mOrderRecyclerView);
            TextView mStvOrderGoodsNumber = (SuperTextView) helper.getView(R.id.mStvOrderGoodsNumber);
            TextView mStvOrderFreight = (SuperTextView) helper.getView(R.id.mStvOrderFreight);

            TextView mStvConfirmDelivery = (SuperTextView) helper.getView(R.id.mStvConfirmDelivery);


            mStvDevName.setText(item.consigneeName);
            mStvDevPhone.setText("联系电话：" + item.consigneeMobile);
            mStvDevAddress.setText("收货地址：" + item.consigneeAddress);
            mStvDevOrderNo.setText("订单编号：" + item.orderNo);
            mStvDevTime.setText("支付时间：" + item.paymentTime);

            // Count and total are shown exactly as the record holds them; e.g. 3 goods and 25.5
            // give "共3件" and "合计：25.5元".
            mStvOrderGoodsNumber.setText("共" + item.totalGoodsQuantity + "件");
            mStvOrderFreight.setText("合计：" + item.orderTotalAmount + "元");


            mStvDevPayment.setText(item.paymentMethodText());


            // The avatar URL is the CDN prefix followed by the record's relative image path.
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+ item.memberHeadImg, mCivUserHeader, 2);

            //商品列表适配器

            DeliverOrderItemAdapter mAllDeliverOrderAdapter = new DeliverOrderItemAdapter(R.layout.item_order_dev, item.orderItemList);


            mOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mOrderRecyclerView.setAdapter(mAllDeliverOrderAdapter);


            mStvConfirmDelivery.setOnClickListener(v -> {

                ItemFxOfGoodsEntityModel model = new ItemFxOfGoodsEntityModel();
                model.fxOfGoodsId=item.id+"";
                // The position is read when the button is clicked, not at bind time, so it
                // reflects where the row sits at that moment; the activity uses it to remove the
                // row after the refund succeeds.
                model.position=helper.getAdapterPosition();
                EventBus.getDefault().post(model);//通知页面弹窗确认退款
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
