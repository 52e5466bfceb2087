/*
 * Serializable holder of a title and the position of the entry to refresh.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 分销关系变更后刷新某一项的事件。
 */
public class ItemFxPositionEntityModel implements Serializable {
    public String title;
    public int position;
}
