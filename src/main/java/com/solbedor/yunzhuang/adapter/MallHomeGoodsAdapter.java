/*
 * Binds a mall product record into one cell: a rounded main image, a title with shop-type icons,
 * the sale price, the sales volume and an optional member-price strip. The Filter passed to the
 * constructor is kept for the adapter's whole life. It is read only when the image is tapped, to
 * choose whether product details open by the record's goodsId or by its id. All binding runs
 * inside one try block, so a failure is printed and the rest of that cell is not bound.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

public class MallHomeGoodsAdapter extends BaseQuickAdapter<MallHomeGoodsListInfoBody.RecordsBean, BaseViewHolder>{
    private final Filter filter;

    public MallHomeGoodsAdapter(int layoutResId, List<MallHomeGoodsListInfoBody.RecordsBean> data,Filter filter) {
        super(layoutResId, data);
        this.filter=filter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MallHomeGoodsListInfoBody.RecordsBean item) {
        try {
            RoundedImageView riv_mainImg = helper.getView(R.id.iv_img);
            SuperTextView st_title = helper.getView(R.id.st_title);
            SuperTextView st_price = helper.getView(R.id.st_price);
            SuperTextView st_sale = helper.getView(R.id.st_sale);
            LinearLayout ll_discountRate = helper.getView(R.id.ll_discountRate);
            TextView textPriceSelectMember = helper.getView(R.id.textPriceSelectMember);
            // The member-price strip shows only when both values are positive. For example, a
            // positive discountRate with a vipPrice of 0 hides it. Both branches set visibility
            // because cells are recycled and would otherwise keep the last state.
            if(item.getDiscountRate()>0 && item.getVipPrice()>0) {
                ll_discountRate.setVisibility(View.VISIBLE);
                textPriceSelectMember.setText("¥"+item.getVipPrice());
            }else{
                ll_discountRate.setVisibility(View.GONE);
            }
            //图片
            List<MallPicturesInfoBody> pictures1 = JSON.parseArray(item.getPictures(), MallPicturesInfoBody.class);
            // pictures is a JSON array string, and only its first entry is loaded, appended to the
            // secure CDN base. A null or empty array skips the image load.
            if(pictures1 != null && pictures1.size() >0){
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+pictures1.get(0).getPath() , riv_mainImg,6);
            }
            st_price.setText(""+ item.getSalePrice());
            st_sale.setText("销量"+item.getSalesVolume());
            StringUtils.setShopTypeIcons(mContext,st_title,item.getName(),item.getDiscountRate(),item.getShopType());
            riv_mainImg.setOnClickListener(v -> {
                // Store-recommended records open details by their goodsId field, and every other
                // filter uses getId().
                if(filter == Filter.STORE_RECOMMENDED_PRODUCTS){
                    JumpUtil.openProductDetails(mContext,""+item.goodsId);
                }else{
                    JumpUtil.openProductDetails(mContext,""+item.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
