/*
 * Binds one order line inside a revenue order card, showing the goods name, quantity, spec
 * attribute text and first picture, plus a tap area that opens product details.
 * DistributionRevenueAdapter creates one of these per order card and passes it that order's
 * orderItemList.
 */
package com.solbedor.yunzhuang.ui.activities.fxrevenue;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

public class DistributionOrderItemAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> {
    public DistributionOrderItemAdapter(int layoutResId, @Nullable List<DeliverOrderItemListEntityModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel item) {
        try {
            SuperTextView mStvNumber = helper.getView(R.id.mStvNumber);
            ImageView mImgProfitPic = helper.getView(R.id.mImgProfitPic);
            SuperTextView mStvRevenue = helper.getView(R.id.mStvRevenue);
            SuperTextView mStvProfitTitle = helper.getView(R.id.mStvProfitTitle);
            LinearLayout mLinGoodsIntent = helper.getView(R.id.mLinGoodsIntent);

            mStvProfitTitle.setText(item.goodsName);
            // The quantity is concatenated as it is, so a missing value shows as its default
            // rather than a blank.
            mStvNumber.setText("数量：" + item.goodsQuantity);

            mStvRevenue.setText(item.specAttributeInfo);

            // Uses the same picture rule as the goods list: parse the JSON array, take only the
            // first path and prefix the secure CDN base. An empty or null array loads nothing.
            List<MallPicturesInfoBody> mPicturesList = JSON.parseArray(item.goodsPictures, MallPicturesInfoBody.class);
            if (mPicturesList != null && mPicturesList.size() > 0) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mPicturesList.get(0).getPath(), mImgProfitPic, 1);
            }

            // Concatenating goodsId with an empty string passes the id to openProductDetails as
            // text.
            mLinGoodsIntent.setOnClickListener(v -> JumpUtil.openProductDetails(mContext, item.goodsId + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
