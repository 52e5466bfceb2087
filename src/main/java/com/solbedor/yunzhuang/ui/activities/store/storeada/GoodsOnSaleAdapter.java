/*
 * Binds one on-sale goods record to a grid cell: title, sale price, an optional member price,
 * sales count and the first picture, then a buy button whose text, colours and revenue line depend
 * on the filter given at construction and on the record's distribution flag. Tapping the button
 * either posts an event so the host can start distribution, shows a toast, or opens the
 * specification screen. Tapping the cell opens product details. The filter is fixed per adapter
 * instance and read on every bind.
 */
package com.solbedor.yunzhuang.ui.activities.store.storeada;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemFxGoodsEntityModel;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsOnSaleAdapter extends BaseQuickAdapter<QueryShopSaleGoodsListInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life, so every row it binds follows the same filter.
     */
    private final Filter filter;

    public GoodsOnSaleAdapter(int layoutResId, @Nullable List data, Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryShopSaleGoodsListInfoBody.RecordsBean item) {
        // Any exception while binding is printed and swallowed, so a bad record leaves its row
        // partly bound instead of crashing the list.
        try {
            FrameLayout mFrameLayoutShop = helper.getView(R.id.mFrameLayoutShop);
            ImageView mImgShopLogo = helper.getView(R.id.mImgShopLogo);
            SuperTextView st_title = helper.getView(R.id.st_title);
            SuperTextView st_sale = helper.getView(R.id.st_sale);
            SuperTextView mStvBuyNow = helper.getView(R.id.mStvBuyNow);
            SuperTextView mStvRevenue = helper.getView(R.id.mStvRevenue);
            SuperTextView st_paymentCount = helper.getView(R.id.st_paymentCount);
            LinearLayout ll_discountRate = helper.getView(R.id.ll_discountRate);
            TextView textPriceSelectMember = helper.getView(R.id.textPriceSelectMember);
            // Null when the pictures JSON cannot be parsed, in which case the logo is not loaded
            // and keeps whatever the recycled view last showed.
            List<MallPicturesInfoBody> picturesInfoBodyList = parsePictures(item.pictures);
            st_title.setText(item.name);
            st_sale.setText(item.salePrice);
            StringUtils.setShopTypeIcons(mContext, st_title, item.name,item.discountRate,item.shopType);
            // The member price row needs both a positive discount rate and a positive VIP price; a
            // rate of 0.9 with a VIP price of 0 still hides it.
            if (item.discountRate > 0 && item.vipPrice > 0) {
                ll_discountRate.setVisibility(View.VISIBLE);
                textPriceSelectMember.setText("¥" + item.vipPrice);
            } else {
                ll_discountRate.setVisibility(View.GONE);
            }
            st_paymentCount.setText("销量"+"  "+item.paymentPeopleCount);
            if (picturesInfoBodyList != null && picturesInfoBodyList.size() > 0) {
                // Only the first picture is shown, and its path is appended to the CDN base to
                // form the full URL.
                String url_ = UrlContants.cdnUrlSecure + picturesInfoBodyList.get(0).getPath();
                ImageUtils.loadImageByType(mContext, url_, mImgShopLogo, 6);
            }
            // A null filter skips this switch. A null filter or a Filter value not listed here
            // leaves both views as last bound.
            if (filter != null) switch (filter) {
                case GOODS_ON_SALE_BIG_STORES://大店在售商品
                case SALES_XIAO_RANKING_OF_BIG_STORES://小店销量排行
                case SALES_NEW_XIAO_RANKING_OF_BIG_STORES://大店小店销量排行(新版)
                    mStvBuyNow.setVisibility(View.VISIBLE);
                    // Flag "0" means not yet distributed and "1" means already distributed, as the
                    // click handler notes. Any other value, null included, falls to default.
                    switch (String.valueOf(item.distributionFlag)) {
                        // Not yet distributed: the button invites distribution in the accent
                        // colour, and the minimum distribution profit is shown as revenue.
                        case "0":
                            mStvBuyNow.setText("分销商品");
                            mStvRevenue.setVisibility(View.VISIBLE);
                            mStvBuyNow.setStrokeColor(Color.parseColor("#1CB3CA"));
                            mStvBuyNow.setTextColor(Color.parseColor("#1CB3CA"));
                            mStvRevenue.setText("分销收益：" + item.minDistributionProfit + "元");
                            break;
                        // Already distributed: same revenue text as above, but the button is
                        // greyed.
                        case "1":
                            mStvBuyNow.setText("已分销");
                            mStvRevenue.setVisibility(View.VISIBLE);
                            mStvBuyNow.setStrokeColor(Color.parseColor("#999999"));
                            mStvBuyNow.setTextColor(Color.parseColor("#999999"));
                            mStvRevenue.setText("分销收益：" + item.minDistributionProfit + "元");
                            break;
                        // No usable flag: a plain buy button with the revenue line hidden.
                        default:
                            mStvBuyNow.setText("立即购买");
                            mStvRevenue.setVisibility(View.GONE);
                            mStvBuyNow.setStrokeColor(Color.parseColor("#1CB3CA"));
                            mStvBuyNow.setTextColor(Color.parseColor("#1CB3CA"));
                            break;
                    }
                    break;
                case GOODS_OWN_SHOP_STORES://自家店商品
                case SALES_RANKING_OF_BIG_STORES://大店销量排行
                case GOODS_XIAO_ON_SALE_BIG_STORES://大店小店在售商品
                case GOODS_NEW_XIAO_ON_SALE_BIG_STORES://大店小店在售商品(新版)
                    // These filters hide both the button and the revenue line, so the click
                    // handler set below cannot be reached for their rows.
                    mStvRevenue.setVisibility(View.GONE);
                    mStvBuyNow.setVisibility(View.GONE);
                    break;
            }
            // The listener reads distributionFlag at tap time, not bind time, so a flag changed
            // after binding takes effect on the next tap.
            mStvBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (String.valueOf(item.distributionFlag)) {
                        case "0"://未分销，发起分销
                            // Carries the shop and goods ids plus the row's adapter position read
                            // at tap time, so the subscriber can mark this exact row once its
                            // request succeeds.
                            ItemFxGoodsEntityModel itemFxGoodsEntityModel = new ItemFxGoodsEntityModel();
                            itemFxGoodsEntityModel.shopId = item.shopId + "";
                            itemFxGoodsEntityModel.id = item.id + "";
                            itemFxGoodsEntityModel.position = helper.getAdapterPosition();
                            EventBus.getDefault().post(itemFxGoodsEntityModel);
                            break;
                        case "1"://已分销
                            PushToast.getInstance().show("", "该商品已被您分销！");
                            break;
                        default://其它默认
                            JumpUtil.openGoodsSpecifications(mContext, 2, item.shopId + "", item.id + "");
                            break;
                    }

                }
            });
            // Tapping anywhere in the cell frame opens the product detail page by goods id.
            mFrameLayoutShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openProductDetails(mContext, item.id + "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the pictures JSON array into picture records; any parse failure is printed and yields
     * null, which convert treats the same as having no pictures.
     */
    private static List<MallPicturesInfoBody> parsePictures(String pictures) {
        try {
            return JSON.parseArray(pictures, MallPicturesInfoBody.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
