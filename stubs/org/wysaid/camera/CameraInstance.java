// Stand-in for gpuimage-plus's camera holder (org.wysaid.camera.CameraInstance): no camera device
// here; it keeps the focus mode and whether the camera counts as open.
package org.wysaid.camera;

public class CameraInstance {

    private static final CameraInstance INSTANCE = new CameraInstance();

    private boolean open;
    private String focusMode = "";

    private CameraInstance() {
    }

    public static CameraInstance getInstance() {
        return INSTANCE;
    }

    public void openCamera() {
        open = true;
    }

    public boolean isCameraOpened() {
        return open;
    }

    public void stopCamera() {
        open = false;
    }

    public void setFocusMode(String focusMode) {
        this.focusMode = focusMode;
    }

    public String getFocusMode() {
        return focusMode;
    }
}
