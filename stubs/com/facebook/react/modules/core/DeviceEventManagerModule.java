// Stand-in for React Native's DeviceEventManagerModule (com.facebook.react.modules.core): holds
// the JS-side event emitter interface.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
