/*
 * Binds one purchased goods line of an order being confirmed to a list row: the first picture,
 * name, plain price, spec text, quantity and, when it is positive, a VIP price. convert runs for
 * each item as its row is shown, and each branch below either sets or clears every view it
 * touches, so a reused row keeps nothing from its previous item.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class ToPayAdapter extends BaseQuickAdapter<ConfirmOrderInfoBody.ShopGoodBuysListBean.GoodsBuyListBean, BaseViewHolder> {
    /**
     * The list is raw-typed and handed to the base adapter as the row data, so its elements must
     * be GoodsBuyListBean.
     */
    public ToPayAdapter(int layout, List datas) {
        super(layout, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderInfoBody.ShopGoodBuysListBean.GoodsBuyListBean item) {

        RoundedImageView image_icon = helper.getView(R.id.riv_goodsImg);//图标
        SuperTextView st_goodsName = helper.getView(R.id.st_goodsName);//商品名称
        SuperTextView st_goodsPrice = helper.getView(R.id.st_goodsPrice);//普通价格
        SuperTextView st_goodsModel = helper.getView(R.id.st_goodsModel);//规格
        SuperTextView st_goodsCount = helper.getView(R.id.st_goodsCount);//总件数


        // Expects a JSON array of pictures; only the first entry is shown, and a missing or empty
        // field leaves the image cleared. Nothing here catches a parse failure.
        List<MallPicturesInfoBody> goodsPictures = JSON.parseArray(item.getGoodsPictures(), MallPicturesInfoBody.class);
        if (goodsPictures != null && !goodsPictures.isEmpty()) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + goodsPictures.get(0).getPath(), image_icon, 1);
        } else {
            image_icon.setImageDrawable(null);
        }

        st_goodsName.setText(item.getGoodsName());//商品名称
        // Concatenating with an empty string turns the price into text with no currency sign,
        // unlike the VIP price below.
        st_goodsPrice.setText(item.getGoodsPrice() + "");//普通价格

        //判断是否显示会员价格
        if (item.getVipPrice() > 0) {
            helper.setGone(R.id.layout_discount, true);
            helper.setVisible(R.id.imageVip, true);
            helper.setText(R.id.st_redPriceDiscount, "¥" + item.getVipPrice());//VIP折扣价格


        } else {
            helper.setGone(R.id.layout_discount, false);
            helper.setVisible(R.id.imageVip, false);
        }

        st_goodsModel.setText(item.getSpecAttributeInfo());//规格
        // A quantity of 3 reads 数量：3件.
        st_goodsCount.setText("数量：" + item.getGoodsQuantity() + "件");//总件数


    }
}
