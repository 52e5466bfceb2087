/*
 * Binds recommended goods records. The first picture from the record's JSON picture array is
 * loaded from the CDN base, the name fills the label, and tapping the image opens product details
 * for the record's id.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopGoodsRecommendListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

public class DetailsGoodsListAdapter extends BaseQuickAdapter<QueryShopGoodsRecommendListInfoBody.RecordsBean, BaseViewHolder> {
    public DetailsGoodsListAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, QueryShopGoodsRecommendListInfoBody.RecordsBean item) {
        ImageView iv_mainImg = helper.getView(R.id.iv_mainImg);//图片
        SuperTextView st_finalPrice = helper.getView(R.id.st_finalPrice);//商品名

        List<MallPicturesInfoBody> listPic = JSON.parseArray(item.getPictures(), MallPicturesInfoBody.class);
        // When the parse gives null or no entries, no load is started and the image view is left
        // as it is.
        if (listPic != null && listPic.size() > 0) {
            if (!"[]".equals(listPic)) {
                // Only entry 0 is used: three pictures still show just the first path, appended to
                // the CDN base.
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + listPic.get(0).getPath(), iv_mainImg, 1);
            }
        }
        st_finalPrice.setText(item.getName());

        iv_mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" passes the id to openProductDetails as a string.
                JumpUtil.openProductDetails(mContext, item.getId() + "");
            }
        });

    }

}
