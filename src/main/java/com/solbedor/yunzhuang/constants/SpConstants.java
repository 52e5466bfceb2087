/*
 * Shared-preferences mode default and a version code, both mutable statics.
 */
package com.solbedor.yunzhuang.constants;

public class SpConstants {

    public static int spDefaultMode = 1;

    /**
     * 远程配置下发的版本号，启动页取得配置后写入；0 表示未取得。
     */
    public static int VERSION_CODE;
}
