/*
 * Fills each row with a name text and an image taken from the bean.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.AppMineBean;

import java.util.List;

public class AppMineRvAdapter extends BaseQuickAdapter<AppMineBean, BaseViewHolder> {

    public AppMineRvAdapter(int layoutResId, @Nullable List<AppMineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppMineBean appMineTestBean) {
        holder.setText(R.id.text, appMineTestBean.getName());
        // getImg is used as a drawable resource id, not as a URL.
        holder.setImageResource(R.id.img, appMineTestBean.getImg());
    }
}
