/*
 * Binds product records to cells showing a cover image, a title with shop-type icons, the sale
 * price and the sales count. A member-price strip appears when both discountRate and vipPrice are
 * positive. The cover comes from the first entry of a JSON picture list, and tapping the detail
 * area opens the product page for the item's id.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.solbedor.yunzhuang.model.request.HomeCommodityRequestBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

public class MallGoodsAdapter extends BaseQuickAdapter<HomeCommodityRequestBody.RecordsBeanEntity, BaseViewHolder> {

    public MallGoodsAdapter(int layoutResId, @Nullable List<HomeCommodityRequestBody.RecordsBeanEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeCommodityRequestBody.RecordsBeanEntity item) {
        SuperTextView tv_videoTime;
        RoundedImageView iv_videoCover;

        tv_videoTime = helper.getView(R.id.st_videoTime);
        iv_videoCover = helper.getView(R.id.iv_videoCover);

        SuperTextView tv_videoTitle, mTvPrice, mTvSale;
        tv_videoTitle = helper.getView(R.id.st_videoTitle);
        mTvPrice = helper.getView(R.id.st_price);
        mTvSale = helper.getView(R.id.st_sale);

        LinearLayout mLlDiscount = helper.getView(R.id.ll_discountRate);
        TextView mTvVipPrice = helper.getView(R.id.textPriceSelectMember);


        // pictures holds a JSON array string. When it is null or empty the cover view is not
        // touched for this row.
        if (!TextUtils.isEmpty(item.pictures)) {
            // fastjson parses the string into ShopPicturesInfoBody objects. Only the path of the
            // first one is used, and an empty array skips loading.
            List<ShopPicturesInfoBody> list = JSON.parseArray(item.pictures, ShopPicturesInfoBody.class);
            if (list.size() > 0) {
                try {
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + list.get(0).path, iv_videoCover, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // The strip needs both values above zero. For example, discountRate 0 with vipPrice 50
        // hides it, while discountRate 8 with vipPrice 50 shows "¥50".
        if (item.discountRate > 0 && item.vipPrice > 0) {
            mLlDiscount.setVisibility(View.VISIBLE);
            mTvVipPrice.setText("¥" + item.vipPrice);
        } else {
            mLlDiscount.setVisibility(View.GONE);
        }
        // The helper receives name, discountRate and shopType together, so the title and its icons
        // are built in one place.
        StringUtils.setShopTypeIcons(mContext, tv_videoTitle, item.name, item.discountRate, item.shopType);
        // The empty-string prefix turns the numeric price into text as-is, with no currency sign
        // or rounding.
        mTvPrice.setText("" + item.salePrice);
        mTvSale.setText("销量" + item.salesVolume);


        helper.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is converted with String.valueOf because openProductDetails takes a
                // String.
                JumpUtil.openProductDetails(mContext, String.valueOf(item.id));
            }
        });
    }
}
