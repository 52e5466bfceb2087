/*
 * Holds the payload of the monthly revenue request: the month, the total revenue as text, a count,
 * and orderPageInfo wrapping the page of order records. The activity reads these public fields
 * directly and feeds records to DistributionRevenueAdapter.
 */
package com.solbedor.yunzhuang.ui.activities.fxrevenue;

import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverRecordsEntityModel;

import java.io.Serializable;
import java.util.List;

public class DistributionRevenueEntityModel implements Serializable {
    public String statsMonth;
    /**
     * The total is kept as a string and displayed after its label exactly as received.
     */
    public String totalRevenue;
    public int total;

    public OrderPageInfoEntityModel orderPageInfo;

    @Override
    public String toString() {
        return "DistributionRevenueEntityModel{" +
                "statsMonth='" + statsMonth + '\'' +
                ", totalRevenue='" + totalRevenue + '\'' +
                ", total=" + total +
                ", orderPageInfo=" + orderPageInfo +
                '}';
    }

    public static class OrderPageInfoEntityModel implements Serializable{
        /**
         * The activity treats null and empty the same way: on refresh they show the empty
         * placeholder, and on load-more they mean no more data.
         */
        public List<DeliverRecordsEntityModel> records;

        @Override
        public String toString() {
            return "OrderPageInfoEntityModel{" +
                    "records=" + records +
                    '}';
        }
    }
}
