/*
 * Binds a sales-ranking row: the goods cover image, the name, the sale price after a yuan sign,
 * and the number of buyers who have paid. The cover comes from a JSON object string holding a
 * picture path, which is prefixed with the secure CDN base.
 */
package com.solbedor.yunzhuang.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopGoodsRankingListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class SalesRankingAdapter extends BaseQuickAdapter<QueryShopGoodsRankingListInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * The raw List is accepted unchecked; its elements must be RecordsBean, or convert fails with
     * a ClassCastException.
     */
    public SalesRankingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryShopGoodsRankingListInfoBody.RecordsBean item) {
        ImageView ivGoodsImg = helper.getView(R.id.iv_goodsImg);
        SuperTextView stTime = helper.getView(R.id.st_time);
        SuperTextView stTitle = helper.getView(R.id.st_title);
        SuperTextView stSale = helper.getView(R.id.st_sale);
        SuperTextView stPaymentCount = helper.getView(R.id.st_paymentCount);

        try {
            // getVideoCover() is a JSON object string. If it is null or empty, no image is loaded
            // and the view is left blank.
            ivGoodsImg.setImageDrawable(null);
            if (!TextUtils.isEmpty(item.getVideoCover())) {
                // If parsing throws, the exception is caught and its trace printed, and the image
                // stays cleared. The title, price and count below are still set because they sit
                // outside the try.
                MallPicturesInfoBody mallPictures = JSON.parseObject(item.getVideoCover(), MallPicturesInfoBody.class);
                // A parse that yields null loads nothing, leaving the cleared image.
                if (mallPictures != null)
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mallPictures.getPath(), ivGoodsImg, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stTitle.setText(item.getName());
        // For example, a sale price of 12.5 shows "￥12.5", and a count of 30 shows "30人已付款".
        stSale.setText("￥" + item.getSalePrice());
        stPaymentCount.setText(item.getPaymentPeopleCount() + "人已付款");
    }
}
