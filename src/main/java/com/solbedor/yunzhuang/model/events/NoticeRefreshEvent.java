/*
 * Bundles a refresh flag, a refresh type and a SmartRefreshLayout reference into one serializable
 * object. It can be built empty or through either of two constructors.
 */
package com.solbedor.yunzhuang.model.events;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;

public class NoticeRefreshEvent implements Serializable {

    public boolean refresh;
    public int refreshType;// 针对详情页面中的商品评论，默认为 0，1-代表更新点赞，2-更新收藏
    public SmartRefreshLayout refreshLayout;

    @Override
    public String toString() {
        // Prints the layout through its own toString, or null when no layout was given.
        return "NoticeRefreshEvent{" +
                "refresh=" + refresh +
                ", refreshType=" + refreshType +
                ", refreshLayout=" + refreshLayout +
                '}';
    }

    public NoticeRefreshEvent() {

    }

    /**
     * Leaves refreshType at its int default of 0, which is the default case in the type comment.
     */
    public NoticeRefreshEvent(boolean refresh, SmartRefreshLayout refreshLayout) {
        this.refresh = refresh;
        this.refreshLayout = refreshLayout;
    }

    public NoticeRefreshEvent(boolean refresh, SmartRefreshLayout refreshLayout, int refreshType) {
        this.refresh = refresh;
        this.refreshType = refreshType;
        this.refreshLayout = refreshLayout;
    }
}
