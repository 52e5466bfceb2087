/*
 * Tags a list entry with a view type for a multi-type adapter. IMG_TEXT (1) and VIDEO (2) are the
 * constants declared here, but the constructor accepts any int.
 */
package com.solbedor.yunzhuang.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsRecommendedMultipleItem implements MultiItemEntity {

    public static final int IMG_TEXT = 1;
    public static final int VIDEO = 2;

    private int itemType;

    public NewsRecommendedMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
