/*
 * Carries one public id string. toString prints it in quotes, so an unset id shows as id='null'.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class QueryGoodsListByEntityModel implements Serializable {

    public String id;

    @Override
    public String toString() {
        return "QueryGoodsListByEntityModel{" +
                "id='" + id + '\'' +
                '}';
    }
}
