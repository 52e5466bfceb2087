/*
 * Shows prepared popups with a common setup: most helpers center the popup with Gravity.CENTER and
 * then call showPopupWindow, so gravity and any show animator are set before the popup opens.
 * Callers build and own each popup, and these methods only configure and open it.
 */
package com.solbedor.yunzhuang.util;

import android.animation.Animator;
import android.view.Gravity;

import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;
import com.solbedor.yunzhuang.widgets.pop.PopGoodsAddSize;
import com.solbedor.yunzhuang.widgets.pop.PopSelectTopic;
import com.solbedor.yunzhuang.widgets.pop.PopShare;
import com.solbedor.yunzhuang.widgets.pop.PopsSetNickName;

public class ShowPopUpUtils {

    public static void showDetailsSharePopup(DetailsSharePopup detailsSharePopup) {
        detailsSharePopup.setPopupGravity(Gravity.CENTER);
        detailsSharePopup.showPopupWindow();
    }

    public static void showSetNickNamePopup(PopsSetNickName popsSetNickName) {
        popsSetNickName.setPopupGravity(Gravity.CENTER);
        popsSetNickName.showPopupWindow();
    }

    /**
     * No gravity is set here, so this popup keeps whatever gravity it was given elsewhere.
     */
    public static void showGoodsAddSizePopup(PopGoodsAddSize popGoodsAddSize) {
        popGoodsAddSize.showPopupWindow();
    }

    public static void showSelectTopicPopup(PopSelectTopic popSelectTopic) {
        popSelectTopic.setPopupGravity(Gravity.CENTER);
        // The animator is built from the popup's display view and height, and it is installed
        // before showPopupWindow so it is in place when the popup opens.
        Animator animator = Utils.createShowAnimator(popSelectTopic.getDisplayAnimateView(), popSelectTopic.getHeight(), 1, 500);
        popSelectTopic.setShowAnimator(animator);
        popSelectTopic.showPopupWindow();
    }

    public static void showSharePopup(PopShare popShare)  {
        popShare.setPopupGravity(Gravity.CENTER);
        popShare.showPopupWindow();
    }
}
