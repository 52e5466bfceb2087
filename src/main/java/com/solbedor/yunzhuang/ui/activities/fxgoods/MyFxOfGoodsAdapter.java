/*
 * Binds each distribution-goods record into a list row showing its name, sale price, sales volume
 * and first picture, and gives the row two tap actions. Tapping the details area opens the product
 * details page for the item id. Tapping the start button posts an ItemFxOfGoodsEntityModel on the
 * default EventBus, so whichever subscriber is registered handles the request and the adapter
 * keeps no reference to it. All binding runs inside one try block, so an exception is printed and
 * the row stays partly bound.
 */
package com.solbedor.yunzhuang.ui.activities.fxgoods;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemFxOfGoodsEntityModel;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFxOfGoodsAdapter extends BaseQuickAdapter<MallHomeGoodsListInfoBody.RecordsBean, BaseViewHolder> {
    public MyFxOfGoodsAdapter(int layoutResId, @Nullable List<MallHomeGoodsListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHomeGoodsListInfoBody.RecordsBean item) {
        try {
            LinearLayout mLinShopDetails = helper.getView(R.id.mLinShopDetails);
            ImageView mImgShopPic = helper.getView(R.id.mImgShopPic);
            SuperTextView mStvShopTitle = helper.getView(R.id.mStvShopTitle);
            SuperTextView mStvPrice = helper.getView(R.id.mStvPrice);
            SuperTextView mStvStart = helper.getView(R.id.mStvStart);
            SuperTextView mStvSalesVolume = helper.getView(R.id.mStvSalesVolume);

            mStvShopTitle.setText(item.getName());
            mStvPrice.setText("售价：" + item.getSalePrice() + "元");
            mStvSalesVolume.setText("销量：" + item.getSalesVolume());

            // The pictures field is a JSON array string. Only the first parsed entry's path is
            // used, prefixed with the secure CDN base. A null or empty result loads no image.
            List<MallPicturesInfoBody> mPicturesList = JSON.parseArray(item.getPictures(), MallPicturesInfoBody.class);
            if (mPicturesList != null && mPicturesList.size() > 0) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mPicturesList.get(0).getPath(), mImgShopPic, 1);
            }

            // The lambda captures this bind's item, so a recycled row opens the product it
            // currently shows.
            mLinShopDetails.setOnClickListener(v -> JumpUtil.openProductDetails(mContext, item.getId()));

            // Notify listeners that distribution was requested for this item
            mStvStart.setOnClickListener(v -> {
                ItemFxOfGoodsEntityModel entityModel = new ItemFxOfGoodsEntityModel();
                // Concatenating with an empty string turns the id into the String field the event
                // carries, whatever type getId returns.
                entityModel.fxOfGoodsId = "" + item.getId();
                // The position is read when the click happens, not at bind time, so it accounts
                // for rows inserted or removed since. RecyclerView reports NO_POSITION (-1) if the
                // row is being removed.
                entityModel.position = helper.getAdapterPosition();
                EventBus.getDefault().post(entityModel);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
