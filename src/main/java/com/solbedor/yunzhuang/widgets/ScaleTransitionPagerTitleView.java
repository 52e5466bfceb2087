/*
 * Tab title that, on top of the parent's colour transition, scales from minScale up to full size
 * as it becomes selected and back down as it leaves.
 */
package com.solbedor.yunzhuang.widgets;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入（即将选中）
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear blend: with minScale 0.85 and enterPercent 0.5 the scale is 0.85 + 0.15 × 0.5 =
        // 0.925, reaching 1.0 at 1.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开（即将取消选中）
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0 keeps the scale at 1.0, and 1 shrinks it to minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    /**
     * A new value only takes effect at the next onEnter or onLeave call.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

}
