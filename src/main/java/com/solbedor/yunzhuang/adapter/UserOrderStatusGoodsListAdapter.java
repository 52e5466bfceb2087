/*
 * Binds the goods lines of a delivery order: picture, title, spec, price, quantity, a VIP price
 * when present, and a tap that opens the product's detail page. The whole bind sits in one try, so
 * an exception stops binding at the step that failed and leaves the later views as the reused row
 * had them.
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

public class UserOrderStatusGoodsListAdapter extends BaseQuickAdapter<DeliverOrderItemListEntityModel, BaseViewHolder> {
    public UserOrderStatusGoodsListAdapter(int layout, List datas) {
        super(layout, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DeliverOrderItemListEntityModel item) {

        // The picture load has its own try, so a bad picture list does not leave the rest of the row unbound.
        try {
            ConstraintLayout mainLayout = helper.getView(R.id.mainLayout);                                         //Item布局
            ImageView image_icon = helper.getView(R.id.iv_Img);                                                 //图标
            SuperTextView st_goodsTitle = helper.getView(R.id.st_goodsTitle);                                   //商品名称
            SuperTextView st_goodsModel = helper.getView(R.id.st_goodsModel);                                   //规格型号
            SuperTextView st_goodsPrice = helper.getView(R.id.st_goodsPrice);                                   //商品价格
            SuperTextView st_goodsCount = helper.getView(R.id.st_goodsCount);                                   //商品件数

            // Expects at least one picture. An empty or unparsable list throws here; the image is
            // then cleared and the texts, click handler and VIP row below are still bound.
            try {
                List<MallPicturesInfoBody> goodsPictures = JSON.parseArray(item.getGoodsPictures(), MallPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + goodsPictures.get(0).getPath(), image_icon, 1);  //加载图片
            } catch (Exception e) {
                image_icon.setImageDrawable(null);
                e.printStackTrace();
            }
            st_goodsTitle.setText(item.getGoodsName());                                                         //商品名称
            st_goodsModel.setText(item.getSpecAttributeInfo());                                                 //规格型号
            // The price gets a ¥ sign and the quantity an x prefix, so a quantity of 2 reads x2.
            st_goodsPrice.setText("¥" + item.getGoodsPrice());                                                  //商品价格
            st_goodsCount.setText("x" + item.getGoodsQuantity());                                               //商品件数


            // goodsId is sent as text. A new listener holding this item replaces the old one on
            // every bind, so a reused row opens the right product.
            mainLayout.setOnClickListener(v -> {
                //商品详情
                JumpUtil.openProductDetails(mContext, item.goodsId + "");
            });

            //判断是否显示会员价格
            if (item.vipPrice > 0) {
                helper.setGone(R.id.layout_discount, true);
                helper.setVisible(R.id.imageVip, true);
                helper.setText(R.id.st_redPriceDiscount, "¥" + item.vipPrice);//VIP折扣价格
            } else {
                helper.setGone(R.id.layout_discount, false);
                helper.setVisible(R.id.imageVip, false);
            }

        } catch (Exception e) {
            // Any other exception is only printed; views after the failing step keep their
            // previous content.
            e.printStackTrace();
        }


    }
}
