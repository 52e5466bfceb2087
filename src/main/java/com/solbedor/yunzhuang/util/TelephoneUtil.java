/*
 * Holds SIM and device identifiers for two slots in a plain data class with a readable toString.
 */
package com.solbedor.yunzhuang.util;

import android.annotation.SuppressLint;

/**
 * Suppresses the lint check for permission-protected calls across the class.
 */
@SuppressLint("MissingPermission")
public class TelephoneUtil {

    /**
     * Mutable holder with one field of each kind per slot, suffixed 1 and 2; the fields stay null
     * or 0 until set.
     */
    public static class TeleInfo {
        public String imsi_1;
        public String imsi_2;
        public String imei_1;
        public String imei_2;
        public int phoneType_1;
        public int phoneType_2;

        @Override
        public String toString() {
            return "TeleInfo{" +
                    "imsi_1='" + imsi_1 + '\'' +
                    ", imsi_2='" + imsi_2 + '\'' +
                    ", imei_1='" + imei_1 + '\'' +
                    ", imei_2='" + imei_2 + '\'' +
                    ", phoneType_1=" + phoneType_1 +
                    ", phoneType_2=" + phoneType_2 +
                    '}';
        }
    }
}
