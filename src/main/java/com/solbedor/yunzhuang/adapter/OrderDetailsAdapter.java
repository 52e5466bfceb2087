/*
 * Binds order line items: first goods picture, name, quantity and price. The out-of-stock refund
 * button appears only when the item has a distribution shop id. Refund asks for confirmation, then
 * sends the stored token and the line item's id, and shows the server's message on success.
 * Tapping the row opens the product details for the item's goods id.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailsAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> {

    public OrderDetailsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel item) {

        // 1.找到控件
        ConstraintLayout cl_mainLayout = helper.getView(R.id.cl_mainLayout);          // 整个主要布局
        ImageView riv_goodsImg = helper.getView(R.id.riv_goodsImg);          // 主图

        SuperTextView st_goodsTitle = helper.getView(R.id.st_goodsTitle);                                   // 商品名称
        SuperTextView st_count = helper.getView(R.id.st_count);                                             // 数量
        SuperTextView st_goodsPrice = helper.getView(R.id.st_goodsPrice);                                   // 价钱

        SuperTextView st_refund = helper.getView(R.id.st_refund);                                           // 缺货退款

        SuperTextView st_viewDetails = helper.getView(R.id.st_viewDetails);                                 // 查看详情


        // 如果为空，则不用显示缺货退款
        if (TextUtils.isEmpty(item.distributionShopId)) {
            st_refund.setVisibility(View.GONE);
        } else {
            st_refund.setVisibility(View.VISIBLE);
        }


        // 2.图片处理
        // 数组解析，取第一张图片显示
        List<MallPicturesInfoBody> mallPicturesInfoBodyList = JSON.parseArray(item.goodsPictures, MallPicturesInfoBody.class);
        // The check covers a null parse result as well as an empty array. Only the first picture's
        // path is appended to the CDN base.
        if (mallPicturesInfoBodyList != null && mallPicturesInfoBodyList.size() > 0) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mallPicturesInfoBodyList.get(0).getPath(), riv_goodsImg, 1);
        }

        // 3.文字处理
        st_goodsTitle.setText(item.goodsName);
        // A quantity of 3 reads "X3".
        st_count.setText("X" + item.goodsQuantity);
        // A price of 12.5 reads "￥12.5", showing the raw value after the yuan sign.
        st_goodsPrice.setText("￥" + item.goodsPrice);


        // 7.点击事件
        // 缺货退款
        st_refund.setOnClickListener(v -> {
            new AlertDialog.Builder(mContext)
                    .setMessage("商品缺货，是否退款给用户？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The body carries the line item's own id, not goodsId, which the row
                            // tap uses instead. Failures are left to RxObserver's own handling,
                            // because only onSuccess is overridden.
                            HttpClient.Builder.createRelease().applyDistributionRefund(SPUtils.getInstance().getString("token"), JsonUtils.mallIdOnlyBody("" + item.id))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RxObserver<Object>(mContext, "", true) {
                                        @Override
                                        public void onSuccess(Object t, String msg) {
                                            try {
                                                // The server's message is shown as given, and any
                                                // exception from the toast is logged so the callback
                                                // does not fail.
                                                PushToast.getInstance().show("", msg);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancel does nothing beyond the automatic dismissal that AlertDialog
                        // applies to its buttons.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create().show();
        });

        // 查看详情
        cl_mainLayout.setOnClickListener(v->{
            // Details are opened by goodsId, so every line of the same goods leads to the same
            // page.
            JumpUtil.openProductDetails(mContext, item.goodsId+"");
        });



    }
}
