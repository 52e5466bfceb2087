/*
 * Binds one goods line of an order: its first picture, name, spec attributes and quantity. Tapping
 * the row opens the product details screen for the line's goods id.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.StatsShopRevenueInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

public class RevenueManagementInnerAdapter extends BaseQuickAdapter<StatsShopRevenueInfoBody.OrderPageInfoBean.RecordsBean.OrderItemListBean, BaseViewHolder> {
    /**
     * The raw List is accepted unchecked; its elements must be OrderItemListBean, or convert fails
     * with a ClassCastException.
     */
    public RevenueManagementInnerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, StatsShopRevenueInfoBody.OrderPageInfoBean.RecordsBean.OrderItemListBean item) {
        // An exception at any step skips the rest of this bind.
        // Name, model, count and click listener then keep what the recycled view last had, and the
        // trace is printed.
        try {
            ConstraintLayout mMainLayout = helper.getView(R.id.cl_mainLayout);
            ImageView mGoodsImage = helper.getView(R.id.riv_goodsImg);
            SuperTextView mGoodsName = helper.getView(R.id.st_goodsName);
            SuperTextView mGoodsModel = helper.getView(R.id.st_goodsModel);
            SuperTextView mGoodsCount = helper.getView(R.id.st_goodsCount);
            // getGoodsPictures() is parsed as a JSON array of picture objects, and only the first
            // element's path is used, prefixed with the secure CDN base. A null or empty result
            // skips the load, leaving the image the recycled view already showed.
            List<MallPicturesInfoBody> pictureList = JSON.parseArray(item.getGoodsPictures(), MallPicturesInfoBody.class);
            if (pictureList != null && !pictureList.isEmpty()) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + pictureList.get(0).getPath(), mGoodsImage, 1);
            }
            mGoodsName.setText(item.getGoodsName());
            mGoodsModel.setText(item.getSpecAttributeInfo());
            // For example, a quantity of 3 shows "数量：3".
            mGoodsCount.setText("数量：" + item.getGoodsQuantity());
            // The lambda reads the goods id from this item when the row is tapped.
            mMainLayout.setOnClickListener(v -> JumpUtil.openProductDetails(mContext, item.getGoodsId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
