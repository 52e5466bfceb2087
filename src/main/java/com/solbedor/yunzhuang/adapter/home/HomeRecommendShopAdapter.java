/*
 * Binds hot shop entries to a card with a background image, a round logo, a name and a fixed
 * label, and opens the store wholesale screen for the entry's id when the info row is tapped.
 * convert sets the texts and the click listener first and only then parses the logo and background
 * JSON. Because of that order, a parse failure never undoes the name, the label or the listener.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.request.HomeSearchHotRequestBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeRecommendShopAdapter extends BaseQuickAdapter<HomeSearchHotRequestBody.RecordsBeanEntity,
        BaseViewHolder> {

    public HomeRecommendShopAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Everything runs inside one try block. Malformed JSON in shopLogo or shopBackgroundPicture is
     * printed, and only the steps after it are skipped.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeSearchHotRequestBody.RecordsBeanEntity item) {
        try{
            ImageView mImgShopSdhs = helper.getView(R.id.mImgShop);
            LinearLayout mLinShopHead = helper.getView(R.id.mLinStoreInfo);
            CircleImageView mCivShopSdhs = helper.getView(R.id.mImgLogo);
            TextView mTvShopNameSdhs = helper.getView(R.id.mTvShopName);
            SuperTextView mTvShopStartSdhs = helper.getView(R.id.mTvHomeUserStart);

            mTvShopNameSdhs.setText(item.shopName);
            // The label is the same fixed text for every shop; nothing from the item feeds into
            // it.
            mTvShopStartSdhs.setText("热销好物");

            mLinShopHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item.id is read when the row is tapped, through the final parameter.
                    JumpUtil.openStoreWholesale(mContext,item.id);
                }
            });

            // shopLogo and shopBackgroundPicture each hold one JSON object. Its path is appended to the
            // CDN base; empty text skips the load.
            if (!TextUtils.isEmpty(item.shopLogo)) {
                // The logo is parsed before the background, so malformed logo JSON also skips the
                // background load.
                ShopPicturesInfoBody infoBody = JSON.parseObject(item.shopLogo, ShopPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + infoBody.path, mCivShopSdhs, 2);
            }
            if (!TextUtils.isEmpty(item.shopBackgroundPicture)) {
                ShopPicturesInfoBody body = JSON.parseObject(item.shopBackgroundPicture, ShopPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext,UrlContants.cdnUrlSecure+body.path,mImgShopSdhs,1);
            }




        }catch (Exception e){
            // The exception is only printed and no fallback image is set, so an affected card
            // keeps whatever images its views already held.
            e.printStackTrace();
        }

    }


}
