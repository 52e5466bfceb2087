package com.solbedor.yunzhuang.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON text to model objects, with Gson. Callers often re-serialise a loosely typed response part
 * with Gson and parse it here into the model they expect.
 */
public class ParseUtils {

    private static final Gson GSON = new Gson();

    private ParseUtils() {
    }

    /**
     * A JSON object as an instance of clazz; null for null or empty text.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array as a list of clazz; null for null or empty text.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
