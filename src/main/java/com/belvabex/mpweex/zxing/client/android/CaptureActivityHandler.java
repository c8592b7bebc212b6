/*
 * Runs the scan loop across two threads. The constructor configures the reader, starts a "decode"
 * worker and asks the camera for one preview frame, which arrives on that worker. A frame that
 * decodes is posted back to this main-looper handler and passed to the activity; a frame that
 * doesn't makes the worker request the next one. The running flag, read on both threads, ends the
 * loop once quitSynchronously clears it.
 */
package com.belvabex.mpweex.zxing.client.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.belvabex.mpweex.ui.WXScanActivity;
import com.belvabex.mpweex.zxing.client.android.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taobao.weex.R;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scan loop: preview frames are decoded on a worker thread until one holds a code, which
 * is handed to the activity as {@code R.id.decode_succeeded}.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private final WXScanActivity activity;
    private final CameraManager cameraManager;
    /**
     * Used only on the decode thread and reset after every frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(WXScanActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // Put after the copied hints, so the formats argument replaces any POSSIBLE_FORMATS in
        // baseHints.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // Only one frame is requested here; each decode call asks for the next, so frames are
        // decoded one after another rather than queued.
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        activity.drawViewfinder();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame, and its first width*height bytes are read as the
            // luminance plane.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Clears the state that decodeWithState keeps, so one frame's data does not carry into
            // the next.
            reader.reset();
        }
        if (result != null) {
            Message.obtain(this, R.id.decode_succeeded, result).sendToTarget();
        } else if (running) {
            // Only while running, so no new frame is requested after quitSynchronously.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // The running check drops a result that arrives after quitting.
        if (message.what == R.id.decode_succeeded && running) {
            activity.onScanResult((Result) message.obj, null, 1.0f);
        }
    }

    public void quitSynchronously() {
        // Cleared first so a decode already in progress does not request another frame.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most half a second for the worker to finish its current frame, and keeps
            // the interrupt status if interrupted.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results that were posted but not yet handled.
        removeMessages(R.id.decode_succeeded);
    }
}
