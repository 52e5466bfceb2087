/*
 * Binds one card per spec attribute, with its name, a four-column grid of the item's existing
 * values, a four-column grid of its custom values and an empty placeholder (ll_null). Every bind
 * builds two new GoodsSpecificationEditAdapter instances for the nested grids. The custom grid's
 * adapter is handed the item's own customize list. A value submitted through the popup opened by
 * tv_customize is appended to that same list, and the adapter is then refreshed. A submitted value
 * that equals an entry in either list is refused with a toast.
 */
package com.solbedor.yunzhuang.adapter.specification;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.querySpecInfoBody;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.pop.PopGoodsAddSize;

import java.util.List;

public class GoodsSpecificationAdapter extends BaseQuickAdapter<querySpecInfoBody, BaseViewHolder> {

    /**
     * Used only as the context for the PopGoodsAddSize popups opened from the customize button.
     */
    private Activity activity;

    public GoodsSpecificationAdapter(Activity activity, int layoutResId, @Nullable List<querySpecInfoBody> data) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, final querySpecInfoBody item) {
        SuperTextView tv_name = helper.getView(R.id.tv_name);
        SuperTextView tv_customize = helper.getView(R.id.tv_customize);
        final LinearLayout ll_null = helper.getView(R.id.ll_null);
        RecyclerView rv_specification = helper.getView(R.id.rv_specification);
        final RecyclerView rv_customize = helper.getView(R.id.rv_customize);

        tv_name.setText(item.getName());
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        rv_specification.setNestedScrollingEnabled(false);
        rv_specification.setLayoutManager(new GridLayoutManager(mContext, 4));

        List<querySpecInfoBody.SpecAttributeValueListBean> specificationList = item.getSpecAttributeValueList();
        // The adapter starts with no data and gets the values through addData only when the list
        // is non-null and non-empty; otherwise no adapter is set on rv_specification in this pass.
        GoodsSpecificationEditAdapter goodsSpecificationEditAdapter = new GoodsSpecificationEditAdapter(R.layout.item_specification, null, item.getName());

        if (specificationList != null && specificationList.size() > 0 && !"[]".equals(specificationList)) {
            goodsSpecificationEditAdapter.addData(specificationList);
            rv_specification.setAdapter(goodsSpecificationEditAdapter);

        }

        rv_customize.setNestedScrollingEnabled(false);
        rv_customize.setLayoutManager(new GridLayoutManager(mContext, 4));

        final List<querySpecInfoBody.SpecAttributeValueListBean> customizeList = item.getSpecAttributeValueListCustomize();
        final GoodsSpecificationEditAdapter goodsSpecificationCustomizeAdapter = new GoodsSpecificationEditAdapter(R.layout.item_specification, customizeList, item.getName());
        goodsSpecificationCustomizeAdapter.setNewData(customizeList);
        rv_customize.setAdapter(goodsSpecificationCustomizeAdapter);


        // The custom values are read back from the adapter so the visibility checks below use what
        // the grid will actually display.
        List<querySpecInfoBody.SpecAttributeValueListBean> data = goodsSpecificationCustomizeAdapter.getData();
        if ("规格".equals(item.getName())) {
            if (data != null && data.size() > 0 && !"[]".equals(data)) {
                ll_null.setVisibility(View.GONE);
                rv_customize.setVisibility(View.VISIBLE);
            } else {
                ll_null.setVisibility(View.VISIBLE);
                rv_customize.setVisibility(View.GONE);
            }
        }

        // This block runs after the one above and sets both views in every branch, so it decides
        // the final state for every attribute, including the one checked above. The placeholder
        // shows only when both grids are empty; for example, 2 preset values and 0 custom ones
        // hide the placeholder and show the empty custom grid.
        if (goodsSpecificationEditAdapter.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            rv_customize.setVisibility(View.VISIBLE);
        } else if (data.size() > 0) {
            ll_null.setVisibility(View.GONE);
            rv_customize.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.VISIBLE);
            rv_customize.setVisibility(View.GONE);
        }


        // Opens the popup for adding a custom value to this attribute
        tv_customize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopGoodsAddSize popGoodsAddSize = null;
                // The integer passed to PopGoodsAddSize is chosen by attribute name; any other
                // name leaves popGoodsAddSize null, and the click does nothing.
                switch (item.getName()) {
                    case "颜色":
                        popGoodsAddSize = new PopGoodsAddSize(activity, "", 0, 0);
                        break;
                    case "尺码":
                        popGoodsAddSize = new PopGoodsAddSize(activity, "", 4, 0);
                        break;
                    case "规格":
                        popGoodsAddSize = new PopGoodsAddSize(activity, "", 3, 0);
                        break;
                }
                if (popGoodsAddSize != null) {
                    popGoodsAddSize.setDeleteCallback(new PopGoodsAddSize.deleteCallback() {
                        @Override
                        public void onValueSubmitted(String value) {
                            // Duplicates are found by exact, case-sensitive equals against both
                            // lists; for example, submitting "M" when "M" exists shows a toast and
                            // returns, while "m" is accepted.
                            for (int i = 0; i < item.getSpecAttributeValueList().size(); i++) {
                                if (item.getSpecAttributeValueList().get(i).getValue().equals(value)) {
                                    PushToast.getInstance().show("", "已存在该选项");
                                    return;
                                }
                            }

                            for (int i = 0; i < item.getSpecAttributeValueListCustomize().size(); i++) {
                                if (item.getSpecAttributeValueListCustomize().get(i).getValue().equals(value)) {
                                    PushToast.getInstance().show("", "已存在该选项");
                                    return;
                                }
                            }

                            // The bean is flagged as added so GoodsSpecificationEditAdapter shows
                            // a delete icon on it.
                            querySpecInfoBody.SpecAttributeValueListBean bean = new querySpecInfoBody.SpecAttributeValueListBean();
                            bean.setValue(value);
                            bean.setAdd(true);
                            // The placeholder is swapped for the custom grid at once.
                            if (ll_null.getVisibility() == View.VISIBLE) {
                                ll_null.setVisibility(View.GONE);
                                rv_customize.setVisibility(View.VISIBLE);
                            }
                            // The bean goes into the list handed to
                            // goodsSpecificationCustomizeAdapter above, so notifyDataSetChanged is
                            // what draws it.
                            item.getSpecAttributeValueListCustomize().add(bean);
                            goodsSpecificationCustomizeAdapter.notifyDataSetChanged();
                        }

                        // Only onValueSubmitted is used here; the other two callbacks do nothing.
                        @Override
                        public void onIndexSelected(int index) {

                        }

                        @Override
                        public void onPriceStockSubmitted(String marketPrice, String price, String inventory) {

                        }
                    });
                    ShowPopUpUtils.showGoodsAddSizePopup(popGoodsAddSize);
                }
            }
        });
    }

}
