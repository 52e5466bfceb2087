/*
 * Shows recommended goods as image tiles chosen by the filter given at construction; only
 * HOT_COMMODITY assigns an image, and any other filter leaves the view as inflated.
 */
package com.solbedor.yunzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;

import java.util.List;

/**
 * @Description 商城商品推荐适配器
 */
public class MallGoodRecommendationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Filter filter;

    public MallGoodRecommendationAdapter(int layoutResId, List datas, Filter filter) {
        super(layoutResId, datas);
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String data) {
        int adapterPosition = baseViewHolder.getAdapterPosition();
        ImageView img = baseViewHolder.getView(R.id.iv_goodsImg);
        switch (filter) {
            case HOT_COMMODITY:
                //热销商品
                if (adapterPosition % 3 == 0) {
                    img.setImageResource(R.drawable.mall7);
                } else {
                    img.setImageResource(R.drawable.mall4);
                }
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
