package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PayUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private PayUtils() {
    }

    /**
     * True when the WeChat app is installed, which WeChat pay needs.
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
