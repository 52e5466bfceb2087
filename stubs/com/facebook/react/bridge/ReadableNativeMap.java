// Stand-in for React Native's ReadableNativeMap (com.facebook.react.bridge): a ReadableMap held in
// a Java map (the real one lives in the JS engine's memory).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {

    protected final HashMap<String, Object> values = new HashMap<>();

    public ReadableNativeMap() {
    }

    public ReadableNativeMap(Map<String, ?> values) {
        this.values.putAll(values);
    }

    @Override
    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Override
    public String getString(String name) {
        return (String) values.get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) values.get(name)).intValue();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
