package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.solbedor.yunzhuang.ui.MainApplication;

/**
 * The app's short message toast. A second message replaces the one still showing instead of
 * queueing behind it.
 */
public class PushToast {

    private static PushToast instance;
    private Context context;
    private Toast toast;

    private PushToast() {
    }

    public static synchronized PushToast getInstance() {
        if (instance == null) {
            instance = new PushToast();
        }
        return instance;
    }

    /**
     * Only the application context is kept; before the first init the application instance is
     * used.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Shows msg, preceded by title on its own line when title is not empty. An empty msg shows
     * nothing.
     */
    public void show(String title, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (context == null) {
            context = MainApplication.getInstance();
        }
        String text = TextUtils.isEmpty(title) ? msg : title + "\n" + msg;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
