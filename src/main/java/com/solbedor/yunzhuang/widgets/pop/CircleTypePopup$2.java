package com.solbedor.yunzhuang.widgets.pop;

import com.solbedor.yunzhuang.adapter.home.circle.HomeCircleClassificationAdapter;

/**
 * 圈子分类类型
 */
class CircleTypePopup$2 implements HomeCircleClassificationAdapter.ClickCallBack {
    /**
     * Must be set before a topic click arrives. The click only dismisses this popup.
     */
    CircleTypePopup val$popup;

    @Override
    public void onTopicClick() {
        val$popup.dismiss();
    }
}
