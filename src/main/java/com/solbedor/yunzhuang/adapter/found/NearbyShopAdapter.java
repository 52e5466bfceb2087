/*
 * Lists nearby shops. Each row shows distance, name, monthly sales and a logo whose path is parsed
 * from a JSON string, plus a grid of hot-sale goods. Tapping the row or any grid cell opens that
 * shop's wholesale page through JumpUtil.
 */
package com.solbedor.yunzhuang.adapter.found;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.gridview.HotProductsAdapter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.NearbyShopBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

/**
 * 店铺适配器
 */

public class NearbyShopAdapter extends BaseQuickAdapter<NearbyShopBody.RecordsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Replaced on every bind that has goods, so it only refers to the grid adapter of the most
     * recently bound row.
     */
    private HotProductsAdapter hotProductsAdapter = null;//热销商品

    public NearbyShopAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyShopBody.RecordsBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GridView gv_goods = helper.getView(R.id.gv_goods);
        TextView tv_goodshot = helper.getView(R.id.tv_goodshot);
        helper.setText(R.id.tv_distance, item.getDistance() + "km");
        helper.setText(R.id.tv_shopname, item.getShopName() + "");
        helper.setText(R.id.tv_sales, "月销量 " + item.monthSalesVolume);
        // The else branch clears the grid's adapter and listener, so a recycled row does not show
        // or open another shop's goods.
        if (null != item.hotSaleGoods && item.hotSaleGoods.size() > 0) {//显示数据
            tv_goodshot.setVisibility(View.VISIBLE);//热销布局显示
            //热销数据解析
            hotProductsAdapter = new HotProductsAdapter(mContext, R.layout.item_nearby_shop_gv, item.hotSaleGoods);
            gv_goods.setAdapter(hotProductsAdapter);
            gv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Every cell opens the shop, not the tapped product.
                    JumpUtil.openStoreWholesale(mContext, item.getId());//跳转店铺详情（批发）
                }
            });
        } else {//都没数据
            tv_goodshot.setVisibility(View.GONE);
            gv_goods.setAdapter(null);
            gv_goods.setOnItemClickListener(null);
        }
        Gson gson = new Gson();
        // Gson returns null for a null or empty logo string, so only the CDN prefix is loaded;
        // malformed JSON throws and is not caught here.
        MallPicturesInfoBody image = gson.fromJson(item.getShopLogo(), MallPicturesInfoBody.class);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + (image != null ? image.getPath() : ""), iv_icon, 1);

        helper.getView(R.id.ll_shop_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openStoreWholesale(mContext, item.getId());//跳转店铺详情（批发）
            }
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


}
