/*
 * Serializable holder pairing a title string with an integer type; toString prints both and quotes
 * the integer type as well.
 */
package com.solbedor.yunzhuang.util.release;

import java.io.Serializable;

public class PublishingRightsEntityModel implements Serializable {

    public String title;

    public int type;


    @Override
    public String toString() {
        return "PublishingRightsEntityModel{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
