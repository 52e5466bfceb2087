/*
 * Binds one sale-goods record per grid cell: title with shop-type icons, sale price, sales count,
 * first picture and, when present, a member price row. Tapping the cell opens product details for
 * the record's id.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.support.annotation.Nullable;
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
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

/**
 * 类的作用: 商品列表adapter
 */
public class LifeAestheticsAdapter extends BaseQuickAdapter<QueryShopSaleGoodsListInfoBody.RecordsBean, BaseViewHolder> {


    public LifeAestheticsAdapter(int layoutResId, @Nullable List<QueryShopSaleGoodsListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final QueryShopSaleGoodsListInfoBody.RecordsBean item) {
        try {
            LinearLayout mFrameLayout = helper.getView(R.id.mFrameLayoutShop);
            RoundedImageView mImageView = helper.getView(R.id.iv_img);
            final SuperTextView mTextView = helper.getView(R.id.st_title);
            final SuperTextView mTextPrice = helper.getView(R.id.st_price);
            final SuperTextView mStvSaleTheAmount = helper.getView(R.id.st_sale);
            final LinearLayout mLlMember = helper.getView(R.id.ll_discountRate);
            final TextView mTextPriceSelectMember = helper.getView(R.id.textPriceSelectMember);

            //判断会员价
            if (item.discountRate > 0 && item.vipPrice > 0) {
                mLlMember.setVisibility(View.VISIBLE);
                mTextPriceSelectMember.setText("¥" + item.vipPrice);
            } else {
                mLlMember.setVisibility(View.GONE);
            }

            StringUtils.setShopTypeIcons(mContext, mTextView, item.name, item.discountRate, item.shopType);


            // pictures is a JSON array string; only its first entry is loaded, appended to the
            // secure CDN base.
            final List<MallPicturesInfoBody> list = JSON.parseArray(item.pictures, MallPicturesInfoBody.class);
            mTextPrice.setText(item.salePrice);
            mStvSaleTheAmount.setText("销量  " + item.paymentPeopleCount);
            if (list != null && list.size() > 0) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + list.get(0).getPath(), mImageView, 1);
            }


            mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numeric id is turned into a string by concatenation with an empty
                    // string.
                    JumpUtil.openProductDetails(mContext, item.id+"");

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
