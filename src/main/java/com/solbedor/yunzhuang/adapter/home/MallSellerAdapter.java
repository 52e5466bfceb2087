/*
 * Binds shop records to rows showing a logo, a background, the shop name, a goods count, an
 * average score, and a nested horizontal list of up to five hot-sale goods. When there are no
 * hot-sale goods, an empty-state layout replaces the list. The logo and background arrive as JSON
 * object strings and are parsed before loading. Tapping the shop area opens the shop's wholesale
 * page by numeric id. All binding sits in one try block, so an exception at any step stops the
 * rest of that row's binding.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.mall.MallSellerGoodsAdapter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.MallSellerBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MallSellerAdapter extends BaseQuickAdapter<MallSellerBody.RecordsBean, BaseViewHolder> {
    public MallSellerAdapter(int layoutResId, List<MallSellerBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final  MallSellerBody.RecordsBean item) {
        try {
            final CircleImageView img_logo = helper.getView(R.id.img_logo);
            final RoundedImageView iv_bg = helper.getView(R.id.iv_bg);
            TextView tv_sellername = helper.getView(R.id.tv_sellername);
            TextView tv_num = helper.getView(R.id.tv_num);
            TextView tv_fraction = helper.getView(R.id.tv_fraction);
            RecyclerView rv_goods = helper.getView(R.id.rv_goods);
            LinearLayout ll_nodata = helper.getView(R.id.ll_nodata);


            // saleGoodsCount is concatenated directly; a count of 12 shows "12件商品".
            tv_num.setText(item.saleGoodsCount + "件商品");
            // The mean of the three scores, shown with one decimal: 5 + 4 + 4 shows "4.3".
            if (item.getShopScoreStatsVO() != null) {
                tv_fraction.setText(String.format("%.1f", (item.getShopScoreStatsVO().getGoodsDescScore() + item.getShopScoreStatsVO().getLogisticScore() +item.getShopScoreStatsVO().getServiceScore()) / 3.0));
            } else {
                // Clearing the text keeps a recycled row from showing another shop's score.
                tv_fraction.setText("");
            }


            // An empty logo string skips parsing, and a null parse result skips loading, so the
            // logo view keeps its previous image in both cases.
            MallPicturesInfoBody shopLogo = TextUtils.isEmpty(item.getShopLogo()) ? null : ParseUtils.parseObject(item.getShopLogo(), MallPicturesInfoBody.class);
            if (shopLogo != null) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + shopLogo.getPath(), img_logo, 1);
            }

            if (!TextUtils.isEmpty(item.shopBackgroundPicture)) {
                // The background is parsed the same way as the logo whenever the string is
                // non-empty.
                MallPicturesInfoBody shopBg = ParseUtils.parseObject(item.shopBackgroundPicture, MallPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + shopBg.getPath(), iv_bg, 1);
            }

            tv_sellername.setText(item.getShopName());
            List<MallSellerBody.RecordsBean.HotSaleGoodsBean> gList = item.getHotSaleGoods();
            if (gList != null && gList.size() > 0) {
                rv_goods.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                // A new layout manager and child adapter are created on every bind. The nested
                // list therefore always reflects the current shop.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_goods.setLayoutManager(linearLayoutManager);
                // Caps the list at five. A list of 8 becomes subList(0, 5), which is a view over
                // the first five elements of the record's own list.
                if(gList.size()>5){

                    gList = gList.subList(0, 5);

                }
                MallSellerGoodsAdapter mallSellerGoodsAdapter = new MallSellerGoodsAdapter(R.layout.item_mall_goods, gList);
                rv_goods.setAdapter(mallSellerGoodsAdapter);
            } else {
                rv_goods.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.rl_seller).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id String is parsed to int when the tap happens, which is after convert
                    // has returned.
                    JumpUtil.openStoreWholesale(mContext, Integer.parseInt(item.getId()));
                }
            });
        } catch (Exception e) {
            // A failure is only printed. Views set before the failing step keep their new values,
            // and later ones keep whatever the recycled row held.
            e.printStackTrace();
        }

    }
}
