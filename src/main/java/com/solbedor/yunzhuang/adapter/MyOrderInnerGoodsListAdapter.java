/*
 * Binds one order line per row: the first goods picture, name, spec, price and quantity. A VIP
 * price block is added when the line's VIP price is above zero. The shop type and status label are
 * fixed at construction. A row opens the product page on tap only if clickEnabled was true when
 * the row was bound.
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
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

/**
 *  订单内商品列表适配器
 */
public class MyOrderInnerGoodsListAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder>{

    private final String shopType;
    private final String statusLabel;
    /**
     * Off by default. It is read in convert, so it only affects rows bound after setClickEnabled
     * is called.
     */
    private boolean clickEnabled = false;

    public MyOrderInnerGoodsListAdapter(int layoutResId, List<DeliverOrderItemListEntityModel> data,
                                        String mshopType, String mstatusLabel) {
        super(layoutResId, data);
        shopType = mshopType;
        statusLabel = mstatusLabel;
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel item) {
        ConstraintLayout mainLayout = helper.getView(R.id.mainLayout);
        ImageView iv_Img = helper.getView(R.id.iv_Img);
        SuperTextView st_goodsTitle = helper.getView(R.id.st_goodsTitle);
        SuperTextView st_goodsModel = helper.getView(R.id.st_goodsModel);
        SuperTextView st_goodsPrice = helper.getView(R.id.st_goodsPrice);
        SuperTextView st_goodsCount = helper.getView(R.id.st_goodsCount);

        // Picture paths in the JSON array are relative. The first one, prefixed with the CDN base,
        // becomes the thumbnail.
        List<MallPicturesInfoBody> picList = JSON.parseArray(item.getGoodsPictures(), MallPicturesInfoBody.class);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + picList.get(0).getPath(), iv_Img, 1);
        st_goodsTitle.setText(item.getGoodsName());
        st_goodsModel.setText(item.getSpecAttributeInfo());
        st_goodsPrice.setText("¥" + item.getGoodsPrice());
        st_goodsCount.setText("x" + item.getGoodsQuantity());
        if (clickEnabled) {
            // The goods id is turned into a string by concatenation, which is the form
            // openProductDetails takes here.
            mainLayout.setOnClickListener((v) -> {
                JumpUtil.openProductDetails(mContext,  "" + item.goodsId);
            });
        }
        //处理商品vip折扣显示
        if (item.vipPrice > 0.0) {
            helper.setGone(R.id.layout_discount, true);
            helper.setVisible(R.id.imageVip, true);
            helper.setText(R.id.st_redPriceDiscount, "¥" + item.vipPrice);
        } else {
            helper.setGone(R.id.layout_discount, false);
            helper.setVisible(R.id.imageVip, false);
        }
    }

}
