/*
 * Serializable holder of the clicked request's id, its audit status and its position.
 */
package com.solbedor.yunzhuang.itemevent;

import java.io.Serializable;

/**
 * 折扣申请列表中点击同意/拒绝的事件。
 */
public class ItemDiscountEntityModel implements Serializable {
    public int id;
    public int auditStatus;
    public int position;
}
