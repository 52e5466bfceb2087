/*
 * Binds each hot-goods record to one list row: the cover image from the first parsed picture, an
 * optional member-price strip, the name with shop-type icons, the sale price and the sales volume.
 * Tapping the row opens product details for that record's id. Everything is set on every bind, so
 * a recycled row never keeps a value from the previous record.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.GoodsAllHot;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

public class HomeGoodsShareAdapter extends BaseQuickAdapter<GoodsAllHot.RecordsBean, BaseViewHolder> {
    private final Filter filter;

    /**
     * The layout id and list go straight to the base adapter; the filter is only kept in a field.
     */
    public HomeGoodsShareAdapter(int mHotProductListLayout, List HotProductBean, Filter filter) {
        super(mHotProductListLayout, HotProductBean);
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllHot.RecordsBean homeHotRecordsBean) {
        SuperTextView stTag = helper.getView(R.id.st_videoTime);
        RoundedImageView ivImg = helper.getView(R.id.iv_img);
        SuperTextView tvDes = helper.getView(R.id.st_title);
        SuperTextView textPriceSelect = helper.getView(R.id.st_price);
        SuperTextView itemsales = helper.getView(R.id.st_sale);

        // The pictures field holds a serialized list. Only the first entry is shown.
        List<MallPicturesInfoBody> picturesInfoBodies = ParseUtils.parseList(homeHotRecordsBean.getPictures(), MallPicturesInfoBody.class);
        if (null != picturesInfoBodies && picturesInfoBodies.size() > 0) {
            MallPicturesInfoBody body = picturesInfoBodies.get(0);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + body.getPath(), ivImg, 1);
        } else {
            ivImg.setImageDrawable(null);
        }
        LinearLayout linearLayoutAll = helper.getView(R.id.ll_discountRate);
        TextView textPrice = helper.getView(R.id.textPriceSelectMember);

        // Both values must be positive to show the strip. For example, discountRate 0 with
        // vipPrice 99 hides it, and so does discountRate 5 with vipPrice 0.
        if (homeHotRecordsBean.discountRate > 0 && homeHotRecordsBean.vipPrice > 0) {
            linearLayoutAll.setVisibility(View.VISIBLE);
            textPrice.setText("¥" + homeHotRecordsBean.vipPrice);
        } else {
            linearLayoutAll.setVisibility(View.GONE);
        }
        // The title text is built by the helper from the name together with discountRate and
        // shopType, rather than set directly.
        StringUtils.setShopTypeIcons(mContext, tvDes, homeHotRecordsBean.getName(), homeHotRecordsBean.discountRate, homeHotRecordsBean.shopType);
        textPriceSelect.setText(homeHotRecordsBean.getSalePrice());
        itemsales.setText("销量" + homeHotRecordsBean.getSalesVolume());

        // The listener is reattached on each bind, so it captures the record now shown in this
        // row.
        helper.getView(R.id.ll_item).setOnClickListener(v -> JumpUtil.openProductDetails(mContext, homeHotRecordsBean.getId()));
    }


}
