/*
 * Binds one line item of an order to a row: its first product picture, name, spec text, quantity
 * and unit price. The picture list arrives as a JSON array string and is parsed with fastjson on
 * every bind.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class ToDeliverGoodsAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> {

    public ToDeliverGoodsAdapter(int layoutResId, List<DeliverOrderItemListEntityModel> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel item) {
        ImageView rivGoodsImg = helper.getView(R.id.riv_goodsImg);
        SuperTextView stGoodsTitle = helper.getView(R.id.st_goodsTitle);
        SuperTextView stGoodsModel = helper.getView(R.id.st_goodsModel);
        SuperTextView stPriceValue = helper.getView(R.id.st_priceValue);
        SuperTextView stCountValue = helper.getView(R.id.st_countValue);

        // Only the first parsed picture is loaded, with its path appended to the CDN base in
        // UrlContants. A null or empty list leaves the image view unchanged.
        List<MallPicturesInfoBody> mallPicturesInfoBodies = JSON.parseArray(item.goodsPictures, MallPicturesInfoBody.class);
        if (mallPicturesInfoBodies != null && mallPicturesInfoBodies.size() > 0) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mallPicturesInfoBodies.get(0).getPath(), rivGoodsImg, 1);
        }

        stGoodsTitle.setText(item.goodsName);
        stGoodsModel.setText(item.specAttributeInfo);
        // A quantity of 3 shows as "x3" and a price of 12.5 as "￥12.5", with values printed as
        // they come.
        stCountValue.setText("x" + item.goodsQuantity);
        stPriceValue.setText("￥" + item.goodsPrice);


    }
}
