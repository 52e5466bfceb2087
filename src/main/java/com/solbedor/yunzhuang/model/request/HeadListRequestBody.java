/*
 * Holds the paging pair current and size as public strings, with a no-arg constructor and a
 * toString that quotes both values.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class HeadListRequestBody implements Serializable {

    public String current;
    public String size;

    public HeadListRequestBody() {
    }

    @Override
    public String toString() {
        return "HeadListRequestBody{" +
                "current='" + current + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
