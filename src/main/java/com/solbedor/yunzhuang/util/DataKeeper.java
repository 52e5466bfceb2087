package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps values across launches: objects (such as the signed-in user's shop info) serialized into
 * files of their own, and flags in a preference file, both named "data_keeper".
 */
public class DataKeeper {

    private static final String NAME = "data_keeper";

    private DataKeeper() {
    }

    private static File file(Context context, String key) {
        return new File(context.getFilesDir(), NAME + "_" + key);
    }

    /**
     * Stores value (which must be Serializable) under key; null removes what was stored.
     */
    public static void save(Context context, String key, Object value) {
        File file = file(context, key);
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored under key, or null.
     */
    public static Object get(Context context, String key) {
        File file = file(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }
}
