/*
 * Binds each order item to a row showing its goods name, its first picture and a rate button.
 * convert parses the goods-picture JSON for the first image path. It then styles the row by
 * commentStatus: 1 greys the row and labels it as rated, and any other value shows a green button
 * whose click opens the comment screen through JumpUtil. An exception while binding is printed and
 * leaves that row only partly set.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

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

public class UserEvaluateListAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> {
    public UserEvaluateListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel model) {
        // Everything runs in one try, so a failure in the picture parsing also skips the status
        // styling and the click listener below.
        try {

            ImageView mImgShopPic = helper.getView(R.id.mImgShopPic);
            SuperTextView mStvShopTitle = helper.getView(R.id.mStvShopTitle);
            SuperTextView mStvStart = helper.getView(R.id.mStvStart);
            mStvShopTitle.setText(model.goodsName);

            // Clearing first stops a recycled row from showing the previous item's picture, both
            // while the new picture loads and when this item has none.
            mImgShopPic.setImageDrawable(null);
            if (!TextUtils.isEmpty(model.getGoodsPictures())) {
                // goodsPictures is a JSON array. Only the first entry's path is used, appended to
                // the CDN base URL.
                List<ShopPicturesInfoBody> list = JSON.parseArray(model.getGoodsPictures(), ShopPicturesInfoBody.class);
                if (list != null && list.size() > 0) {
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + list.get(0).path, mImgShopPic, 1);
                }
            }

            //当commentStatus为1的时候表示已评价,为0的时候表示可以评价
            if (model.commentStatus == 1) {
                //已评价
                mStvStart.setText("已评价");
                mStvStart.setStrokeColor(mContext.getResources().getColor(R.color.cutline));
                helper.setTextColor(R.id.mStvShopTitle, mContext.getResources().getColor(R.color.cutline));
                helper.setTextColor(R.id.mStvStart, mContext.getResources().getColor(R.color.color_99));
            } else {
                //评价
                mStvStart.setText("评价");
                mStvStart.setStrokeColor(mContext.getResources().getColor(R.color.colorTheme_green));
                helper.setTextColor(R.id.mStvShopTitle, mContext.getResources().getColor(R.color.absolute_black));
                helper.setTextColor(R.id.mStvStart, mContext.getResources().getColor(R.color.colorTheme_green));
            }
            mStvStart.setOnClickListener(v -> {
                if (model.commentStatus != 1) {
                    //跳转
                    JumpUtil.openPublishComments(mContext, model);
                }
            });
            // commentStatus is read when the button is clicked, so on a rated item the click does
            // nothing.
            mStvStart.setOnClickListener(v -> {
                if (model.commentStatus != 1) {
                    //跳转
                    JumpUtil.openPublishComments(mContext, model);

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
