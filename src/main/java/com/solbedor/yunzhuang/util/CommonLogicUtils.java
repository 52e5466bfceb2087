package com.solbedor.yunzhuang.util;

/**
 * Holds no members. The like and collection callbacks are in CommonLogicUtils$1 to $8.
 */
public class CommonLogicUtils {
}
