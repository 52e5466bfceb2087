/*
 * Binds one goods record per list row. The title gets shop-type icons, the first picture from the
 * record's JSON picture list is loaded into the image, and the sale price is shown. The VIP price
 * and its icon appear only when the VIP price is positive. The adapter keeps no state of its own;
 * BaseQuickAdapter calls convert for each row with the record at that position.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryGoodsDetailInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

/**
 * The type Select member good adapter.
 */
public class SelectMemberGoodAdapter extends BaseQuickAdapter<QueryGoodsDetailInfoBody, BaseViewHolder> {


    /**
     * Instantiates a new Select member good adapter.
     */
    public SelectMemberGoodAdapter() {
        // Every row inflates the same item layout, and no initial data list is supplied here.
        super(R.layout.item_select_member_good);

    }

    @Override
    protected void convert(BaseViewHolder helper, QueryGoodsDetailInfoBody item) {

        ImageView imageGood = helper.getView(R.id.imageGood);
        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textTitlTemp = helper.getView(R.id.textTitlTemp);

        StringUtils.setShopTypeIcons(mContext, textTitle,
                item.getName(), item.getDiscountRate(), item.getShopType());

        // A null, empty or malformed pictures string throws inside this block and is only logged,
        // so the row still gets its price and VIP fields.
        try {
            List<MallPicturesInfoBody> mallPicturesInfoBodys = JSON.parseArray(item.getPictures(), MallPicturesInfoBody.class);
            if (mallPicturesInfoBodys.get(0).getPath() != null) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + mallPicturesInfoBodys.get(0).getPath(), imageGood, 6);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.textPrice, item.getSalePrice() + "");

        // setGone shows the view when passed true, so for a VIP price of 0 or less both the VIP
        // price and its icon are hidden.
        if (item.getVipPrice() > 0) {
            helper.setGone(R.id.textPriceSelectMember, true);
            helper.setGone(R.id.imageVip, true);
        } else {
            helper.setGone(R.id.textPriceSelectMember, false);
            helper.setGone(R.id.imageVip, false);
        }

        helper.setText(R.id.textPriceSelectMember, "¥" + item.getVipPrice());
    }
}
