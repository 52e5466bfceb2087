/*
 * Holds one public time string whose comment gives the yyyy-MM pattern. No parsing or format check
 * happens here.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class RouteMonthDate implements Serializable {
    /**
     * time : yyyy-MM
     */
    public String time;
}
