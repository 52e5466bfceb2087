// Stand-in for React Native's WritableNativeMap (com.facebook.react.bridge): the map
// Arguments.createMap() hands out.
package com.facebook.react.bridge;

/**
 * Each put writes into the inherited Java map and replaces any earlier value for that key.
 */
public class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putNull(String key) {
        values.put(key, null);
    }
}
