/*
 * Fills each row of a city list through the CommonAdapter base, writing the bean's city into the
 * tvCity text view.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Context;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.MeiTuanBean;
import com.solbedor.yunzhuang.util.ViewHolder;

import java.util.List;

public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean bean) {
        holder.setText(R.id.tvCity, bean.getCity());
    }

}
