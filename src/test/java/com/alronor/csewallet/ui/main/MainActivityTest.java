/*
 * Tests for the main activity's three tabs, run under Robolectric with a stub server. Fragments
 * are looked up by tag in the support FragmentManager to check three things: that switching tabs
 * hides one fragment and shows another without creating it again, that the life tab's pager moves
 * on by itself and recolours its dots, and that the mine tab's name view changes in place after
 * login. Teardown closes the database singleton and stops the stub.
 */
package com.alronor.csewallet.ui.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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

    @Test
    public void tabsSwitchBetweenFragmentsCreatedOnce() {
        Activity main = Host.reachMain().get();
        FragmentManager fragments = ((MainActivity) main).getSupportFragmentManager();
        // Home is the tab showing at start, with no tap.
        Fragment home = fragments.findFragmentByTag("homeFragment");
        assertTrue(home.isVisible());

        Host.tap(main, R.id.lifeTabBtn);
        Fragment life = fragments.findFragmentByTag("lifeFragment");
        assertTrue(life.isVisible());
        // Leaving a tab hides its fragment rather than removing it, so the old object is still in
        // the manager.
        assertTrue(home.isHidden());

        Host.tap(main, R.id.mimeTabBtn);
        Fragment mine = fragments.findFragmentByTag("mineFragment");
        assertTrue(mine.isVisible());
        assertTrue(life.isHidden());

        Host.tap(main, R.id.homeTabBtn);
        Host.tap(main, R.id.lifeTabBtn);
        // Coming back to a tab must reuse the same fragment instance; assertSame fails if the
        // activity makes a new fragment on each tap.
        assertSame(life, fragments.findFragmentByTag("lifeFragment"));
        Host.tap(main, R.id.homeTabBtn);
        assertSame(home, fragments.findFragmentByTag("homeFragment"));
        assertTrue(home.isVisible());
        // After the round trip only home is visible; mine, the tab visited earlier, stays hidden.
        assertFalse(mine.isVisible());
    }

    @Test
    public void lifePicturesTurnByThemselvesWithTheirDots() {
        Activity main = Host.reachMain().get();
        Host.tap(main, R.id.lifeTabBtn);
        Fragment life = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("lifeFragment");
        final ViewPager pager = (ViewPager) life.getView().findViewById(R.id.viewPager);
        LinearLayout dots = (LinearLayout) life.getView().findViewById(R.id.pointsLinear);
        // Three dots, one per picture, and the pager starts on the first picture.
        assertEquals(3, dots.getChildCount());
        assertEquals(0, pager.getCurrentItem());

        // Nothing swipes the pager; the wait ends only when it has moved to item 1 by itself.
        Host.waitFor("the pictures to turn", () -> pager.getCurrentItem() == 1);

        // The dot for the current item has the select shape and the others have the nomal shape;
        // the resource IDs are read through Robolectric's drawable shadow.
        assertEquals(R.drawable.shape_pager_select, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_pager_nomal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void mineShowsTheLoginEntryThenTheLoggedInUser() {
        ActivityController<? extends Activity> main = Host.reachMain();
        Host.tap(main.get(), R.id.mimeTabBtn);
        Fragment mine = ((MainActivity) main.get()).getSupportFragmentManager().findFragmentByTag("mineFragment");
        // The same TextView is kept across the login and checked again afterwards, so the fragment
        // must update its existing view rather than build a new one.
        TextView name = (TextView) mine.getView().findViewById(R.id.nameTxt);
        assertEquals(main.get().getString(R.string.click_by_login), name.getText().toString());

        Host.tap(main.get(), R.id.homeTabBtn);
        // Login happens from the home tab, and mine must still pick up the stub's user "Demo" and
        // show the exit entry.
        Host.logIn(main, "13800000000", "123456");

        assertEquals("Demo", name.getText().toString());
        assertTrue(mine.getView().findViewById(R.id.exitGridLayout).getVisibility() == android.view.View.VISIBLE);
    }
}
