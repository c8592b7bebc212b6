/*
 * Drives the app's start from its launcher against a stub server that each test starts first and
 * stops last, after closing the shared database. The first launch grants storage, launches, and
 * expects the guide only after a 1000 pass; the guide's three pages are paged to the last, whose
 * start text opens the main screen. The second test launches once, then rebuilds the session from
 * shared preferences as a new process would, so the next splash skips the guide. The last denies
 * every permission and expects the splash to close without opening anything.
 */
package com.alronor.csewallet.ui.splash;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.main.MainActivity;
import com.lms.support.util.SharedPrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start from the manifest's launcher: splash, guide on the first launch, main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        // The database is closed before the server stops, so no test reuses the previous test's
        // open instance.
        DbManager.getInstance().close();
        server.stop();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensTheMainScreen() {
        Host.grantStorage();
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashActivity);
        // The check comes before Host.pass(1000), so no next screen may open until that pass.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.pass(1000);

        Activity guide = Host.open(Host.next(splash, GuideActivity.class)).get();
        assertTrue(splash.isFinishing());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages; the looper is idled so the page change settles
        // before the tap.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        Host.tap(guide, R.id.startAppTxt);

        Host.next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void secondLaunchGoesFromTheSplashStraightToTheMainScreen() {
        Host.grantStorage();
        Host.launch();
        Host.pass(1000);
        // A new process: the session as the app loads it at its start.
        UserSession.getInstance().reset();
        SharedPrefsHelper.readPrefs(Host.app(), UserSession.getInstance());

        Activity splash = Host.launch();
        Host.pass(1000);

        Host.next(splash, MainActivity.class);
    }

    @Test
    public void deniedPermissionClosesTheSplash() {
        Activity splash = Host.launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // the system's permission screen
        shadowOf(splash).getNextStartedActivity();
        // One DENIED result per requested permission, so the result array matches the requested
        // array's length.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Host.pass(1000);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
