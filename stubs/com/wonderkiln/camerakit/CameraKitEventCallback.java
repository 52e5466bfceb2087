// Stand-in for CameraKit's result callback (com.wonderkiln.camerakit).
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {

    void callback(T event);
}
