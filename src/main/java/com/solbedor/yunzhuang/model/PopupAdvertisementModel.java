/*
 * Holds a single public type string. toString prints it in quotes, so an unset type shows as
 * type='null'.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class PopupAdvertisementModel implements Serializable {
    public String type;

    @Override
    public String toString() {
        return "PopupAdvertisementModel{" +
                "type='" + type + '\'' +
                '}';
    }
}
