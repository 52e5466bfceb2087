// Stand-in for React Native's DefaultHardwareBackBtnHandler (com.facebook.react.modules.core): the
// host's own back action, for presses JS does not handle.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
