/*
 * Fixed label arrays for option pickers: 2 car owner types, 11 education levels, 3 genders, 2
 * logistics types, 3 bank choices and 8 complaint reasons. Final references still allow element
 * writes, so a caller that edits an array changes it for every other user.
 */
package com.solbedor.yunzhuang.constants;

public class SelectorConstants {


    /**
     * 车主类型
     */
    public static final String[] carOwnerTypes = new String[]{
            "私家车主","运营车主"
    };

    /**
     * 学历层次
     */
    public static final String[] educationLevels = new String[]{
            "博士后", "博士", "硕士", "本科", "专科", "中专", "高中", "初中", "小学", "其他", "保密"
    };

    /**
     * Unlike the other arrays, this reference is not final and can be replaced.
     */
    public static String[] genderOptions = new String[]{
            "男", "女", "保密"
    };


    /**
     * 物流类型
     */
    public static final String[] logisticsTypes = new String[]{
            "快递", "无需物流"
    };


    /**
     * 银行名称
     */
    public static final String[] bankNames = new String[]{
            "中国银行", "中信银行", "暂不选择"
    };


    /**
     * 投诉原因
     */
    public static final String[] complaintReasons = new String[]{
            "未按照约定时间发货", "快递无跟踪记录", "空包裹/少货",
            "商品质量问题", "卖家发错货", "发霉/变质/结块/有异物",
            "收到商品少件/破损/污渍", "其他"
    };
}
