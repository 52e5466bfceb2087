/*
 * Wraps a public list of ActivityRank records, which stays null until assigned.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.List;

public class QueryCircleActivityRank implements Serializable {

    public List<ActivityRank> records;
}
