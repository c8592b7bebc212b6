/*
 * Exercises the bus screen and its search and detail screens through the BusScreens helper, which
 * each test creates fresh and closes afterwards. Saved lines are seeded through BusLineCache
 * before the screen opens. Lines and stations found by search or by location come from requests
 * the tests wait on with Host.waitFor. Lists are checked by row position: row 0 of both the line
 * and station lists is the search row, so data rows start at 1. The saved-line list ends with a
 * footer that clears them all.
 */
package com.alronor.csewallet.ui.bus;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.db.SearchHistoryStore;
import com.alronor.csewallet.ui.bus.line.LineDetailActivity;
import com.alronor.csewallet.ui.bus.line.LineSeachActivity;
import com.alronor.csewallet.ui.bus.site.SiteDetailActivity;
import com.alronor.csewallet.ui.bus.site.SiteSeachActivity;
import com.alronor.csewallet.ui.bus.main.fragment.NearFragment;
import com.alronor.csewallet.ui.bus.main.fragment.RealTimeFragment;
import com.alronor.csewallet.ui.home.fragment.FixMenuFragment;
import com.lms.support.adapter.YiTabFragmentAdapter;

import io.swagger.client.model.BusLineModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * The bus screen: its tabs, the saved lines, line search, nearby stations and station search.
 */
@RunWith(RobolectricTestRunner.class)
public class BusActivityTest {

    private BusScreens phone;

    @Before
    public void start() throws Exception {
        phone = new BusScreens();
    }

    @After
    public void stop() {
        phone.close();
    }

    private Activity openFromTheHomeMenu() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the home menu fragment, and commitNow attaches it at once
        // so its menu list exists right away.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FixMenuFragment()).commitNow();
        // Row 0 of the menu is expected to start the bus screen.
        BusScreens.row((RecyclerView) home.findViewById(R.id.menuRecyclerView), 0).performClick();
        return phone.follow(home, BusActivity.class);
    }

    @Test
    public void theHomeMenuOpensItWithTheSessionCityAndBothTabsInThePager() {
        Activity bus = openFromTheHomeMenu();
        // The title is the session's city, Demo City, followed by the icon_xiajiantou string.
        assertEquals("Demo City" + bus.getString(R.string.icon_xiajiantou),
                ((Button) bus.findViewById(R.id.titleRightBtn)).getText().toString());
        TabLayout tabs = (TabLayout) bus.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(bus.getString(R.string.near), tabs.getTabAt(1).getText().toString());
        YiTabFragmentAdapter pages = (YiTabFragmentAdapter) ((ViewPager) bus.findViewById(R.id.viewPager)).getAdapter();
        assertTrue(pages.getItem(0) instanceof RealTimeFragment);
        assertTrue(pages.getItem(1) instanceof NearFragment);
    }

    @Test
    public void aDeniedLocationClosesIt() {
        shadowOf(Host.app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity bus = phone.open(new Intent(Host.app(), BusActivity.class)).get();
        // The permission result for request code 1 is delivered directly with a denial, and the
        // screen must then be finishing.
        bus.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(bus.isFinishing());
    }

    private static BusLineModel line(int lineid, int isup, String name) {
        BusLineModel line = new BusLineModel();
        line.setLineid(lineid);
        line.setIsup(isup);
        line.setLinename(name);
        return line;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void savedLinesOpenOnATapGoOnALongPressAndAllGoByTheFooter() {
        BusLineCache cache = new BusLineCache();
        cache.save(line(1, 1, "1路"));
        cache.save(line(2, 0, "2路"));
        Activity bus = phone.open(new Intent(Host.app(), BusActivity.class)).get();
        RecyclerView lines = (RecyclerView) bus.findViewById(R.id.lineRecycler);
        // Two saved lines make four rows: the search row, 2路, 1路 and the clear-all footer, with
        // the newest save first.
        assertEquals(4, lines.getAdapter().getItemCount());
        assertEquals("2路", text(BusScreens.row(lines, 1), R.id.lineTxt));

        BusScreens.row(lines, 1).performClick();
        Intent open = Host.next(bus, LineDetailActivity.class);
        assertEquals(2, open.getIntExtra("lineid", 0));
        // isup is read with a default of 1, so a missing extra could not pass as the expected 0.
        assertEquals(0, open.getIntExtra("isup", 1));

        // performLongClick returns true when a listener consumed the press. After the confirm only
        // 1路 is gone, so row 1 stays 2路 and row 2 is now the footer.
        assertTrue("the long press is used up, so it opens nothing", BusScreens.row(lines, 2).performLongClick());
        BusScreens.confirm();
        assertEquals(1, cache.getAll().size());
        assertEquals("2路", text(BusScreens.row(lines, 1), R.id.lineTxt));
        assertNull(shadowOf(bus).getNextStartedActivity());

        BusScreens.row(lines, 2).findViewById(R.id.clearHistoryTxt).performClick();
        BusScreens.confirm();
        assertTrue(cache.getAll().isEmpty());
        // With every line cleared, two rows remain: the search row and the footer.
        assertEquals(2, lines.getAdapter().getItemCount());
    }

    /** Taps the list's search row, which shows its hint word and so has room to be tapped. */
    private static void tapTheSearchRow(RecyclerView list, int hint) {
        View search = BusScreens.row(list, 0).findViewById(R.id.searchLinear);
        assertEquals(list.getContext().getString(hint), text(search, R.id.tipTxt));
        // A zero-height row could not be tapped by a user even though performClick would still
        // work, hence the height check.
        assertTrue("the search row has no height", search.getHeight() > 0);
        search.performClick();
    }

    @Test
    public void lineSearchShowsTheSavedLinesUntilItFindsLinesByNumber() {
        new BusLineCache().save(line(2, 1, "2路"));
        Activity bus = phone.open(new Intent(Host.app(), BusActivity.class)).get();
        tapTheSearchRow((RecyclerView) bus.findViewById(R.id.lineRecycler), R.string.hint_line_name);
        Activity search = phone.follow(bus, LineSeachActivity.class);
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerView);
        assertEquals("2路", text(BusScreens.row(found, 0), R.id.lineTxt));

        ((TextView) search.findViewById(R.id.searchExt)).setText("1");
        Host.tap(search, R.id.searchTxt);
        Host.waitFor("lines 1 and 12 both ways", () -> found.getAdapter().getItemCount() == 4);
        Host.assertApart(search.findViewById(R.id.searchExt), search.findViewById(R.id.searchTxt), found);
        View first = BusScreens.row(found, 0);
        assertEquals("1路", text(first, R.id.lineTxt));
        assertEquals("University", text(first, R.id.endSiteTxt));
        first.performClick();
        assertEquals(1, Host.next(search, LineDetailActivity.class).getIntExtra("lineid", 0));
    }

    private Activity nearTab() {
        final Activity bus = phone.open(new Intent(Host.app(), BusActivity.class)).get();
        ((ViewPager) bus.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.waitFor("the stations near", () -> bus.findViewById(R.id.siteRecycler) != null
                && ((RecyclerView) bus.findViewById(R.id.siteRecycler)).getAdapter().getItemCount() == 9);
        return bus;
    }

    @Test
    public void nearbyStationsComeNearestFirstRefreshAndOpenTheirLinesOrAMapApp() throws Exception {
        Activity bus = nearTab();
        final RecyclerView sites = (RecyclerView) bus.findViewById(R.id.siteRecycler);
        View first = BusScreens.row(sites, 1);
        assertEquals("Central Park", text(first, R.id.siteNameTxt));
        // A station row lists the lines stopping there, joined by a comma.
        assertEquals("1路,2路", text(first, R.id.lineTxt));

        // A map app is installed so the navigation choice has a target; picking option 1 starts
        // that app with a navigation URI.
        Host.install("com.autonavi.minimap");
        first.findViewById(R.id.navTxt).performClick();
        BusScreens.pick(1);
        Intent map = shadowOf(bus).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertTrue(map.getDataString().startsWith("androidamap://navi?"));

        first.performClick();
        final Activity site = phone.follow(bus, SiteDetailActivity.class);
        Host.waitFor("lines 1 and 2 both ways", () -> ((RecyclerView) site.findViewById(R.id.siteDetailRecycler)).getAdapter().getItemCount() == 4);

        // A new latitude is set for the app's location before the refresh, so the reloaded list
        // should put Harbour first.
        System.setProperty("csewallet.location.latitude", "28.1899");
        // No swipe gesture is simulated; the layout's private listener is fetched by reflection
        // and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(bus.findViewById(R.id.refreshLayout))).onRefresh();
        Host.waitFor("Harbour first", () -> "Harbour".equals(text(BusScreens.row(sites, 1), R.id.siteNameTxt)));
    }

    @Test
    public void stationSearchFindsByNameAndKeepsTheStationsOpenedInItsHistory() {
        Activity bus = nearTab();
        tapTheSearchRow((RecyclerView) bus.findViewById(R.id.siteRecycler), R.string.hint_site_name);
        Activity search = phone.follow(bus, SiteSeachActivity.class);
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerView);
        // With no history yet, the search screen starts empty.
        assertEquals(0, found.getAdapter().getItemCount());

        ((TextView) search.findViewById(R.id.searchExt)).setText("Hall");
        Host.tap(search, R.id.searchTxt);
        Host.waitFor("City Hall", () -> found.getAdapter().getItemCount() == 1);
        BusScreens.row(found, 0).performClick();
        Host.next(search, SiteDetailActivity.class);

        Activity again = phone.open(new Intent(Host.app(), SiteSeachActivity.class)).get();
        // Opening a found station records it, so a fresh search screen lists City Hall from its
        // history and the store holds one entry.
        assertEquals("City Hall", text(BusScreens.row((RecyclerView) again.findViewById(R.id.recyclerView), 0), R.id.siteNameTxt));
        assertEquals(1, new SearchHistoryStore().getAll().size());
    }
}
