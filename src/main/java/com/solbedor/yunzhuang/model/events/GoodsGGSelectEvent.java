/*
 * Carries two lists together: price and inventory entries as GoodsPriceInventory, and the chosen
 * spec attributes as GoodsSpecAttributeListBean. The no-arg constructor keeps both as empty
 * ArrayLists, while the two-arg constructor and the setters replace them with the caller's
 * references.
 */
package com.solbedor.yunzhuang.model.events;

import com.solbedor.yunzhuang.model.GoodsPriceInventory;
import com.solbedor.yunzhuang.model.request.GoodsSkuJsonListJsonBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 回调回来的 数据
 */
public class GoodsGGSelectEvent implements Serializable {
    /**
     * 规格库存列表(价格，库存)
     */

    List<GoodsPriceInventory> gpiList = new ArrayList<>();
    /**
     * 选中的规格列表
     */

    List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> selectGoodsSpecAttributeList = new ArrayList<>();


    /**
     * Stores the given lists by reference without copying. A null argument replaces the empty
     * default with null, and later changes to the caller's lists show in this event.
     */
    public GoodsGGSelectEvent(List<GoodsPriceInventory> gpiList, List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> selectGoodsSpecAttributeList) {
        this.gpiList = gpiList;
        this.selectGoodsSpecAttributeList = selectGoodsSpecAttributeList;
    }

    /**
     * Returns the held list itself, so a receiver that edits it changes what every other holder of
     * this event sees.
     */
    public List<GoodsPriceInventory> getGpiList() {
        return gpiList;
    }

    public List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> getSelectGoodsSpecAttributeList() {
        return selectGoodsSpecAttributeList;
    }

    public void setGpiList(List<GoodsPriceInventory> gpiList) {
        this.gpiList = gpiList;
    }

    public void setSelectGoodsSpecAttributeList(List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> selectGoodsSpecAttributeList) {
        this.selectGoodsSpecAttributeList = selectGoodsSpecAttributeList;
    }

    @Override
    public String toString() {
        return "GoodsGGSelectEvent{" +
                "gpiList=" + gpiList +
                ", selectGoodsSpecAttributeList=" + selectGoodsSpecAttributeList +
                '}';
    }

    public GoodsGGSelectEvent() {
    }
}
