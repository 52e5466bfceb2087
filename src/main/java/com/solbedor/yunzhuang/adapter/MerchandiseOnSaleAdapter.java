/*
 * Binds a shop's on-sale goods record into a cell showing its video cover, name, sale price and
 * number of paying buyers. The cover comes from a JSON object string whose path is appended to the
 * secure CDN base. All binding sits in one try block, and any exception is only printed.
 */
package com.solbedor.yunzhuang.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class MerchandiseOnSaleAdapter extends BaseQuickAdapter<QueryShopSaleGoodsListInfoBody.RecordsBean, BaseViewHolder> {
    public MerchandiseOnSaleAdapter(int layoutResId, List<QueryShopSaleGoodsListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryShopSaleGoodsListInfoBody.RecordsBean item) {
        try{
            ImageView mSivCover = helper.getView(R.id.riv_mainImg);
            SuperTextView mStvTitle = helper.getView(R.id.st_time);
            SuperTextView stv_musicName = helper.getView(R.id.st_title);
            SuperTextView st_salePrice = helper.getView(R.id.st_sale);
            SuperTextView st_paymentCount = helper.getView(R.id.st_paymentCount);
            //视频封面
            MallPicturesInfoBody videoCover = JSON.parseObject(item.videoCover, MallPicturesInfoBody.class);
            stv_musicName.setText(item.name);
            // The price is prefixed with the full-width yuan sign, so a salePrice of 9.9 shows as
            // ￥9.9. The paid count is followed by 人已付款, so 12 shows as 12人已付款.
            st_salePrice.setText("￥"+item.salePrice);
            st_paymentCount.setText(item.paymentPeopleCount+"人已付款");
            // The texts are set before this load, so if reading the cover path throws, the name,
            // price and count are already on screen.
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+videoCover.getPath() , mSivCover,1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
