/*
 * Carries one SP distribution ratio entry in three public fields: commissionRatio, a sort value
 * kept as text, and an int dictId. It is Serializable and can be built empty or with all three
 * values set at once.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 功能：返回SP分销比例
 */

public class SpProportionEntityModel  implements Serializable {

    public String commissionRatio;//	拼接后的分销比例
    public String sort;
    public int dictId;

    @Override
    public String toString() {
        return "SpProportionEntityModel{" +
                "commissionRatio='" + commissionRatio + '\'' +
                ", sort='" + sort + '\'' +
                ", dictId=" + dictId +
                '}';
    }


    public SpProportionEntityModel() {

    }

    public SpProportionEntityModel(String commissionRatio, String sort, int dictId) {
        this.commissionRatio = commissionRatio;
        this.sort = sort;
        this.dictId = dictId;
    }
}
