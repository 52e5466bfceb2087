package com.solbedor.yunzhuang.widgets.pop;

import android.view.View;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.GoodsFliterSelectAdapter;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品列表筛选
 */
public class PopFliterGoods extends BasePopupWindow {
    /**
     * Set by the category request callback, and only on response code 200.
     */
    List<GoodsCategoryListInfoBody> goodsCategories;
    GoodsFliterSelectAdapter adapter;
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_fileter_goods);
    }

    protected PopFliterGoods() {
        super(null);
    }

    /**
     * pos is the index of the tapped row in the adapter data.
     */
    public interface selectCallback{
        void onSelect(int pos);
    }
}
