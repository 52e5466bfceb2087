/*
 * Fills one goods row per RotationGoodsListEntityModel: convert parses the pictures JSON and loads
 * the first picture from the CDN base into the image. It shows the member price block only when
 * the discount rate and vip price are both positive, writes the title, price and sales text, and
 * makes the image open the product detail page.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

/**
 * @Description 轮播滚动展示列表
 */
public class RotationGoodsListAdapter extends BaseQuickAdapter<RotationGoodsListEntityModel, BaseViewHolder> {

    public RotationGoodsListAdapter(int layoutResId, List<RotationGoodsListEntityModel> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RotationGoodsListEntityModel info) {
        // One try covers the whole row, so an exception, such as a pictures string fastjson cannot
        // parse, is printed and skips every later step for this row.
        try {
            RoundedImageView iv_img = helper.getView(R.id.iv_img);
            SuperTextView st_title = helper.getView(R.id.st_title);
            SuperTextView st_price = helper.getView(R.id.st_price);
            SuperTextView st_sale = helper.getView(R.id.st_sale);
            LinearLayout ll_discountRate = helper.getView(R.id.ll_discountRate);
            TextView textPriceSelectMember = helper.getView(R.id.textPriceSelectMember);

            //商品图片信息
            List<MallPicturesInfoBody> mallPicturesInfoBodyList = JSON.parseArray(info.pictures, MallPicturesInfoBody.class);
            //商品图片
            if (null != mallPicturesInfoBodyList && mallPicturesInfoBodyList.size() > 0) {
                // With no pictures the image view is left untouched, so a recycled row keeps the
                // previous item's picture.
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mallPicturesInfoBodyList.get(0).getPath(), iv_img, 1);
            }
            //会员价 折扣率或会员价为0时不显示
            if (info.discountRate > 0 && info.vipPrice > 0) {
                // For example, discountRate 0.9 and vipPrice 88.0 shows "¥88.0"; a rate of 0 hides
                // the block even when vipPrice is set.
                ll_discountRate.setVisibility(View.VISIBLE);
                textPriceSelectMember.setText("¥" + info.vipPrice);
            } else {
                ll_discountRate.setVisibility(View.GONE);
            }
            //商品标题
            StringUtils.setShopTypeIcons(mContext, st_title, info.name, info.discountRate, info.shopType);
            //商品价格
            st_price.setText("" + info.salePrice);
            //商品销量
            st_sale.setText("销量" + info.salesVolume);
            // A new listener is set on every bind, so a tap always opens the id of the item now
            // shown.
            iv_img.setOnClickListener(v -> {
                //跳转到商品详情页面
                JumpUtil.openProductDetails(mContext, info.id + "");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
