package com.solbedor.yunzhuang.widgets.pop;

import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;

import java.util.List;

class PopFliterGoods$1 implements PopFliterGoods.selectCallback {
    PopFliterGoods val$popup;

    @Override
    public void onSelect(int pos) {
        List<GoodsCategoryListInfoBody> datas = val$popup.adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (pos != i) {
                datas.get(i).setIsselect(false);
            }
        }
        val$popup.adapter.notifyDataSetChanged();
    }
}
