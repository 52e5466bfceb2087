/*
 * Reads the device's Wi-Fi hardware address from the platform's network interfaces. The single
 * method is stateless.
 */
package com.solbedor.yunzhuang.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAddressUtil {

    private MacAddressUtil() {
    }

    /**
     * The MAC address of the Wi-Fi interface (wlan0) as "aa:bb:cc:dd:ee:ff", or "" when it cannot
     * be read.
     */
    public static String getMacAddress(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface named wlan0 is read; when none exists the loop ends and "" is
                // returned.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] bytes = networkInterface.getHardwareAddress();
                if (bytes == null) {
                    // Some systems give no address for wlan0.
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : bytes) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // A negative byte is formatted unsigned, so -1 gives "ff" and 10 gives "0a".
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
