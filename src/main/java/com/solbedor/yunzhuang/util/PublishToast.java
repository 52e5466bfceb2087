package com.solbedor.yunzhuang.util;

import android.content.Context;

/**
 * Holder of the context for the toasts about publishing (dynamics, vlogs, comments); set up with
 * PushToast by BaseImmersiveActivity.
 */
public class PublishToast {

    private static PublishToast instance;
    private Context context;

    private PublishToast() {
    }

    public static synchronized PublishToast getInstance() {
        if (instance == null) {
            instance = new PublishToast();
        }
        return instance;
    }

    /**
     * Only the application context is kept.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
