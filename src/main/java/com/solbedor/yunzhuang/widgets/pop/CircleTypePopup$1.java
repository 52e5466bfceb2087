package com.solbedor.yunzhuang.widgets.pop;

import com.solbedor.yunzhuang.adapter.home.circle.HomeCircleClassificationAdapter;

/**
 * 圈子分类类型
 */
class CircleTypePopup$1 implements HomeCircleClassificationAdapter.ClickCallBack {
    /**
     * Must point at the popup before onTopicClick fires, or dismiss() throws NullPointerException.
     */
    CircleTypePopup val$popup;

    @Override
    public void onTopicClick() {
        val$popup.dismiss();
    }
}
