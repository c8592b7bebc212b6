/*
 * Drives every mini-program module through a live page. Setup opens the live-bus mini program from
 * a Robolectric activity and pulls the page's Weex instance out by reflection. Each test then
 * calls module methods by name with an Answers callback appended, as page script would. call()
 * idles the main looper after each call, so synchronous answers are already recorded when it
 * returns, while work that ends off the main thread is awaited with Host.waitFor. Dialog answers
 * come from clicking the dialog's buttons, and permission answers from feeding
 * onRequestPermissionsResult by hand.
 */
package com.belvabex.mpweex.module;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alronor.csewallet.Host;
import com.alronor.csewallet.db.DbManager;
import com.belvabex.mpweex.MpWeexLauncher;
import com.belvabex.mpweex.ui.WXAbstractActivity;
import com.belvabex.mpweex.ui.WXIndexActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.weex.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.component.WXComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each registered module's JS methods, called on a page's instance as page script calls them; the
 * answers come back through the JSCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class WXModulesTest {

    /**
     * Started before the page opens and stopped after each test; the live-bus test also reads the
     * requests it recorded.
     */
    private StubServer server;
    private WXIndexActivity page;
    /**
     * The page's Weex instance; module calls go through it so they reach the modules registered at
     * app start.
     */
    private WXSDKInstance instance;

    /** What page script gets back. */
    static class Answers implements JSCallback {
        /**
         * Copy-on-write, so a callback run on another thread can add an answer while the test
         * thread reads the list.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        /**
         * One-shot and keep-alive answers land in the same list, so a test sees every answer in
         * arrival order whichever way the module replies.
         */
        @Override
        public void invoke(Object data) {
            got.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            got.add(data);
        }

        /**
         * Fails the test with a clear message when nothing has arrived, instead of an index error.
         * The cast holds only for map answers, so plain string answers such as the alert's are
         * read from got directly.
         */
        Map<?, ?> last() {
            assertTrue("no answer", got.size() > 0);
            return (Map<?, ?>) got.get(got.size() - 1);
        }
    }

    @Before
    public void openAPage() throws Exception {
        server = StubServer.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Host.next takes the intent openPage started from the host, and Host.open launches the
        // page from it.
        MpWeexLauncher.getInstance().openPage(host, "com.belvabex.mpweex.cslivebus", "http://203.0.113.20/livebus", "", "{}");
        page = (WXIndexActivity) Host.open(Host.next(host, WXIndexActivity.class)).get();
        // weexInstance is declared on WXAbstractActivity and cannot be reached from this package,
        // so reflection reads it; renaming that field breaks every test here at setup.
        Field field = WXAbstractActivity.class.getDeclaredField("weexInstance");
        field.setAccessible(true);
        instance = (WXSDKInstance) field.get(page);
    }

    @After
    public void stop() {
        // The geo test sets these properties; clearing them here keeps a location from leaking
        // into later tests even when that test fails midway.
        System.clearProperty("csewallet.location.latitude");
        System.clearProperty("csewallet.location.longitude");
        // Closes the database manager between tests, before the server stops.
        DbManager.getInstance().close();
        server.stop();
    }

    /** Calls module.method(args..., answers) as page script does and lets the main thread run. */
    private Answers call(String module, String method, Object... args) {
        Answers answers = new Answers();
        // The callback goes last because module methods take it as their final parameter; for
        // example, call("screen", "set", 0.4) sends [0.4, answers].
        Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
        all[args.length] = answers;
        instance.callModuleMethod(module, method, all);
        // Runs whatever the module posted to the main thread, so a synchronous answer is already
        // in the list on return; answers made on other threads still need Host.waitFor.
        ShadowLooper.idleMainLooper();
        return answers;
    }

    private static View inDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Checks isShowing because dialogs closed in earlier steps stay in Robolectric's
            // shown-dialog list and may hold the same button ids; the first open match wins.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /**
     * Clicks, then idles the main looper so the click's posted work, such as closing the dialog
     * and answering, has run.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deviceModulesAnswerFromTheHostsSensorsBatteryScreenAndSound() {
        SensorManager sensors = (SensorManager) page.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are registered on the shadow manager before the modules look them up.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);

        // Both modules are asked before any reading exists, so their answers come from the events
        // sent below.
        Answers acceleration = call("accelerometer", "get");
        Answers heading = call("compass", "get");
        // Gravity of 9.8 on z means the device lies flat. The field then points along the device's
        // y axis (30 on y, none on x), so the computed heading is 0, north.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{0f, 30f, -40f}).build());
        assertEquals(9.8f, acceleration.last().get("z"));
        // get answers once: the magnetic event sent after the acceleration answer must not add
        // another reading, which is why the list size is checked and not just its last entry.
        assertEquals("one reading for get", 1, acceleration.got.size());
        assertEquals("facing north", 0f, (Float) heading.last().get("heading"), 0.01f);

        // Sticky, so a registration for ACTION_BATTERY_CHANGED gets this intent at once; level 80
        // with USB power should give level 80 and isPlugged true.
        page.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        Map<?, ?> battery = call("battery", "status").last();
        assertEquals(80, battery.get("level"));
        assertEquals(true, battery.get("isPlugged"));

        // Brightness 0.4 is scaled to the 0–255 range: 0.4 × 255 = 102, so the answer reports
        // 102/255, about 0.4.
        assertEquals(102 / 255f, (Float) call("screen", "set", 0.4).last().get("brightness"), 0.001f);
        // Robolectric's default configuration gives a portrait screen.
        assertEquals("portrait", call("screen", "getOrientation").last().get("orientation"));

        // The volume is stored in whole steps, so the answer is the rounded step over the maximum,
        // not 0.5: with 15 steps, round(7.5) = 8 and the answer is 8/15, about 0.533.
        float volume = (Float) call("volume", "set", 0.5).last().get("volume");
        AudioManager audio = (AudioManager) page.getSystemService(Context.AUDIO_SERVICE);
        int steps = audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        assertEquals(Math.round(steps * 0.5f), audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_SYSTEM) / (float) steps, volume, 0.0001f);

        // Called with no arguments and no callback, so the module falls back to a 500 ms
        // vibration.
        instance.callModuleMethod("vibration", "vibrate");
        ShadowLooper.idleMainLooper();
        assertEquals(500L, shadowOf((Vibrator) page.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void dialogModulesAnswerWithTheUsersChoice() {
        // toast takes no callback; its text is read back from the shadow.
        instance.callModuleMethod("modal", "toast", JSON.parseObject("{\"message\": \"saved\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        Answers alert = call("modal", "alert", JSON.parseObject("{\"message\": \"done\"}"));
        tap(inDialog(R.id.mpweexDialogOKBtn));
        // alert answers with the bare string "success", so the first answer is read instead of
        // last(), which expects a map.
        assertEquals("success", alert.got.get(0));

        Answers confirm = call("modal", "confirm", JSON.parseObject("{\"message\": \"sure?\"}"));
        tap(inDialog(R.id.mpweexDialogCancelBtn));
        // Cancel on confirm answers the string "cancel".
        assertEquals("cancel", confirm.got.get(0));

        // The edit box starts with the default "Li"; appending " Lei" shows that the answer
        // carries the edited text, not the default.
        Answers prompt = call("modal", "prompt", JSON.parseObject("{\"message\": \"name?\", \"default\": \"Li\"}"));
        ((EditText) inDialog(R.id.mpweexDialogEdit)).append(" Lei");
        tap(inDialog(R.id.mpweexDialogOKBtn));
        assertEquals("success", prompt.last().get("result"));
        assertEquals("Li Lei", prompt.last().get("data"));

        Answers sheet = call("actionSheet", "create", JSON.parseObject(
                "{\"title\": \"Share\", \"items\": [{\"type\": 0, \"message\": \"Friends\"}, {\"type\": 0, \"message\": \"Moments\"}]}"));
        // The sheet's items carry no ids, so the second item is found by its text in the latest
        // dialog's views; its index in the answer is 1, counted from zero.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "Moments", View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
        assertEquals("success", sheet.last().get("result"));
        assertEquals(1, ((Map<?, ?>) sheet.last().get("data")).get("index"));
    }

    @Test
    public void communicationModulesStartTheSystemsScreensOnceAllowed() {
        // Denied first so the module must ask; the request is then answered by hand because
        // Robolectric shows no system dialog.
        shadowOf(page.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Answers call = call("call", "invoke", "10086");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Granted in the shadow before the result is delivered, so a module that re-checks the
        // grant also sees it.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("success", call.last().get("result"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // Clears the call intent so the next getNextStartedActivity returns the mail intent.
        shadowOf(page).clearNextStartedActivities();

        // Recipients are joined with ';' after "mailto:", and the subject goes into EXTRA_SUBJECT.
        Answers mail = call("email", "invoke", JSON.parseArray("[\"a@example.com\", \"b@example.com\"]"),
                JSON.parseObject("{\"subject\": \"Hello\"}"));
        assertEquals("success", mail.last().get("result"));
        Intent compose = shadowOf(page).getNextStartedActivity();
        assertEquals("mailto:a@example.com;b@example.com", compose.getDataString());
        assertEquals("Hello", compose.getStringExtra(Intent.EXTRA_SUBJECT));

        Answers sms = call("sms", "invoke", JSON.parseArray("[\"10086\"]"), "hi");
        assertEquals("success", sms.last().get("result"));
        assertEquals("hi", shadowOf(page).getNextStartedActivity().getStringExtra("sms_body"));

        // A recipient that is not a number is refused with a message, and no screen is started.
        assertEquals("illegal number", call("sms", "invoke", JSON.parseArray("[\"call me\"]"), "hi").last().get("message"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void geoModuleLocatesThroughTheAppsLocatorOnceAllowed() {
        // The app's locator reads these properties; stop() clears them.
        System.setProperty("csewallet.location.latitude", "28.228");
        System.setProperty("csewallet.location.longitude", "112.938");
        Answers where = call("geo", "get");
        // No answer before the permissions are granted: the module waits for the request result.
        assertTrue(where.got.isEmpty());
        String[] perms = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        shadowOf(page.getApplication()).grantPermissions(perms);
        // Two grants, one per permission the geo module asked for.
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertEquals("ok", where.last().get("result"));
        // the settings give GCJ-02, as the map's location service does; pages get WGS-84
        assertEquals(28.23152, (Double) where.last().get("latitude"), 0.00001);
        assertEquals(112.93256, (Double) where.last().get("longitude"), 0.00001);
    }

    @Test
    public void permissionsModuleChecksAndAsksWithItsPromptFirst() {
        // Robolectric grants nothing by default, so the camera check answers false.
        assertEquals(false, call("permissions", "checkPermission", Manifest.permission.CAMERA).last().get("granted"));

        // With the rationale flag set, the module shows its own prompt with the given message
        // before any system request.
        shadowOf(page.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Object prompt = JSON.parseObject("{\"message\": \"The camera scans codes.\"}");
        Answers refused = call("permissions", "requestPermission", Manifest.permission.CAMERA, prompt);
        assertNull("no system request before the prompt's answer", shadowOf(page).getLastRequestedPermission());
        // Cancel on the prompt ends the request with exactly one answer and no system request.
        tap(inDialog(R.id.mpweexDialogCancelBtn));
        assertEquals(1, refused.got.size());
        assertEquals("cancel", refused.last().get("state"));

        Answers allowed = call("permissions", "requestPermission", Manifest.permission.CAMERA, prompt);
        // OK only closes the prompt and starts the system request; the answer waits for that
        // request's result.
        tap(inDialog(R.id.mpweexDialogOKBtn));
        assertTrue("the prompt closes", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(allowed.got.isEmpty());
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, allowed.last().get("granted"));
        assertEquals("success", allowed.last().get("state"));
    }

    @Test
    public void qrcodeModuleDrawsACodeIntoThePagesImage() throws Exception {
        // A bare component with an ImageView host, registered under the ref "code" in this
        // instance so the module can find it by that ref.
        WXComponent<ImageView> image = new WXComponent<ImageView>(instance) {
            @Override
            protected ImageView initComponentHostView(Context context) {
                return new ImageView(context);
            }
        };
        WXSDKManager.getInstance().getWXRenderManager().registerComponent(instance.getInstanceId(), "code", image);

        final Answers drawn = call("qrcode", "gen", "code", JSON.parseObject("{\"content\": \"ride 42\", \"size\": 120}"));
        // The drawing ends off the test thread, so the answer is awaited instead of read after one
        // idle.
        Host.waitFor("the code", () -> !drawn.got.isEmpty());
        assertEquals("success", drawn.last().get("result"));
        // The drawn bitmap is decoded back with ZXing, so the check is on the code's content, not
        // on its pixels.
        Bitmap bitmap = ((BitmapDrawable) image.getHostView().getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals("ride 42", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());

        // No component is registered under "nothing", so gen answers cancel.
        assertEquals("cancel", call("qrcode", "gen", "nothing", JSON.parseObject("{\"content\": \"x\", \"size\": 120}")).last().get("result"));
    }

    /** The car codes the live-bus module answers for the query, space-separated. */
    private String carcodes(String query) {
        // Waits for the answer, requires ok to be true, and joins each car's carcode with single
        // spaces; two cars give, for example, "A-1001 A-1003".
        final Answers cars = call("liveBus", "getCars", JSON.parseObject(query));
        Host.waitFor("the cars", () -> !cars.got.isEmpty());
        assertEquals(true, cars.last().get("ok"));
        StringBuilder codes = new StringBuilder();
        for (Object car : (List<?>) cars.last().get("data")) {
            codes.append(codes.length() == 0 ? "" : " ").append(((Map<?, ?>) car).get("carcode"));
        }
        return codes.toString();
    }

    @Test
    public void liveBusModuleAsksTheOperatorForTheCarsOfAStation() {
        assertEquals("A-1001 A-1003", carcodes("{\"stationid\": \"101\", \"runlineid\": \"7\", \"carnum\": \"2\"}"));
        assertEquals("A-1002", carcodes("{\"stationid\": \"104\", \"runlineid\": \"7\", \"carnum\": \"5\"}"));
        assertEquals("B-2001", carcodes("{\"stationid\": \"101\", \"runlineid\": \"9\", \"carnum\": \"5\"}"));
        // The server recorded the query as a POST to this path.
        assertTrue(server.requests().contains("POST /csTravel/car/queryCar"));

        // A query with only the station id has no line or count, and the module answers
        // ERR_INVALID_REQUEST.
        final Answers invalid = call("liveBus", "getCars", JSON.parseObject("{\"stationid\": \"101\"}"));
        Host.waitFor("the refusal", () -> !invalid.got.isEmpty());
        assertEquals("ERR_INVALID_REQUEST", invalid.last().get("statusText"));
    }
}
