/*
 * Holds one picture's path, size, width, height and extension, all as public String fields set
 * directly, so dimensions are text rather than numbers; toString prints them quoted on one line.
 */
package com.solbedor.yunzhuang.model.response;

/**
 * 功能：店铺图片信息
 */

public class ShopPicturesInfoBody {

    public String path;
    public String size;
    public String width;
    public String height;
    public String extName;

    @Override
    public String toString() {
        return "ShopPicturesInfoBody{" +
                "path='" + path + '\'' +
                ", size='" + size + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", extName='" + extName + '\'' +
                '}';
    }
}
