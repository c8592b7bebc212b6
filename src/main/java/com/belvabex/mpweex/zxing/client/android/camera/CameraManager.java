/*
 * Owns one android.hardware.Camera and its preview state. Every method that touches them is
 * synchronized, because the scan loop calls requestPreviewFrame from its decode thread while the
 * activity opens and closes the camera and switches the torch. The preview runs from openDriver
 * until stopPreview or closeDriver, and frames are handed out only while it runs.
 */
package com.belvabex.mpweex.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scanner: opens it on a preview surface, hands single preview frames to a
 * handler and switches the torch.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context context;
    private Camera camera;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Opens the first back-facing camera; a null result means the device has none.
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("No camera");
        }
        try {
            theCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // Released before rethrowing, so a failed open does not keep the camera.
            theCamera.release();
            throw e;
        }
        camera = theCamera;
        camera.startPreview();
        previewing = true;
    }

    /**
     * A second call does nothing, because camera is null after the first.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // The mode is set only when the device lists it; otherwise the call has no effect.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Sends the next preview frame to the handler as message {@code what}, with arg1/arg2 the
     * frame width/height and obj the NV21 bytes.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // One-shot: only the next frame is delivered, so the receiver must call again for
            // more. Nothing is requested while the camera is closed or stopped.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    // Read for each frame, so the width and height match the bytes passed along.
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    /**
     * The centred square, 5/8 of the shorter side of a view of the given size, where codes are
     * aimed.
     */
    public Rect getFramingRect(int width, int height) {
        // Example: 1080 x 1920 gives side 675, left 202 and top 622, so the result is Rect(202,
        // 622, 877, 1297); multiplying before dividing avoids losing the fraction to integer
        // division.
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
