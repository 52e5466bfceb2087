// Stand-in for React Native's NativeModule (com.facebook.react.bridge): a Java module JS calls.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();

    /** Called when the React instance holding the module is destroyed. */
    void onCatalystInstanceDestroy();
}
