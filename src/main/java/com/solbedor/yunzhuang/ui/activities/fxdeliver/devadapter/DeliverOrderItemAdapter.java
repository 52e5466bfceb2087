/*
 * Renders one product line inside an order card. Each row shows the name, price times quantity and
 * quantity, plus the first picture from the item's JSON picture list. Tapping the row opens the
 * product details page for goodsId.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver.devadapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

/**
 * 发货订单详情
 */
public class DeliverOrderItemAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> {

    public DeliverOrderItemAdapter(int layoutResId, @Nullable List<DeliverOrderItemListEntityModel> data) {
        super(layoutResId, data);
    }

    /**
     * The whole bind sits in one try block, so a failure in any step leaves the row partly filled
     * and only prints the stack trace.
     */
    @Override protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel item) {
        try {
            ImageView mImgOrderPic = helper.getView(R.id.mImgOrderPic);
            LinearLayout mainLayout = helper.getView(R.id.cl_mainLayout);
            TextView mStvOrderCount = (SuperTextView) helper.getView(R.id.mStvOrderCount);
            SuperTextView mStvOrderColor = helper.getView(R.id.mStvOrderColor);
            TextView mStvOrderNumber = (SuperTextView) helper.getView(R.id.mStvOrderNumber);
            TextView mStvOrderGg = (SuperTextView) helper.getView(R.id.mStvOrderGg);
            mStvOrderCount.setText(item.goodsName);
            // Builds the text from raw field values. For example, goodsPrice 12.5 and
            // goodsQuantity 2 give "¥12.5×2".
            mStvOrderGg.setText("¥" + item.goodsPrice + "×" + item.goodsQuantity);
            mStvOrderNumber.setText("数量：" + item.goodsQuantity);
            mainLayout.setOnClickListener(v -> {
                JumpUtil.openProductDetails(mContext, item.goodsId + "");
            });
            // goodsPictures holds a JSON array that is parsed into ShopPicturesInfoBody entries.
            // Only the first entry's path is used, appended to cdnUrlSecure. An empty string or an
            // empty array loads no image.
            if (!TextUtils.isEmpty(item.goodsPictures)) {
                List<ShopPicturesInfoBody> shopPicturesInfoBodies = JSON.parseArray(item.goodsPictures, ShopPicturesInfoBody.class);
                if (shopPicturesInfoBodies != null && shopPicturesInfoBodies.size() > 0)
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + shopPicturesInfoBodies.get(0).path, mImgOrderPic, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
