/*
 * Renders each spec value as a chip showing its text, selected or unselected colours, and a delete
 * icon for values flagged as added. A tap toggles the bean's own select flag, redraws that chip
 * and posts a data-less SpecificationSelectColorEvent on the default EventBus, so subscribers must
 * read the selection from the beans themselves. The delete icon opens a confirming PopGoodsAddSize
 * carrying the chip's position. When the popup hands that index back, the bean is removed and the
 * same event is posted.
 */
package com.solbedor.yunzhuang.adapter.specification;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.SpecificationSelectColorEvent;
import com.solbedor.yunzhuang.model.querySpecInfoBody;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.pop.PopGoodsAddSize;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecificationEditAdapter extends BaseQuickAdapter<querySpecInfoBody.SpecAttributeValueListBean, BaseViewHolder> {

    List<querySpecInfoBody.SpecAttributeValueListBean> addedValues = new ArrayList<>();
    List<querySpecInfoBody.SpecAttributeValueListBean> customValues = new ArrayList<>();
    String specName;

    public GoodsSpecificationEditAdapter(int layoutResId, @Nullable List<querySpecInfoBody.SpecAttributeValueListBean> data, String specName) {
        super(layoutResId, data);
        this.specName = specName;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final querySpecInfoBody.SpecAttributeValueListBean item) {
        SuperTextView st_content = holder.getView(R.id.st_content);
        ImageView iv_del = holder.getView(R.id.iv_del);
        st_content.setText(item.getValue());

        // Only beans marked isAdd can be deleted here, so the preset values show no delete icon.
        if (item.isAdd()) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.GONE);
        }

        // Selected chips get a filled accent background with white text; unselected ones get a
        // white fill, grey stroke and the content text colour.
        if (item.isSelect()) {
            st_content.setSolid(Color.parseColor("#1CB3CA"));
            st_content.setStrokeColor(Color.parseColor("#1CB3CA"));
            st_content.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            st_content.setSolid(Color.parseColor("#FFFFFF"));
            st_content.setStrokeColor(Color.parseColor("#999999"));
            st_content.setTextColor(mContext.getResources().getColor(R.color.colorContent));
        }

        st_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is changed on the model before notifyItemChanged, so the rebind that
                // follows reads the new state and recolours the chip.
                item.setSelect(!item.isSelect());
                notifyItemChanged(holder.getPosition());
                Log.e("cje>>> 位置", holder.getPosition() + " - " + holder.getLayoutPosition());
                EventBus.getDefault().post(new SpecificationSelectColorEvent());
            }
        });


        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken at click time and sent through the popup, which returns it
                // through onIndexSelected for the removal below.
                PopGoodsAddSize popGoodsAddSize = new PopGoodsAddSize(mContext, "确认删除“ " + item.getValue() + " ”吗？", 1, holder.getLayoutPosition());
                popGoodsAddSize.setDeleteCallback(new PopGoodsAddSize.deleteCallback() {
                    @Override
                    public void onValueSubmitted(String value) {
                    }

                    @Override
                    public void onIndexSelected(int index) {
                        // remove drops the bean at that index from this adapter's data, and
                        // notifyDataSetChanged then redraws every remaining chip so their
                        // positions match again.
                        remove(index);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new SpecificationSelectColorEvent());
                    }

                    @Override
                    public void onPriceStockSubmitted(String marketPrice, String price, String inventory) {

                    }
                });
                ShowPopUpUtils.showGoodsAddSizePopup(popGoodsAddSize);
            }
        });


    }

    public interface DeleteCallBack {

    }


}
