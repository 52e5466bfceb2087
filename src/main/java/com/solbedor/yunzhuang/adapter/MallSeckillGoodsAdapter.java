/*
 * Binds each seckill cell by drawing a strike-through line across its original-price text view.
 */
package com.solbedor.yunzhuang.adapter;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import java.util.List;

public class MallSeckillGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MallSeckillGoodsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The setFlags call replaces the paint's whole flag set with just strike-through and
        // anti-alias. The setAntiAlias call after it sets the second of those flags again.
        SuperTextView st_deletePrice = helper.getView(R.id.st_deletePrice);
        //添加删除线
        st_deletePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 抗锯齿
        st_deletePrice.getPaint().setAntiAlias(true);
    }
}
