/*
 * Lists a shop's goods with picture, title, price, stock and sales, and lets the user delete an
 * entry or open its details. The picture is the first entry of a JSON array stored in the record's
 * pictures field. Deleting sends the stored token, the stored shop id and the goods id to
 * deleteShopGoods on the io scheduler and takes the result on the main thread. On code 200 it
 * removes the record from the adapter. Tapping elsewhere on the row opens the product details
 * page.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QuerySaleListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LowerShelfAdapter extends BaseQuickAdapter<QuerySaleListInfoBody.RecordsBean, BaseViewHolder> {


    private final RecyclerView recyclerView;

    public LowerShelfAdapter(int layoutId, List datas, RecyclerView recyclerView) {
        super(layoutId, datas);
        this.recyclerView = recyclerView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuerySaleListInfoBody.RecordsBean data) {
        getData();
        int adapterPosition = baseViewHolder.getAdapterPosition();
        ConstraintLayout cl_mainLayout = baseViewHolder.getView(R.id.cl_mainLayout);
        RoundedImageView ivGoodsImg = baseViewHolder.getView(R.id.riv_goodsImg);
        SuperTextView stGoodsTitle = baseViewHolder.getView(R.id.st_goodsTitle);
        SuperTextView stGoodsPrice = baseViewHolder.getView(R.id.st_goodsPrice);
        SuperTextView stInventory = baseViewHolder.getView(R.id.st_inventory);
        SuperTextView stSales = baseViewHolder.getView(R.id.st_sales);
        SuperTextView stModify = baseViewHolder.getView(R.id.st_modify);
        SuperTextView stDelete = baseViewHolder.getView(R.id.st_delete);

        // A parse failure, an empty array or a missing first element throws and is caught here,
        // leaving the goods image unchanged while the rest of the row still binds; only a non-null
        // first path is loaded.
        try {
            List<MallPicturesInfoBody> mallPicturesInfoBodies = JSON.parseArray(data.getPictures(), MallPicturesInfoBody.class);
            if (mallPicturesInfoBodies.get(0).getPath() != null) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mallPicturesInfoBodies.get(0).getPath(), ivGoodsImg, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stGoodsTitle.setText(data.getName());
        // Values are appended to their labels as is, e.g. a sale price of 9.9 reads "售价：¥9.9".
        stGoodsPrice.setText("售价：¥" + data.getSalePrice());
        stInventory.setText("库存：" + data.getInventory());
        stSales.setText("销量：" + data.getSalesVolume());

        stDelete.setOnClickListener(v -> {
            // token and user_shop_id are read from SPUtils when the button is tapped, not at bind
            // time.
            HttpClient.Builder.createJava().deleteShopGoods(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdOnlyBody(SPUtils.getInstance().getString("user_shop_id"), data.getId() + "")).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseNodataInfo>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                   }

                                   @Override
                                   public void onNext(BaseNodataInfo baseNodataInfo) {

                                       if (baseNodataInfo.getCode() == 200) {
                                           // The record is looked up again rather than using the
                                           // bound position, because earlier removals shift
                                           // positions; -1 means it is already gone, so nothing is
                                           // removed twice.
                                           int currentPosition = getData().indexOf(data);
                                           if (currentPosition != -1) {
                                               remove(currentPosition);
                                           }
                                       }
                                   }

                                   // A failed request, like a non-200 code, leaves the row in
                                   // place with no message.
                                   @Override
                                   public void onError(Throwable e) {
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }
                    );
        });

        // Opens details by the goods id, turned into a string.
        cl_mainLayout.setOnClickListener(v -> JumpUtil.openProductDetails(mContext, data.getId() + ""));

    }
}
