/*
 * Shows the circle-type layout in a popup and defines two nested topic-click callbacks, each of
 * which only dismisses it.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.content.Context;
import android.view.View;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.circle.HomeCircleClassificationAdapter;

import razerdp.basepopup.BasePopupWindow;

public class CircleTypePopup extends BasePopupWindow {
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_circle_type);
    }

    public CircleTypePopup(Context context) {
        super(context);
    }

    /**
     * 圈子分类类型
     */
    static class DismissOnTopicClick implements HomeCircleClassificationAdapter.ClickCallBack {
        /**
         * This field must be assigned before the adapter fires onTopicClick, or the dismiss call
         * throws NullPointerException.
         */
        CircleTypePopup popup;

        @Override
        public void onTopicClick() {
            popup.dismiss();
        }
    }

    /**
     * 圈子分类类型
     */
    static class CloseOnTopicClick implements HomeCircleClassificationAdapter.ClickCallBack {
        /**
         * Like the other callback, this one needs popup set before any click arrives.
         */
        CircleTypePopup popup;

        @Override
        public void onTopicClick() {
            popup.dismiss();
        }
    }
}
