// Stand-in for React Native's ReactApplication (com.facebook.react).
package com.facebook.react;

public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
