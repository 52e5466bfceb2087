/*
 * Serializable holder of the request's id, its start value and position.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 申请列表中点击同意/拒绝的事件。
 */
public class ItemToApplyEntityModel implements Serializable {
    public String id;
    public String start;
    public int position;
}
