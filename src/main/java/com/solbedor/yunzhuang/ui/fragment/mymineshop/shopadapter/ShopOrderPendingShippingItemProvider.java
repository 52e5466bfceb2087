/*
 * Binds the rows with view type 200, which the list adapter gives to status "7", and lets the
 * seller settle the order's payment claim. Two buttons each open a confirmation dialog. On
 * confirm, each sends auditShopOrderPayment with the saved token, the order id, a result code ("1"
 * from st_orderPay, "2" from st_orderNoPay) and the id of the first entry in the order's payment
 * apply list. The request runs on an IO thread and its result arrives on the main thread. On code
 * 200 the order's row is removed from the shared ShopOrderAllAdapter; on an error a retry toast is
 * shown. A third button opens the first entry's payment voucher picture.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopadapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CommodityStyleAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.SellerOrderDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.ClientPayProveActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopOrderPendingShippingItemProvider extends BaseItemProvider<MyOrderInfoBody.RecordsBean,BaseViewHolder>{
    /**
     * The list adapter whose data holds this row. The audit callbacks use it to find the settled
     * order and remove its row.
     */
    final ShopOrderAllAdapter adapter;
    public ShopOrderPendingShippingItemProvider(ShopOrderAllAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public int viewType() {
        // Must equal the 200 that ShopOrderAllAdapter.getViewType returns for status "7".
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.to_be_audited_item_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyOrderInfoBody.RecordsBean myOrderInfoModel, int i) {
        // Exceptions while binding are printed here. Exceptions thrown later inside the click
        // handlers and callbacks are not caught by this try, because those run after convert has
        // returned.
        try {
            List<DeliverOrderItemListEntityModel> commodityStyleModelList = myOrderInfoModel.getOrderItemList();
            CountdownView countdownView = baseViewHolder.getView(R.id.countdownView);
            RecyclerView rv_commodityStyle = baseViewHolder.getView(R.id.rv_commodityStyle);
            TextView st_orderNumber = baseViewHolder.getView(R.id.st_orderNumber);
            TextView st_payTime = baseViewHolder.getView(R.id.st_payTime);
            TextView st_showOrderInfo = baseViewHolder.getView(R.id.st_showOrderInfo);
            TextView st_orderPay = baseViewHolder.getView(R.id.st_orderPay);
            TextView st_orderNoPay = baseViewHolder.getView(R.id.st_orderNoPay);
            TextView mStvOrderGoodsNumber = baseViewHolder.getView(R.id.mStvOrderGoodsNumber);
            TextView mStvOrderFreight = baseViewHolder.getView(R.id.mStvOrderFreight);

            st_orderNumber.setText("订单编号："+myOrderInfoModel.getOrderNo());
            st_payTime.setText("支付时间："+myOrderInfoModel.getPaymentTime());
            mStvOrderGoodsNumber.setText("共"+myOrderInfoModel.getTotalGoodsQuantity()+"件");
            mStvOrderFreight.setText("合计：" + myOrderInfoModel.getOrderTotalAmount() + "元");
            // The layout manager and inner adapter are replaced on every bind, so a reused holder
            // lists only this order's goods.
            rv_commodityStyle.setLayoutManager(new LinearLayoutManager(mContext));
            // This local adapter hides the field. That is why the callbacks below reach the field
            // as ShopOrderPendingShippingItemProvider.this.adapter.
            CommodityStyleAdapter adapter = new CommodityStyleAdapter(R.layout.item_order_dev
                    ,  commodityStyleModelList,Filter.TO_BE_AUDITED);
            rv_commodityStyle.setAdapter(adapter);
            // The listener is rebuilt per bind so that a tap opens the detail screen for the order
            // now shown, not a previous one.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, SellerOrderDetailsActivity.class);
                    intent.putExtra("id",""+myOrderInfoModel.getId());
                    intent.putExtra("distributionShopId",myOrderInfoModel.getDistributionShopId());
                    ActivityUtils.startActivity(intent);
                }
            });
            // The button array holds a single confirm entry, so position 0 is that entry, and only
            // that choice sends the request.
            st_orderNoPay.setOnClickListener(v -> {
                new AlertView(mContext.getResources().getString(R.string.order_nopay),null, mContext.getResources().getString(R.string.cancel),null,new String[]{mContext.getResources().getString(R.string.sure)},mContext, AlertView.Style.Alert, (o, position) -> {
                            // With a null or empty payment apply list there is no entry id to
                            // send. Confirming then makes no request and shows no message.
                            if (position == 0 && myOrderInfoModel.getOrderPaymentApplyList() != null && !myOrderInfoModel.getOrderPaymentApplyList().isEmpty()) {
                                // Sends result code "2" for this button. The order id and the
                                // first apply entry's id go into the body as text, built by
                                // JsonUtils.mallOrderStatusBody.
                                HttpClient.Builder.createJava()
                                        .auditShopOrderPayment(SPUtils.getInstance().getString("token"), JsonUtils.mallOrderStatusBody(""+myOrderInfoModel.getId(),"2",""+myOrderInfoModel.getOrderPaymentApplyList().get(0).getId()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseInfo>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(BaseInfo baseInfo) {
                                                // The row is dropped only when the server answers
                                                // with code 200. Any other code leaves the row in
                                                // place, with no message to the user.
                                                if(baseInfo.getCode() == 200) {
                                                    // The row is found by its order when the response
                                                    // arrives, so rows removed earlier are accounted
                                                    // for. The removal runs on the main thread because
                                                    // of observeOn above.
                                                    int index = ShopOrderPendingShippingItemProvider.this.adapter.getData().indexOf(myOrderInfoModel);
                                                    // indexOf relies on the record's equals. A result of
                                                    // -1 means the row is already gone, for example
                                                    // after a second confirm's request also succeeded,
                                                    // and then nothing is removed.
                                                    if (index >= 0) {
                                                        ShopOrderPendingShippingItemProvider.this.adapter.remove(index);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A network or parsing failure lands here. The row
                                                // stays in the list, and the user is asked to retry.
                                                PushToast.getInstance().show("","操作失败，请重试");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }).setCancelable(true).setMessageTextSize(15).setTitleTextSize(16).show();

            });
            // Confirming payment follows the same steps as the button above, but sends result code
            // "1" instead of "2".
            st_orderPay.setOnClickListener(v -> {
                new AlertView(mContext.getResources().getString(R.string.order_pay),null, mContext.getResources().getString(R.string.cancel),null,new String[]{mContext.getResources().getString(R.string.sure)},mContext, AlertView.Style.Alert, (o, position) -> {
                            // The same guard applies: without a payment apply entry, no request is
                            // sent.
                            if (position == 0 && myOrderInfoModel.getOrderPaymentApplyList() != null && !myOrderInfoModel.getOrderPaymentApplyList().isEmpty()) {
                                HttpClient.Builder.createJava()
                                        .auditShopOrderPayment(SPUtils.getInstance().getString("token"), JsonUtils.mallOrderStatusBody(""+myOrderInfoModel.getId(),"1",""+myOrderInfoModel.getOrderPaymentApplyList().get(0).getId()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseInfo>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(BaseInfo baseInfo) {
                                                if(baseInfo.getCode() == 200) {
                                                    // On success the order leaves this list, just as it
                                                    // does on rejection. Its row is found by its order
                                                    // when the response arrives.
                                                    int index = ShopOrderPendingShippingItemProvider.this.adapter.getData().indexOf(myOrderInfoModel);
                                                    // The guard keeps remove from getting an invalid
                                                    // position when the row was already taken out by an
                                                    // earlier success or a data reload.
                                                    if (index >= 0) {
                                                        ShopOrderPendingShippingItemProvider.this.adapter.remove(index);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Only failed requests show this toast. A response
                                                // with a code other than 200 is silent.
                                                PushToast.getInstance().show("","操作失败，请重试");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }).setCancelable(true).setMessageTextSize(15).setTitleTextSize(16).show();

            });

            // The proof viewer is opened only when a payment apply entry exists. It receives the
            // first entry's voucher picture under the key "img".
            st_showOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOrderInfoModel.getOrderPaymentApplyList() != null&&myOrderInfoModel.getOrderPaymentApplyList().size()>0) {
                        Intent intent = new Intent(mContext, ClientPayProveActivity.class);
                        intent.putExtra("img",myOrderInfoModel.getOrderPaymentApplyList().get(0).getPaymentVoucherPicture());
                        ActivityUtils.startActivity(intent);
                    } else {
                        // An absent or empty apply list shows a toast and opens nothing.
                        PushToast.getInstance().show("","付款凭证异常");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
