/*
 * Robolectric tests of the bus line screen: its stations, the next buses for the chosen station,
 * saving the line, switching direction, the more-options menu and the five-second GPS polling.
 * BusScreens supplies the stub server and opens screens. Each line screen is opened by an intent
 * carrying lineid and isup. Polling is measured by counting the "GET /api/gps" requests the stub
 * logged, and waitForArrivals waits for the first arrival label to reach an expected text.
 */
package com.alronor.csewallet.ui.bus.line;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.ui.bus.BusActivity;
import com.alronor.csewallet.ui.bus.BusScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.swagger.client.ApiClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A line with its stations and the buses on their way to the user's station, at the stub's
 * 08:00:30: line 1 up has buses just past Station Square, Central Park and Library.
 */
@RunWith(RobolectricTestRunner.class)
public class LineDetailActivityTest {

    /**
     * Created fresh for each test and closed in the After.
     */
    private BusScreens phone;

    @Before
    public void start() throws Exception {
        phone = new BusScreens();
    }

    @After
    public void stop() {
        phone.close();
    }

    private ActivityController<? extends Activity> openLine(int lineid, int isup) {
        Intent intent = new Intent(Host.app(), LineDetailActivity.class);
        intent.putExtra("lineid", lineid);
        intent.putExtra("isup", isup);
        return phone.open(intent);
    }

    /**
     * Counts only exact "GET /api/gps" entries across every request logged in this test.
     */
    private int gpsCalls() {
        int calls = 0;
        for (String request : phone.server.requests()) {
            calls += request.equals("GET /api/gps") ? 1 : 0;
        }
        return calls;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The first arrival label changing to the expected text is the sign that a GPS response has
     * been applied.
     */
    private static void waitForArrivals(final Activity line, final String first) {
        Host.waitFor("the arrivals", () -> text(line, R.id.siteCount1Txt).equals(first));
    }

    @Test
    public void showsTheLineSavesItAndTellsHowFarTheNextBusesAre() throws Exception {
        final Activity bus = phone.open(new Intent(Host.app(), BusActivity.class)).get();
        final Activity line = openLine(1, 1).get();
        waitForArrivals(line, line.getString(R.string.bus_have_arrive));
        assertEquals(line.getString(R.string.count_station, "2"), text(line, R.id.siteCount2Txt));
        assertEquals("5" + line.getString(R.string.minute), text(line, R.id.time2Txt));
        RecyclerView stations = (RecyclerView) line.findViewById(R.id.recyclerView);
        assertEquals(6, stations.getAdapter().getItemCount());
        assertEquals("Central Park", ((TextView) BusScreens.row(stations, 2).findViewById(R.id.stationTxt)).getText().toString());
        Host.assertApart(BusScreens.row(stations, 0).findViewById(R.id.stationTxt), BusScreens.row(stations, 1).findViewById(R.id.stationTxt));
        assertEquals("1路", new BusLineCache().getAll().get(0).getLinename());
        RecyclerView saved = (RecyclerView) bus.findViewById(R.id.lineRecycler);
        assertEquals("the saved lines were told", 3, saved.getAdapter().getItemCount());

        // Switching direction moves the first station to University and the next bus to 3 stations
        // away. It also adds a second cache entry.
        Host.tap(line, R.id.transferLinear);
        waitForArrivals(line, line.getString(R.string.bus_will_arrive));
        assertEquals(line.getString(R.string.count_station, "3"), text(line, R.id.siteCount2Txt));
        assertEquals("University", ((TextView) BusScreens.row(stations, 0).findViewById(R.id.stationTxt)).getText().toString());
        assertEquals(2, new BusLineCache().getAll().size());

        // The menu has two entries, and entry 1 turns the station list vertical. Once the map
        // package is installed, entries 0 then 1 start an intent for that package.
        Host.tap(line, R.id.moreLinear);
        assertEquals(2, BusScreens.dialog().getListView().getAdapter().getCount());
        BusScreens.pick(1);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) stations.getLayoutManager()).getOrientation());
        Host.install("com.autonavi.minimap");
        Host.tap(line, R.id.moreLinear);
        BusScreens.pick(0);
        BusScreens.pick(1);
        assertEquals("com.autonavi.minimap", shadowOf(line).getNextStartedActivity().getPackage());
    }

    @Test
    public void pollsTheBusesEveryFiveSecondsUntilTheScreenCloses() throws Exception {
        ActivityController<? extends Activity> controller = openLine(1, 1);
        waitForArrivals(controller.get(), controller.get().getString(R.string.bus_have_arrive));
        final int before = gpsCalls();
        // Passing 5000 ms must produce exactly one more GPS request.
        Host.pass(5000);
        Host.waitFor("the next poll", () -> gpsCalls() == before + 1);

        // Once the screen is destroyed, 20 seconds of settling must add no request, so polling
        // stops with the screen.
        controller.pause().stop().destroy();
        BusScreens.settle(20000);
        assertEquals(before + 1, gpsCalls());
    }

    @Test
    public void aFailedPollIsTriedAgainFiveSecondsLater() throws Exception {
        ActivityController<? extends Activity> controller = openLine(1, 1);
        waitForArrivals(controller.get(), controller.get().getString(R.string.bus_have_arrive));
        final int before = gpsCalls();
        ShadowToast.reset();
        // Port 1 on loopback makes the next poll fail, which shows a toast. That request never
        // reaches the stub, so after the path is restored the count rises by one only.
        ApiClient.setBasePath("http://127.0.0.1:1/api");
        Host.pass(5000);
        Host.waitFor("the failed poll", () -> ShadowToast.getLatestToast() != null);

        ApiClient.setBasePath(phone.server.basePath());
        Host.pass(5000);
        Host.waitFor("the next poll", () -> gpsCalls() == before + 1);
    }

    @Test
    public void theUsersStationIsTheNearestUntilTheyTapOne() {
        // System properties supply the location, which puts the user's station at Library. Its
        // arrival labels read 2 and 4 stations away.
        System.setProperty("csewallet.location.latitude", "28.1961");
        System.setProperty("csewallet.location.longitude", "112.9963");
        final Activity line = openLine(1, 1).get();
        waitForArrivals(line, line.getString(R.string.bus_have_arrive));
        assertEquals("Library, with buses 2 and 4 stations away", line.getString(R.string.count_station, "4"),
                text(line, R.id.siteCount3Txt));

        // Tapping row 1 chooses that station. The test expects three GPS requests by the next
        // poll, and the chosen station to survive that poll.
        BusScreens.row((RecyclerView) line.findViewById(R.id.recyclerView), 1).performClick();
        waitForArrivals(line, line.getString(R.string.bus_will_arrive));
        Host.pass(5000);
        Host.waitFor("the next poll", () -> gpsCalls() == 3);
        assertEquals("Museum stays chosen", line.getString(R.string.bus_will_arrive), text(line, R.id.siteCount1Txt));
    }
}
