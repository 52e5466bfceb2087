/*
 * Declares an empty public class with no fields or methods.
 */
package com.solbedor.yunzhuang.util.cipher;

public class DeviceIdUtils {
}
