/*
 * Binds each delivery-order item into a row that shows the goods name, a price-times-quantity
 * label, the spec text and a quantity label. It also loads the first picture of the item's JSON
 * picture list from the CDN base URL. Tapping the row opens product details for the item's goods
 * id. Every step of a bind runs inside one try block, so a failing row is logged rather than
 * crashing the list.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

public class CommodityStyleAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> {

    private final Filter filter;

    public CommodityStyleAdapter(int layoutResId, List data, Filter f) {
        super(layoutResId, data);
        filter = f;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel item) {
        try {
            LinearLayout cl_mainLayout = helper.getView(R.id.cl_mainLayout);
            ImageView pictureIcon = helper.getView(R.id.mImgOrderPic);

            SuperTextView mStvOrderCount = helper.getView(R.id.mStvOrderCount);//标题
            SuperTextView mStvOrderColor = helper.getView(R.id.mStvOrderColor);
            SuperTextView mStvOrderNumber = helper.getView(R.id.mStvOrderNumber);//数量
            SuperTextView mStvOrderGg = helper.getView(R.id.mStvOrderGg);

            mStvOrderCount.setText(item.getGoodsName());
            // Values are joined as given, with no total or formatting: a price of 12.5 and a
            // quantity of 2 read "¥12.5×2".
            mStvOrderGg.setText("¥" + item.getGoodsPrice() + "×" + item.getGoodsQuantity());
            mStvOrderColor.setText(item.specAttributeInfo);
            mStvOrderNumber.setText("数量：" + item.getGoodsQuantity());
            // The listener is set again on each bind and captures that bind's item, so a recycled
            // row opens the goods it now shows.
            cl_mainLayout.setOnClickListener(v->{

                JumpUtil.openProductDetails(mContext, item.goodsId + "");
            });
            // Only the first entry of the picture JSON array is loaded; an empty string or empty
            // array leaves the image view cleared.
            pictureIcon.setImageDrawable(null);
            if (!TextUtils.isEmpty(item.getGoodsPictures())) {
                List<ShopPicturesInfoBody> listImgs = JSON.parseArray(item.getGoodsPictures(), ShopPicturesInfoBody.class);
                if (listImgs != null && listImgs.size() > 0) {
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure +listImgs.get(0).path, pictureIcon, 1);
                }
            }

        } catch (Exception e) {
            // A failure such as malformed picture JSON is printed and swallowed. Views already set
            // in this bind keep their new values, while the rest keep what the recycled row last
            // showed.
            e.printStackTrace();
        }
    }

}
