/*
 * Plain data holder: one page's records in public fields, with the total, current and pages
 * counts.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 分销发货/退货订单分页列表。
 */
public class DistributionDeliveryEntityModel implements Serializable {
    public List<DeliverRecordsEntityModel> records;
    public int total;
    public int current;
    public int pages;
}
