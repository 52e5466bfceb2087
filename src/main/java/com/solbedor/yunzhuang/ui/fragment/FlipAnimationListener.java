/*
 * Starts the second half of a 3D flip once the first half ends. The second half is a 150 ms
 * Rotate3dAnimation from 270 to 360 degrees around centerX and centerY, played on whichever of the
 * fragment's two scroll views was hidden. It also swaps their visibility and flips
 * fragment.personCenterShown, so each finished first half toggles between the personal centre and
 * the shop page.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.solbedor.yunzhuang.widgets.animation.Rotate3dAnimation;

/**
 * 翻转动画监听器
 */

class FlipAnimationListener implements Animation.AnimationListener {
    /**
     * Pivot of the second-half rotation. Set it together with fragment before the first half ends,
     * because onAnimationEnd reads all three.
     */
    float centerX;
    float centerY;
    MineFragment fragment;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //在后半段旋转之前，切换最外层的视图
        Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(fragment.getActivity(), 270f, 360f, centerX, centerY, 0, true);
        rotate3dAnimation.setDuration(150);
        // Fill-after keeps the view at its final 360 degree pose instead of snapping back when the
        // rotation ends.
        rotate3dAnimation.setFillAfter(true);
        if (fragment.personCenterShown) {
            fragment.ssvPersonCenter.setVisibility(View.GONE);
            fragment.ssvPersonShop.setVisibility(View.VISIBLE);
            fragment.ssvPersonShop.startAnimation(rotate3dAnimation);
            fragment.personCenterShown = false;
        } else {
            fragment.ssvPersonCenter.setVisibility(View.VISIBLE);
            fragment.ssvPersonShop.setVisibility(View.GONE);
            fragment.ssvPersonCenter.startAnimation(rotate3dAnimation);
            fragment.personCenterShown = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
