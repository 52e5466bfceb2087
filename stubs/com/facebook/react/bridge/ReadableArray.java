// Stand-in for React Native's ReadableArray (com.facebook.react.bridge): an array from JS.
package com.facebook.react.bridge;

public interface ReadableArray {

    int size();

    boolean isNull(int index);

    int getInt(int index);

    double getDouble(int index);

    String getString(int index);
}
