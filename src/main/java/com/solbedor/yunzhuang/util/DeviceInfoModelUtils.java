package com.solbedor.yunzhuang.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * The device facts sent with sign-in and route requests.
 */
public class DeviceInfoModelUtils {

    private static final String PREFS = "device_info";
    private static final String KEY_UUID = "device_uuid";

    private static DeviceInfoModelUtils instance;

    private DeviceInfoModelUtils() {
    }

    public static synchronized DeviceInfoModelUtils getInstance() {
        if (instance == null) {
            instance = new DeviceInfoModelUtils();
        }
        return instance;
    }

    /**
     * The platform name sent as the device type.
     */
    public static String getDeviceType() {
        return "android";
    }

    /**
     * Manufacturer and model, e.g. "Xiaomi MI 8".
     */
    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The Android release, e.g. "10".
     */
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The installation's device id: made once from ANDROID_ID (or at random when there is none)
     * and kept, so it stays the same across launches.
     */
    @SuppressLint("HardwareIds")
    public synchronized UUID getDeviceUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_UUID, null);
        if (!TextUtils.isEmpty(stored)) {
            return UUID.fromString(stored);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                : UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")));
        preferences.edit().putString(KEY_UUID, uuid.toString()).apply();
        return uuid;
    }

    /**
     * Stores the device id under "deviceUuid" in SPUtils, where request builders read it.
     */
    public void initDeviceInfo(Context context) {
        SPUtils.getInstance().put("deviceUuid", getDeviceUuid(context).toString());
    }

    /**
     * The install channel from the manifest (UMENG_CHANNEL).
     */
    public String getChannel(Context context) {
        return Utils.getMetaDataValue(context, "UMENG_CHANNEL");
    }

    /**
     * Further facts for the server's logs: brand, hardware and SDK level.
     */
    public String getOtherInfo() {
        return "brand=" + Build.BRAND + ";hardware=" + Build.HARDWARE + ";sdk=" + Build.VERSION.SDK_INT;
    }

    public String getMacAddress(Context context) {
        return MacAddressUtil.getMacAddress(context);
    }
}
