package com.solbedor.yunzhuang.constants;

public class SpConstants {

    /**
     * Not final, so any caller can change this default value at runtime.
     */
    public static int spDefaultMode = 1;
}
