/*
 * Binds a shop's goods rows: first picture, name, price, inventory and sales volume. The adapter's
 * Filter fixes which of the off-shelf and edit buttons each row shows, and what a tap on the row
 * opens. Off-shelf and delete each ask for confirmation in a dialog shown on the activity. Then
 * they send the stored token, the stored shop id and the item id to the server, and remove the row
 * when the reply code is 200.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QuerySaleListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.dialogfragments.TipDialogFragmentCallBack;
import com.solbedor.yunzhuang.widgets.dialogfragments.TipTwoButtonNoTitleFragment;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OnOfferAdapter extends BaseQuickAdapter<QuerySaleListInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Host for the confirmation dialogs that the off-shelf and delete buttons show.
     */
    FragmentActivity activity;

    /**
     * Fixed for the adapter's lifetime, so every row gets the same button layout and row-tap
     * target.
     */
    private final Filter filter;
    private final CustomRecyclerView recyclerView;

    public OnOfferAdapter(FragmentActivity activity,int layoutResId, List data, CustomRecyclerView recyclerView, Filter filter) {
        super(layoutResId, data);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.filter = filter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder helper, QuerySaleListInfoBody.RecordsBean item) {
        getData();

        // 1.找到控件
        final ConstraintLayout cl_mainLayout           = helper.getView(R.id.cl_mainLayout);

        final QMUIRadiusImageView riv_goodsImg         = helper.getView(R.id.riv_goodsImg);
        final SuperTextView st_goodsTitle              = helper.getView(R.id.st_goodsTitle);
        final SuperTextView st_goodsPrice              = helper.getView(R.id.st_goodsPrice);
        final SuperTextView st_inventory               = helper.getView(R.id.st_inventory);
        final SuperTextView st_sales                   = helper.getView(R.id.st_sales);

        // 2.图片处理
        try {
            // pictures holds a JSON array and only its first entry is shown. Bad JSON, a null
            // result or an empty array throws, is caught here, and leaves the image cleared.
            riv_goodsImg.setImageDrawable(null);
            List<MallPicturesInfoBody> detailsList = JSON.parseArray(item.getPictures(), MallPicturesInfoBody.class);
            // A null path leaves the image cleared by the line above.
            if(detailsList.get(0).getPath() !=null){
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+detailsList.get(0).getPath(), riv_goodsImg, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3.文字处理
        st_goodsTitle.setText(item.getName());
        // Concatenating with an empty string hands setText text rather than a bare number,
        // whatever type the getter returns.
        st_goodsPrice.setText(item.getSalePrice()+"");
        st_inventory.setText("库存："+item.getInventory());
        st_sales.setText("销量："+item.getSalesVolume());

        // 4.按钮处理
        switch (filter) {
            // Here setGone's flag means visible, so on-sale rows show the off-shelf button and
            // hide edit.
            case IN_SALE:{
                helper.setGone(R.id.layoutSoldOut, true);
                helper.setGone(R.id.layoutEditGoods, false);
                break;
            }
            // Empty and off-shelf rows swap that: off-shelf hidden, edit shown. Any other filter
            // keeps whatever visibility the layout or the recycled holder already had.
            case SELLING_EMPTY:
            case SELLING_OFFSHELF: {
                helper.setGone(R.id.layoutSoldOut, false);
                helper.setGone(R.id.layoutEditGoods, true);
                break;
            }
            default:
                break;
        }

        // 下架
        helper.getView(R.id.layoutSoldOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipTwoButtonNoTitleFragment tipDialogFragment = new TipTwoButtonNoTitleFragment();
                tipDialogFragment.setContent("确定要下架此商品吗？").setSubmitCallback(new TipDialogFragmentCallBack() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        dialog.dismiss();

                        // Token and shop id are read from SharedPreferences at click time. The
                        // item id is sent as a string inside the body JsonUtils builds.
                        HttpClient.Builder.createRelease().offShelveGoods(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdOnlyBody(SPUtils.getInstance().getString("user_shop_id"), item.getId()+""))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseNodataInfo>() {
                                    @Override public void onSubscribe(Disposable d) {}
                                    @Override public void onNext(BaseNodataInfo baseNodataInfo) {
                                        // The position is looked up again when the reply arrives,
                                        // because rows may have moved or been removed while the
                                        // request ran. -1 means the item is already gone.
                                        int currentPosition = getData().indexOf(item);
                                        // Only code 200 with the item still present removes the
                                        // row. Every reply shows the server's message either way.
                                        if (baseNodataInfo.getCode() == 200 && currentPosition != -1) {
                                            remove(currentPosition);
                                            PushToast.getInstance().show("", baseNodataInfo.getMsg());
                                        } else {
                                            PushToast.getInstance().show("", baseNodataInfo.getMsg());
                                        }
                                    }
                                    @Override public void onError(Throwable e) {
                                        // Network or parse failures get a fixed toast and leave
                                        // the list unchanged.
                                        PushToast.getInstance().show("", "下架失败，请检查网络后重试");
                                    }
                                    @Override public void onComplete() {}
                                });
                    }
                }).showDialog(activity);
            }
        });

        // 编辑商品
        helper.getView(R.id.layoutEditGoods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.openSmEditGoods(mContext, item.getId()+"");
            }
        });

        // 删除商品
        helper.getView(R.id.layoutDeleteGoods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipTwoButtonNoTitleFragment tipDialogFragment = new TipTwoButtonNoTitleFragment();

                // Delete shows for every filter, since it is never toggled above.
                tipDialogFragment.setContent("你要删除这个商品吗？").setSubmitCallback(new TipDialogFragmentCallBack() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        dialog.dismiss();

                        // Same request shape as off-shelf: stored token plus shop id and item id,
                        // sent to the delete endpoint.
                        HttpClient.Builder.createRelease().deleteShopGoods(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdOnlyBody(SPUtils.getInstance().getString("user_shop_id"),item.getId()+""))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseNodataInfo>() {
                                    @Override public void onSubscribe(Disposable d) {}
                                    @Override public void onNext(BaseNodataInfo baseNodataInfo) {
                                        // As with off-shelf, the row is removed only when code is
                                        // 200 and the item is still in the list. The message toast
                                        // runs in both cases.
                                        int currentPosition = getData().indexOf(item);
                                        if (baseNodataInfo.getCode()==200 && currentPosition != -1){
                                            remove(currentPosition);
                                        }
                                        PushToast.getInstance().show("", baseNodataInfo.getMsg());
                                    }
                                    @Override public void onError(Throwable e) {
                                        PushToast.getInstance().show("", "删除失败，请检查网络后重试");
                                    }
                                    @Override public void onComplete() {}
                                });
                    }
                }).showDialog(activity);
            }
        });

        // Off-shelf rows open the edit screen, and every other filter opens the product details
        // page.
        cl_mainLayout.setOnClickListener(v -> {
           if (filter==Filter.SELLING_OFFSHELF){
                JumpUtil.openSmEditGoods(mContext, item.getId()+"");
            }else {
                JumpUtil.openProductDetails(mContext, item.getId()+"");
            }
        });
    }
}
