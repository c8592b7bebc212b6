/*
 * Scans barcodes either from a live camera preview or from one image picked in a gallery, and
 * returns the decoded value to the caller as an activity result. The camera starts through
 * initCamera only when the preview surface exists and both the CAMERA and READ_EXTERNAL_STORAGE
 * permissions are held. Whichever of onResume, surfaceCreated or onPermissionsGranted sees both
 * conditions last starts it. Decoded frames arrive through onScanResult, and gallery images are
 * decoded with a MultiFormatReader and passed to handleDecodeResult. Every exit goes through
 * createNavIcon, which packs lastResult into the result intent and finishes. cameraManager is
 * rebuilt on each resume and closed on each pause.
 */
package com.belvabex.mpweex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belvabex.mpweex.dialog.DialogUtils;
import com.belvabex.mpweex.easypermissions.EasyPermissions;
import com.belvabex.mpweex.mis.MultiImageSelectorActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.belvabex.mpweex.zxing.client.android.CaptureActivityHandler;
import com.belvabex.mpweex.zxing.client.android.InactivityTimer;
import com.belvabex.mpweex.zxing.client.android.ViewfinderView;
import com.belvabex.mpweex.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.taobao.weex.R;
import com.taobao.weex.utils.WXLogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WXScanActivity extends WXAbstractActivity implements SurfaceHolder.Callback, EasyPermissions.PermissionCallbacks {

    /**
     * Only this request code can lead onPermissionsDenied to offer the settings dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * This shares the value 100 with PERMISSION_REQUEST_CODE, but the two come back through
     * different callbacks, onActivityResult and onRequestPermissionsResult.
     */
    private static final int GALLERY_REQUEST_CODE = 100;
    /**
     * No branch in onActivityResult checks this code; when the user returns from settings,
     * onResume checks the permissions again.
     */
    private static final int SETTINGS_REQUEST_CODE = 7534;
    /**
     * Stays null until initCamera creates it, and onResume and onPause reset it to null.
     * handleDecodeResult uses null to decide whether to hold a result or send it.
     */
    private CaptureActivityHandler decodeHandler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. initCamera is only called with the field
     * holder while this is set or from a permission grant.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private CameraManager cameraManager;
    private SoundPool soundPool;
    private int beepSoundId;
    /**
     * Holds a gallery result decoded while no decodeHandler exists, until initCamera flushes it
     * with handleDecodeResult(null, null).
     */
    private Result savedResult;
    /**
     * The value createNavIcon returns. onResume and the back key clear it, so a cancelled exit
     * carries no stale result.
     */
    private Result lastResult;
    private SurfaceView previewView;
    private SurfaceHolder surfaceHolder;
    /**
     * Read from the "base64" intent extra and false when that extra is absent.
     */
    private boolean returnBase64;
    private AppCompatTextView lightTipView;
    private AppCompatImageView lightButton;
    private boolean lightOn = false;
    private AppCompatTextView scanTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        previewView = ((SurfaceView) findViewById(R.id.preview_view));
        scanTipView = (AppCompatTextView) findViewById(R.id.mpweexScanTip);
        hasSurface = false;
        // Created once here, then paused and resumed with the activity and shut down in onDestroy.
        inactivityTimer = new InactivityTimer(this);
        surfaceHolder = previewView.getHolder();
        // Without this callback surfaceCreated would never run and the camera would not start on
        // the first launch.
        surfaceHolder.addCallback(this);
        // The pool allows one stream at a time. The beep is loaded once here and played by
        // onScanResult through beepSoundId.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        beepSoundId = soundPool.load(this, R.raw.beep, 1);
        returnBase64 = getIntent().getBooleanExtra("base64", false);
        lightTipView = (AppCompatTextView) findViewById(R.id.mpweexScanLightTip);
        lightButton = (AppCompatImageView) findViewById(R.id.mpweexScanLightBtn);
        // Each tap applies the torch state, icon and tip text for the new state and then flips
        // lightOn. cameraManager already exists by then because onResume creates it.
        lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lightOn) {
                    lightButton.setImageResource(R.drawable.mpweex_ic_light_off);
                    lightTipView.setText(R.string.mpweex_light_on_tip);
                    cameraManager.setTorch(false);
                } else {
                    lightButton.setImageResource(R.drawable.mpweex_ic_light_on);
                    lightTipView.setText(R.string.mpweex_light_off_tip);
                    cameraManager.setTorch(true);
                }
                lightOn = !lightOn;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mpweex_scan;
    }

    @Override
    protected void preCreate() {
        // Keeps the display awake while the camera preview is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * These empty overrides build no loading views and no container for this screen.
     */
    @Override
    protected void initLoadingViews() {
    }

    @Override
    protected void initContainer() {
    }

    @Override
    protected void initActionBarButtons() {
        // Adds a text button at the right end of the toolbar that opens the image selector. Its
        // result comes back to onActivityResult under GALLERY_REQUEST_CODE.
        AppCompatTextView galleryIcon = new AppCompatTextView(this);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.rightMargin = (int) getResources().getDimension(R.dimen.mpweex_navbar_padding_lr);
        galleryIcon.setLayoutParams(params);
        galleryIcon.setText(getString(R.string.mpweex_gallery));
        galleryIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        galleryIcon.setTextColor(getTintColorList(theme, false));
        galleryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WXScanActivity.this, MultiImageSelectorActivity.class);
                intent.putExtra("select_count_mode", 0);
                // The selector receives a small JSON object whose "title" value is the gallery
                // label.
                intent.putExtra("paramsStr", "{\"title\": \"" + getString(R.string.mpweex_gallery) + "\"}");
                startActivityForResult(intent, GALLERY_REQUEST_CODE);
            }
        });
        toolbar.addView(galleryIcon);
    }

    /**
     * Turns the current rotation into a fixed orientation so onResume can lock the screen where it
     * is. For example, landscape with ROTATION_270 gives REVERSE_LANDSCAPE, portrait with
     * ROTATION_270 gives PORTRAIT, and portrait with ROTATION_90 gives REVERSE_PORTRAIT.
     */
    private int getScreenOrientation() {
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int orientation;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
            }
        }
        return orientation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager is made on each resume because onPause closed the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        // Clearing the handler makes initCamera build a fresh one. Clearing lastResult stops an
        // earlier scan from being returned.
        decodeHandler = null;
        lastResult = null;
        setRequestedOrientation(getScreenOrientation());
        inactivityTimer.onResume();
        // The camera starts here only when both permissions are held and the surface already
        // exists. Otherwise surfaceCreated or onPermissionsGranted starts it later.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (hasSurface) {
                initCamera(surfaceHolder);
            }
        }
        if (!hasSurface) {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped and dropped before the camera driver is closed.
        if (decodeHandler != null) {
            decodeHandler.quitSynchronously();
            decodeHandler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        // When there is no surface the callback is removed here; onResume adds it back, so
        // surfaceCreated can start the camera.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * When lastResult is set, the "result" extra holds Base64 with NO_WRAP of the raw bytes if
     * returnBase64 is on and raw bytes are present; for example, 3 bytes become 4 characters.
     * Otherwise it holds the decoded text. With no result the intent carries no extra. The result
     * code is set and the activity finishes in every case.
     */
    protected void createNavIcon(int resultCode) {
        Intent intent = new Intent();
        if (lastResult != null) {
            if (returnBase64 && lastResult.getRawBytes() != null && lastResult.getRawBytes().length > 0) {
                intent.putExtra("result", Base64.encodeToString(lastResult.getRawBytes(), Base64.NO_WRAP));
            } else {
                intent.putExtra("result", lastResult.getText());
            }
        }
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Posted to the UI thread so it can be called from other threads. Showing appends the tip only
     * if it is missing, so repeated calls add it once. Hiding cuts the text at the first
     * occurrence of the tip, which also drops anything after it.
     */
    public void setDartTipVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tip = scanTipView.getText().toString();
                String dartTip = getString(R.string.mpweex_scan_env_dart_tip);
                if(visible) {
                    if(!tip.contains(dartTip))
                        scanTipView.setText(tip + dartTip);
                } else {
                    if(tip.contains(dartTip)) {
                        tip = tip.substring(0, tip.indexOf(dartTip));
                        scanTipView.setText(tip);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes this activity to EasyPermissions as the receiver of the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Both permissions are checked again whatever perms contains, and the camera starts only
        // when both are held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial on this request offers the app's system settings page; cancelling
        // that dialog ends the scan as cancelled. Any other denial ends the scan as cancelled at
        // once.
        if (requestCode == PERMISSION_REQUEST_CODE && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            DialogUtils.showInputDialog(this, getString(R.string.mpweex_title_settings_dialog),
                    getString(R.string.mpweex_rationale_ask_again),
                    getString(R.string.mpweex_ok),
                    getString(R.string.mpweex_cancel),
                    null, null, false, new DialogUtils.DialogActionListener() {

                        @Override
                        public void onConfirm(boolean value, String html5Result) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                        }

                        @Override
                        public void onCancel(boolean value, String html5Result) {
                            createNavIcon(Activity.RESULT_CANCELED);
                        }
                    });
        } else {
            createNavIcon(Activity.RESULT_CANCELED);
        }
    }

    private void requestCameraPermission() {
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Nothing is requested when both permissions are already held.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.mpweex_scan_perms), PERMISSION_REQUEST_CODE, perms);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.mpweex_slide_left_in, R.anim.mpweex_slide_right_out);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is ignored and leaves hasSurface false.
        if (holder == null) {
            return;
        }
        hasSurface = true;
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestCameraPermission();
        } else {
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With this false, onPause removes the callback and onResume waits for the next
        // surfaceCreated before it starts the camera.
        hasSurface = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // camera hardware keys are consumed
                return true;
            case KeyEvent.KEYCODE_BACK:
                // lastResult is cleared first, so the cancelled result carries no "result" extra.
                lastResult = null;
                createNavIcon(Activity.RESULT_CANCELED);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the file in two passes, first only its size and then the pixels, downscaled by about
     * height / 400. A 1600-pixel-high image gives 4, a 300-pixel-high image gives 0, which is
     * raised to 1. A value of 1200 / 400 = 3 is rounded by the decoder to the power of two below
     * it, 2. Any exception returns null.
     */
    public static Bitmap decodeBitmapFromPath(String path) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int h = options.outHeight;
            options.inSampleSize = h / 400;
            if (options.inSampleSize <= 0) {
                options.inSampleSize = 1;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Decoding is limited to getDecodeFormats(). It tries HybridBinarizer first and, on any
     * exception, retries the same luminance source with GlobalHistogramBinarizer. A null bitmap or
     * two failed passes ends in the failure toast.
     */
    protected void decodeQrFromBitmap(Bitmap bitmap) {
        Result rawResult = null;

        if (bitmap != null) {
            Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, getDecodeFormats());

            RGBLuminanceSource source = null;
            try {

                int width = bitmap.getWidth(), height = bitmap.getHeight();
                // Copies all width × height ARGB pixels into one int array as input for
                // RGBLuminanceSource.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                source = new RGBLuminanceSource(width, height, pixels);
                rawResult = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(source)), hints);
            } catch (Exception e) {
                // retry with the other binarizer
                if (source != null) {
                    try {
                        rawResult = new MultiFormatReader().decode(
                                new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                    } catch (Throwable e1) {
                    }
                }
            }
        }

        if (rawResult != null) {
            // Passing the result through handleDecodeResult sends it to the camera decode handler,
            // or holds it until that handler exists.
            handleDecodeResult(null, rawResult);
        } else {
            DialogUtils.showToast(this, 1, "center", getString(R.string.mpweex_mis_parse_image_failed));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                ArrayList<String> fileList = data.getStringArrayListExtra("select_result");
                // Only a selection of exactly one path is decoded; an empty list or several paths
                // are ignored.
                if (fileList != null && fileList.size() == 1) {
                    String path = fileList.get(0);
                    Bitmap bitmap = decodeBitmapFromPath(path);
                    decodeQrFromBitmap(bitmap);
                }
            } catch (Exception e) {
                WXLogUtils.e("weex scan bitmap exception: ", e);
            }
        }
    }

    /**
     * With no handler, the given result is stored, and a null replaces anything stored. With a
     * handler, a non-null result replaces the stored one, any stored result is sent as a
     * decode_succeeded message, and the store is then cleared. initCamera calls this with nulls to
     * flush a result held from the gallery.
     */
    private void handleDecodeResult(Bitmap barcode, Result rawResult) {
        if (decodeHandler == null) {
            savedResult = rawResult;
        } else {
            if (rawResult != null) {
                savedResult = rawResult;
            }
            if (savedResult != null) {
                Message message = Message.obtain(decodeHandler, R.id.decode_succeeded, savedResult);
                decodeHandler.sendMessage(message);
            }
            savedResult = null;
        }
    }

    /**
     * Builds a new set of 13 formats on each call. The same set is used for camera decoding and
     * for gallery hints.
     */
    private Set<BarcodeFormat> getDecodeFormats() {
        Set<BarcodeFormat> decodeFormats = new HashSet<>();
        decodeFormats.add(BarcodeFormat.QR_CODE);
        decodeFormats.add(BarcodeFormat.DATA_MATRIX);
        decodeFormats.add(BarcodeFormat.UPC_A);
        decodeFormats.add(BarcodeFormat.UPC_E);
        decodeFormats.add(BarcodeFormat.EAN_13);
        decodeFormats.add(BarcodeFormat.EAN_8);
        decodeFormats.add(BarcodeFormat.RSS_14);
        decodeFormats.add(BarcodeFormat.RSS_EXPANDED);
        decodeFormats.add(BarcodeFormat.CODE_39);
        decodeFormats.add(BarcodeFormat.CODE_93);
        decodeFormats.add(BarcodeFormat.CODE_128);
        decodeFormats.add(BarcodeFormat.ITF);
        decodeFormats.add(BarcodeFormat.CODABAR);
        return decodeFormats;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returning early when the camera is already open makes repeated calls from onResume,
        // surfaceCreated and onPermissionsGranted harmless.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is created once per resume cycle, with UTF-8 as the character set.
            if (decodeHandler == null) {
                decodeHandler = new CaptureActivityHandler(this, getDecodeFormats(), null, "UTF-8", cameraManager);
            }
            handleDecodeResult(null, null);
        } catch (IOException ioe) {
            finishCancelled();
        } catch (RuntimeException e) {
            finishCancelled();
        }
    }

    private void finishCancelled() {
        createNavIcon(Activity.RESULT_CANCELED);
    }

    public void onScanResult(Result result, Bitmap barcode, float scaleFactor) {
        // Marks user activity on the timer, records the result, plays the beep once at normal
        // rate, and returns RESULT_OK through createNavIcon.
        inactivityTimer.onActivity();
        lastResult = result;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        float streamVolume = audioService.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundPool.play(beepSoundId, streamVolume, streamVolume, 1, 0, 1.0f);
        createNavIcon(Activity.RESULT_OK);
    }


    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Returns null until initCamera has created the handler in the current resume cycle.
     */
    public Handler getHandler() {
        return decodeHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
}
