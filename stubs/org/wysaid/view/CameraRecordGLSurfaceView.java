// Stand-in for gpuimage-plus's filtered camera recorder (org.wysaid.view.CameraRecordGLSurfaceView):
// no camera, GL or encoder here. A plain SurfaceView that draws nothing and keeps its settings.
// The callbacks the app registers are answered on the main looper: the view reports itself
// created once a create callback is set; startRecording reports started; endRecording stops at
// once and leaves a file at the path startRecording was given. No frames are recorded: the file
// holds an MP4 file-type box and a free box naming the size, camera, filter and the recording's
// length. Tap-to-focus reports failure, as there is no lens to focus.
package org.wysaid.view;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.wysaid.camera.CameraInstance;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CameraRecordGLSurfaceView extends SurfaceView {

    public interface OnCreateCallback {
        void createOver();
    }

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean cameraForward;
    private int recordWidth;
    private int recordHeight;
    private String filterConfig = "";
    private String flashLightMode = "off";
    private String recordingPath;
    private long recordingStart;

    public CameraRecordGLSurfaceView(Context context) {
        super(context);
    }

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    /** true for the back camera, false for the front one. */
    public void presetCameraForward(boolean isBackCamera) {
        cameraForward = isBackCamera;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    public void setOnCreateCallback(final OnCreateCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.createOver();
            }
        });
    }

    public void onResume() {
        CameraInstance.getInstance().openCamera();
    }

    public void onPause() {
        CameraInstance.getInstance().stopCamera();
    }

    public void switchCamera() {
        cameraForward = !cameraForward;
    }

    /** "off", "torch" and the other camera flash modes; true when taken. */
    public boolean setFlashLightMode(String mode) {
        flashLightMode = mode;
        return true;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void focusAtPoint(float x, float y, final Camera.AutoFocusCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAutoFocus(false, null);
            }
        });
    }

    public boolean isRecording() {
        return recordingPath != null;
    }

    public void startRecording(String filename, final StartRecordingCallback callback) {
        recordingPath = filename;
        recordingStart = SystemClock.uptimeMillis();
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.startRecordingOver(true);
                }
            });
        }
    }

    public void endRecording(final EndRecordingCallback callback) {
        if (recordingPath == null) {
            return;
        }
        File file = new File(recordingPath);
        recordingPath = null;
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            byte[] note = ("gpuimage-plus " + recordWidth + "x" + recordHeight + ", " + (cameraForward ? "back" : "front")
                    + " camera, filter \"" + filterConfig + "\", " + (SystemClock.uptimeMillis() - recordingStart) + " ms")
                    .getBytes(StandardCharsets.UTF_8);
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeInt(24);
                out.writeBytes("ftypisom");
                out.writeInt(0x200);
                out.writeBytes("isommp42");
                out.writeInt(8 + note.length);
                out.writeBytes("free");
                out.write(note);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.endRecordingOK();
                }
            });
        }
    }

    public void release(final ReleaseOKCallback callback) {
        recordingPath = null;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.releaseOK();
                }
            });
        }
    }
}
