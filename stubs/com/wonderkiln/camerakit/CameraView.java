// Stand-in for CameraKit's camera preview (com.wonderkiln.camerakit.CameraView): no camera device
// here. A plain FrameLayout showing no preview that keeps the settings it is given. captureVideo
// starts a "recording" into a new file in the app's cache directory; stopVideo ends it and hands
// that file to the capture callback on the main looper. No frames are captured: the file holds an
// MP4 file-type box and a free box naming the camera settings and the recording's length.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CameraView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;
    private int facing = CameraKit.Constants.FACING_BACK;
    private int flash = CameraKit.Constants.FLASH_OFF;
    private int focus;
    private float zoom = 1f;
    private File recordingFile;
    private long recordingStart;
    private CameraKitEventCallback<CameraKitVideo> videoCallback;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public boolean isFacingBack() {
        return facing == CameraKit.Constants.FACING_BACK;
    }

    public boolean isFacingFront() {
        return facing == CameraKit.Constants.FACING_FRONT;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void captureVideo(CameraKitEventCallback<CameraKitVideo> callback) {
        recordingFile = new File(getContext().getCacheDir(), "camerakit-" + System.currentTimeMillis() + ".mp4");
        recordingStart = SystemClock.uptimeMillis();
        videoCallback = callback;
    }

    /** Ends the recording, if one runs, and reports its file. */
    public void stopVideo() {
        if (recordingFile == null) {
            return;
        }
        final File file = recordingFile;
        final CameraKitEventCallback<CameraKitVideo> callback = videoCallback;
        recordingFile = null;
        videoCallback = null;
        try {
            file.getParentFile().mkdirs();
            byte[] note = ("camerakit " + (isFacingBack() ? "back" : "front") + " camera, flash " + flash + ", zoom " + zoom + ", "
                    + (SystemClock.uptimeMillis() - recordingStart) + " ms").getBytes(StandardCharsets.UTF_8);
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
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.callback(new CameraKitVideo(file));
            }
        });
    }
}
