/*
 * Carries current, size and currentMemberId as public strings. Each starts null, and toString
 * quotes every value, so an unset field prints as 'null'.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class HomeBaseHeadRequestBody implements Serializable {

   public String current;
    public String size;
    public String currentMemberId;


    public HomeBaseHeadRequestBody() {
    }

    @Override
    public String toString() {
        return "HomeBaseHeadRequestBody{" +
                "current='" + current + '\'' +
                ", size='" + size + '\'' +
                ", currentMemberId='" + currentMemberId + '\'' +
                '}';
    }
}
