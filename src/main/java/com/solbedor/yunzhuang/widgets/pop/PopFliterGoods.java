/*
 * Holds goods-category filter state for a popup. CategoriesObserver loads the category list into
 * the adapter, and SingleSelectCallback clears every other selection when one is picked. Both
 * nested classes reach the popup through a package-visible field, which must be assigned, along
 * with the adapter, before they run.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.GoodsFliterSelectAdapter;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品列表筛选
 */
public class PopFliterGoods extends BasePopupWindow {
    List<GoodsCategoryListInfoBody> goodsCategories;
    GoodsFliterSelectAdapter adapter;
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_fileter_goods);
    }

    public PopFliterGoods(Context context) {
        super(context);
    }

    public interface selectCallback{
        void onSelect(int pos);
    }

    static class SingleSelectCallback implements PopFliterGoods.selectCallback {
        PopFliterGoods popup;

        @Override
        public void onSelect(int pos) {
            // Only clears items other than pos and never sets pos itself. A pos outside the list,
            // such as -1, clears every item.
            List<GoodsCategoryListInfoBody> datas = popup.adapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                if (pos != i) {
                    datas.get(i).setIsselect(false);
                }
            }
            popup.adapter.notifyDataSetChanged();
        }
    }

    static class CategoriesObserver implements Observer<BaseInfo<List<GoodsCategoryListInfoBody>>> {
        PopFliterGoods popup;

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<List<GoodsCategoryListInfoBody>> info) {
            // Only code 200 replaces the list. Other codes, errors and completion leave the
            // current data as it is.
            if (info.getCode() == 200) {
                popup.goodsCategories = info.getData();
                popup.adapter.setNewData(popup.goodsCategories);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
