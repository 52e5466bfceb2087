/*
 * Four public fields for a goods item; marketPrice is held as a String.
 */
package com.solbedor.yunzhuang.model;

public class goodsVO {
    public String pictures;
    public String marketPrice;
    public String name;
    public int    id;
}
