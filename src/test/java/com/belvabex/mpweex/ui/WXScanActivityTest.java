/*
 * Follows one scan from page script to answer. The scan module starts WXScanActivity, the camera
 * surface is created by hand, and the gallery button opens the image picker. A QR picture served
 * by a registered media provider is then chosen. Robolectric neither creates surfaces nor returns
 * activity results, so the test fires the surface callbacks itself and passes each result back
 * with receiveResult: picker to scanner, then scanner to page. The answer must then arrive once,
 * carrying the code's text.
 */
package com.belvabex.mpweex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alronor.csewallet.Host;
import com.alronor.csewallet.db.DbManager;
import com.belvabex.mpweex.MpWeexLauncher;
import com.belvabex.mpweex.mis.MultiImageSelectorActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taobao.weex.R;
import com.taobao.weex.bridge.JSCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan module's scanner reads a QR code from a picture picked in the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class WXScanActivityTest {

    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        DbManager.getInstance().close();
        server.stop();
    }

    /** A picture of a QR code, as a phone's gallery holds it. */
    private static File qrPicture(String text) throws Exception {
        // ZXing's writer gives a 300×300 matrix; each set cell becomes a black pixel and each
        // clear one white, so the image decodes back to the text.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Written to the app's cache dir as qr.png; the provider below returns this path as the
        // one picture.
        File file = new File(Host.app().getCacheDir(), "qr.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void scanReturnsTheTextOfAQrCodePickedFromTheGallery() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MpWeexLauncher.getInstance().openPage(host, "com.belvabex.mpweex.demo", "http://203.0.113.20/livebus", "", "{}");
        WXIndexActivity page = (WXIndexActivity) Host.open(Host.next(host, WXIndexActivity.class)).get();
        // Camera and storage are granted up front, so the scanner and the picker open without
        // permission requests.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        final List<Object> answers = new ArrayList<>();
        // The callback keeps every answer, so the final size check shows that the scan answered
        // exactly once.
        page.weexInstance.callModuleMethod("scan", "scan", JSON.parseObject("{}"), new JSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        });
        // Runs the module's posted work, which starts the scan screen.
        ShadowLooper.idleMainLooper();

        Intent toScan = Host.next(page, WXScanActivity.class);
        WXScanActivity scan = (WXScanActivity) Host.open(toScan).get();
        assertEquals(scan.getString(R.string.mpweex_scan), scan.titleView.getText().toString());
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
        // Robolectric never creates the surface, so each callback registered on the preview's
        // holder is called by hand, as a real surface would trigger it.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // After the light button is tapped, the tip offers to turn the light off.
        Host.tapOnScreen(scan, R.id.mpweexScanLightBtn);
        assertEquals(scan.getString(R.string.mpweex_light_off_tip), ((TextView) scan.findViewById(R.id.mpweexScanLightTip)).getText().toString());

        // the gallery button opens the picker, which lists the phone's pictures
        final String path = qrPicture("ride 42").getPath();
        // Every MediaStore query returns one row holding the picture's path. MatrixCursor rejects
        // a row whose length differs from the projection, so the picker must ask for exactly one
        // column.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor pictures = new MatrixCursor(projection);
                pictures.addRow(new Object[]{path});
                return pictures;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        ArrayList<View> gallery = new ArrayList<>();
        // The gallery entry has no id, so it is found by its label in the toolbar.
        scan.toolbar.findViewsWithText(gallery, scan.getString(R.string.mpweex_gallery), View.FIND_VIEWS_WITH_TEXT);
        gallery.get(0).performClick();
        Intent toPicker = Host.next(scan, MultiImageSelectorActivity.class);
        Activity picker = Host.open(toPicker).get();
        // The picker's grid is the content view's first child; one row from the provider means one
        // item.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking the only picture selects it and finishes the picker in one step.
        grid.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());

        // Robolectric does not route results, so the picker's result code and intent are handed to
        // the scanner, which decodes the picture and finishes with RESULT_OK and the text.
        shadowOf(scan).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("ride 42", shadowOf(scan).getResultIntent().getStringExtra("result"));

        // The same hand-off from scanner to page makes the scan module answer the page script.
        shadowOf(page).receiveResult(toScan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals(1, answers.size());
        assertEquals("success", ((Map<?, ?>) answers.get(0)).get("result"));
        assertEquals("ride 42", ((Map<?, ?>) answers.get(0)).get("data"));
    }
}
