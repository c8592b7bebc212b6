/*
 * Builds and tears down the shared setup for the bus screen tests, and gives them helpers to drive
 * the screens. The constructor starts the stub server, fixes its bus clock, and fills the user
 * session and location system properties. It also grants location permission. Every activity
 * opened through open is recorded, and close destroys the ones still alive before it clears the
 * properties, closes the database and stops the server. Each test creates one instance and calls
 * close once at its end. The static helpers lay out list rows, fetch the latest dialog, and
 * confirm or pick in it, each idling the main looper so the work the click queued has run before
 * the test asserts.
 */
package com.alronor.csewallet.ui.bus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.db.DbManager;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone for the bus tests: the stub server with its bus clock at 08:00:30 (line 1's buses on
 * the road), the session's city, a location fix beside Central Park, granted location, and the
 * screens opened, which are closed at the end.
 */
public final class BusScreens {

    /**
     * Every system property this class or its tests set, including the ones amapData writes, so
     * close can clear them and one test's location or map data never reach the next.
     */
    public static final String[] SETTINGS = {"csewallet.location.latitude", "csewallet.location.longitude",
            "csewallet.location.city", "csewallet.location.address", "csewallet.amap.places", "csewallet.amap.buslines"};

    public final StubServer server;
    /**
     * Controllers in the order open returned them; close walks this list to end the activities a
     * test left running.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public BusScreens() throws IOException {
        server = StubServer.start();
        ZoneId zone = ZoneId.systemDefault();
        // Today's date at 08:00:30 in the system zone, frozen, so the bus data always sees that
        // time of day whenever the test runs.
        server.bus.clock = Clock.fixed(LocalDate.now().atTime(8, 0, 30).atZone(zone).toInstant(), zone);
        UserSession.getInstance().setCityCode(100);
        UserSession.getInstance().setCityName("Demo City");
        System.setProperty("csewallet.location.latitude", "28.1962");
        System.setProperty("csewallet.location.longitude", "113.0075");
        System.setProperty("csewallet.location.city", "Demo City");
        System.setProperty("csewallet.location.address", "Demo City市1 Park Road");
        // Granted on the application's Robolectric shadow, so the screens' location calls find the
        // permission already held.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void close() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Skips activities a test already destroyed itself, as the polling test does, so each
            // one is taken through pause, stop and destroy at most once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
        // The database is closed only after every screen is destroyed, and the server is stopped
        // last, once nothing is left to call it.
        DbManager.getInstance().close();
        server.stop();
    }

    /** Names a JSON file of the AMap stand-ins' local data in their setting. */
    public static void amapData(String setting, String json) throws IOException {
        File file = File.createTempFile("amap", ".json");
        // The file lives until the JVM exits, so the app can read it at any point in the test.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(setting, file.getAbsolutePath());
    }

    public ActivityController<? extends Activity> open(Intent intent) {
        ActivityController<? extends Activity> controller = Host.open(intent);
        opened.add(controller);
        // Runs what the activity posted to the main looper while starting, so the returned screen
        // has handled it before the test looks.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The screen the activity started last, opened. */
    public Activity follow(Activity from, Class<? extends Activity> expected) {
        // The started intent goes through open, so the new screen is also recorded and destroyed
        // by close.
        return open(Host.next(from, expected)).get();
    }

    /** Lets the main thread's clock run on, then the calls it started answer (a second). */
    public static void settle(long millis) throws InterruptedException {
        Host.pass(millis);
        // Fifty rounds of a 20 ms sleep plus an idle give about one second of real time for
        // background calls to answer and for their posted results to run. For example,
        // settle(20000) moves the main clock 20 s, then waits this second.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The row at a list position, after the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // Horizontal lists get an unspecified width so their rows can run past 1080 px, while
        // vertical lists are held to exactly 1080 px. Either way the height may grow up to 20000
        // px, so every row of a long vertical list is laid out and any position can be found.
        boolean across = ((LinearLayoutManager) list.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, across ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // Returns null for a position that was not laid out; the assert turns that into a failure
        // naming the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static AlertDialog dialog() {
        // This is the last dialog shown, whether or not it is still open; the cast throws
        // ClassCastException if it was not an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return (AlertDialog) dialog;
    }

    /** Confirms the dialog on screen. */
    public static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks an entry of the list dialog on screen. */
    public static void pick(int position) {
        ListView list = dialog().getListView();
        // The clicked view is built fresh from the adapter rather than taken from the list's
        // children, so the pick works even if the list was never laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }
}
