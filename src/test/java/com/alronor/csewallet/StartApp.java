/*
 * Walks through the app's first screens against a StubServer, using Host to launch, tap, wait and
 * follow the intent each activity started. The steps follow a fixed order: splash, every guide
 * page, then the main screen's home, life and mine tabs. Each next activity is opened from the
 * intent its predecessor started. show and save share the dir and count fields, so files are
 * numbered in the order the screens were reached.
 */
package com.alronor.csewallet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alronor.csewallet.ui.main.MainActivity;
import com.alronor.csewallet.ui.splash.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command (README): boots the app from the manifest's launcher with the stub server
 * running, follows the app's own intents (splash, guide, main screen and its tabs), saves a PNG of
 * each screen reached to target/screens/ and prints the activity and its visible texts.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The screens.dir system property replaces the default target/screens folder.
     */
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Raised before each file name is built, so the first screen saved is 01.
     */
    private int count;

    @Test
    public void start() throws Exception {
        // The stub is up before the app launches, and the finally block stops it even when a step
        // throws.
        StubServer server = StubServer.start();
        try {
            Host.grantStorage();
            Activity splash = Host.launch();
            show("splash", splash);
            // Time is moved on through Host before the splash's started intent is looked for.
            Host.pass(1000);

            Activity guide = Host.open(Host.next(splash, GuideActivity.class)).get();
            ViewPager pages = (ViewPager) guide.findViewById(R.id.viewPager);
            // The page count is read from the adapter. A three-page guide saves guide-1 to
            // guide-3.
            for (int page = 0; page < pages.getAdapter().getCount(); page++) {
                // Passing false skips the scroll animation. Idling the main looper then lets the
                // page settle before its picture is taken.
                pages.setCurrentItem(page, false);
                ShadowLooper.idleMainLooper();
                show("guide-" + (page + 1), guide);
            }
            Host.tap(guide, R.id.startAppTxt);

            final Activity main = Host.open(Host.next(guide, MainActivity.class)).get();
            // Waits until the stub has logged the update-check request, then lets another 500 pass
            // before the home screen is saved.
            Host.waitFor("the home tab's calls", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
            Host.pass(500);
            show("main-home", main);
            Host.tap(main, R.id.lifeTabBtn);
            show("main-life", main);
            Host.tap(main, R.id.mimeTabBtn);
            show("main-mine", main);
        } finally {
            server.stop();
        }
    }

    private void show(String name, Activity activity) throws IOException {
        // Posted work runs first, so the layout and texts are current when they are read and
        // drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        Host.collectTexts(root, texts);
        // Only the latest dialog is looked at, and only while it shows. Its texts follow a
        // [dialog] marker in the same list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            Host.collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        // %02d pads the count: count 5 with name main-home gives 05-main-home.png.
        File png = new File(dir, String.format("%02d-%s.png", ++count, name));
        save(root, png);
        System.out.println("== " + activity.getClass().getName() + " (" + png.getPath() + ")");
        System.out.println("   " + texts);
    }

    private void save(View root, File png) throws IOException {
        // mkdirs runs on every save and does nothing once the folder exists.
        dir.mkdirs();
        // A view not yet laid out can report width or height 0. Math.max keeps the bitmap at least
        // 1x1, since createBitmap rejects sizes of zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
