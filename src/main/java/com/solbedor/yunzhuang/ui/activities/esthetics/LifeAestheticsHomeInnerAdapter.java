/*
 * Draws the carousel's page indicator: the dot at selectedPosition is a 12×6 dp white bar and
 * every other dot a 6×6 dp gray dot.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.esthetics.rotation.LifeAestheticsRotationModel;

/**
 * 类的作用: 首页轮播指示器adapter
 */
public class LifeAestheticsHomeInnerAdapter extends BaseQuickAdapter<LifeAestheticsRotationModel, BaseViewHolder> {

    private int selectedPosition = 0;

    public LifeAestheticsHomeInnerAdapter() {
        super(R.layout.item_life_aesthetics_home_inner);
    }

    /**
     * Only stores the index; dots change only after the adapter is refreshed and rows are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeAestheticsRotationModel item) {
        View mViewBg = helper.getView(R.id.view_bg);

        // Both branches reset size and background because holders are reused; with
        // selectedPosition 2, the third row gets the wide white shape and the rest get gray dots.
        if (helper.getLayoutPosition() == selectedPosition) {
            ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) mViewBg.getLayoutParams();
            // dp2px converts to pixels for the current screen density.
            mLayoutParams.width = SizeUtils.dp2px(12);
            mLayoutParams.height = SizeUtils.dp2px(6);
            mViewBg.setLayoutParams(mLayoutParams);
            mViewBg.setBackgroundResource(R.drawable.home_indicator_selected_white);
        } else {
            ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) mViewBg.getLayoutParams();
            mLayoutParams.width = SizeUtils.dp2px(6);
            mLayoutParams.height = SizeUtils.dp2px(6);
            mViewBg.setLayoutParams(mLayoutParams);
            mViewBg.setBackgroundResource(R.drawable.home_indicator_selected_gray);
        }
    }
}
