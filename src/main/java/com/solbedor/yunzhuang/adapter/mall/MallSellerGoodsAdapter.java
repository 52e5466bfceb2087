/*
 * Binds one hot-sale product in a shop list. The first picture is parsed from the item's picture
 * data, and the sale price and market price are shown, the market price only when it is higher.
 * Tapping the image opens that product's details. The whole bind runs in a try/catch, so an
 * exception stops binding partway and only prints a stack trace.
 */
package com.solbedor.yunzhuang.adapter.mall;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.MallSellerBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 商城 店铺 热卖产品
 */

public class MallSellerGoodsAdapter extends BaseQuickAdapter<MallSellerBody.RecordsBean.HotSaleGoodsBean, BaseViewHolder> {


    public MallSellerGoodsAdapter(int layoutResId, List<MallSellerBody.RecordsBean.HotSaleGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallSellerBody.RecordsBean.HotSaleGoodsBean item) {
        try {
            TextView price=helper.getView(R.id.tv_price);
            TextView tv_marketprice=helper.getView(R.id.tv_marketprice);
            RoundedImageView mImgToolsPic = helper.getView(R.id.mImgToolsPic);
            // The image is sized to 100dp, converted to pixels for the current screen density.
            UIBindUtils.setViewSize(mImgToolsPic, UIUtil.dip2px(mContext,100));
            List<MallPicturesInfoBody> produc = ParseUtils.parseList(item.getPictures(), MallPicturesInfoBody.class);
            // Only the first parsed picture is loaded. If the list is null or empty, no image load
            // is started for this view.
            if (produc != null && produc.size() > 0) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + produc.get(0).getPath(), mImgToolsPic, 1);
            }
            price.setText(item.salePrice+"");
            tv_marketprice.setText("¥"+item.marketPrice);
            // The flag is ORed into the current paint flags, so flags already set stay on.
            tv_marketprice.setPaintFlags(tv_marketprice.getPaintFlags() | 16);
            // For example, market 99 and sale 79 show the market price, while equal prices hide
            // it.
            if (item.marketPrice>item.salePrice){
                tv_marketprice.setVisibility(View.VISIBLE);
            }else{
                tv_marketprice.setVisibility(View.GONE);
            }
            mImgToolsPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openProductDetails(mContext,item.getId()+"");
                }
            });
        }catch (Exception e){
            // The error is only printed; the row keeps whatever was bound before the failure.
            e.printStackTrace();
        }
    }
}
