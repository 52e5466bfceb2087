/*
 * Binds recommended entries to a round image and a name, and opens product details for the entry's
 * id when the header row is tapped. The image comes from the first element of the pictures JSON
 * array, with its path appended to the CDN base.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.request.HomeCommodityRequestBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 首页推荐店铺Adapter
 */
public class HomeRecommendCommodityAdapter extends BaseQuickAdapter<HomeCommodityRequestBody.RecordsBeanEntity,
        BaseViewHolder> {

    public HomeRecommendCommodityAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeCommodityRequestBody.RecordsBeanEntity item) {
        CircleImageView mImgTjShop = helper.getView(R.id.mImgTjShop);
        TextView tvTjShopName = helper.getView(R.id.mTvTjShopName);
        LinearLayout mLinHeadStoreDetails = helper.getView(R.id.mLinHeadStoreDetails);

        tvTjShopName.setText(item.name);
        // When the pictures text is null or empty, parsing is skipped and no image loads for that
        // entry.
        if (!TextUtils.isEmpty(item.pictures)) {
            List<ShopPicturesInfoBody> array = JSON.parseArray(item.pictures, ShopPicturesInfoBody.class);
            // Only the first picture is used; an empty array skips the load.
            if (array.size() > 0) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + array.get(0).path, mImgTjShop, 1);
            }
        }
        mLinHeadStoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id becomes a string by concatenation with an empty string.
                JumpUtil.openProductDetails(mContext, item.id + "");

            }
        });


    }


}
