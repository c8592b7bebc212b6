/*
 * Opens the life tab's traffic map and nearby-place map, then checks the camera, my-location,
 * markers, dialling and navigation. BusScreens stands in for the phone: it is created before each
 * test and closed after it, supplies place data through amapData, and follows started intents to
 * the expected activity. The maps start at 28.16116, 113.04737 at zoom 15, and once the location
 * fix arrives after 4000 ms they centre on 28.1962, 113.0075. Place searches run around the
 * camera's centre, and a later camera move triggers a new search only when the centre has gone
 * more than a kilometre.
 */
package com.alronor.csewallet.ui.life;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.bus.BusScreens;
import com.alronor.csewallet.ui.main.fragment.LifeFragment;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The life tab's maps: traffic around my location, and nearby places of one kind found around the
 * map's centre. The phone stands beside Central Park (BusScreens), about 5.5 km from the point the
 * maps start at.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeMapsTest {

    private BusScreens phone;

    @Before
    public void start() throws Exception {
        phone = new BusScreens();
    }

    @After
    public void stop() {
        phone.close();
    }

    private Activity openFromTheLifeTab(int entry, Class<? extends Activity> expected) {
        // LifeFragment is placed in a bare FragmentActivity, so only its own entries and the
        // activities they start are exercised.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LifeFragment()).commitNow();
        Host.tap(main, entry);
        return phone.follow(main, expected);
    }

    private static AMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.map)).getMap();
    }

    private static void assertAt(double latitude, double longitude, LatLng point) {
        // A tolerance of 1e-6 degrees is about 0.1 m, so the camera must sit on the exact point.
        assertEquals(latitude, point.latitude, 1e-6);
        assertEquals(longitude, point.longitude, 1e-6);
    }

    @Test
    public void trafficShowsTheLayerAndMyLocationAndTheCameraFollowsTheFix() {
        Activity traffic = openFromTheLifeTab(R.id.tmcLinear, AMapTrafficActivity.class);
        AMap map = map(traffic);
        assertTrue(map.isTrafficEnabled());
        assertTrue(map.isMyLocationEnabled());
        assertAt(28.16116, 113.04737, map.getCameraPosition().target);
        // The zoom must be exactly 15, since the tolerance is 0.
        assertEquals(15, map.getCameraPosition().zoom, 0);

        // The fix arrives within these 4000 ms, and the camera then moves from the start point
        // onto it.
        Host.pass(4000);
        assertEquals(28.1962, map.getMyLocation().getLatitude(), 1e-6);
        assertAt(28.1962, 113.0075, map.getCameraPosition().target);
    }

    @Test
    public void aDeniedLocationClosesTheTrafficMap() {
        shadowOf(Host.app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity traffic = phone.open(new Intent(Host.app(), AMapTrafficActivity.class)).get();
        // The denial is delivered by hand with request code 1, and the screen must respond by
        // finishing.
        traffic.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(traffic.isFinishing());
    }

    private static String place(String title, String type, double lat, double lng) {
        // The JSON is built by concatenation, so a title must not contain a quote; snippet is the
        // title plus " Road 1", and every place has the same phone number.
        return "{\"title\": \"" + title + "\", \"snippet\": \"" + title + " Road 1\", \"tel\": \"0731-555\", \"type\": \""
                + type + "\", \"lat\": " + lat + ", \"lng\": " + lng + "}";
    }

    private static List<String> markers(AMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            // Each marker's object must be a PoiItem, otherwise this cast throws.
            titles.add(((PoiItem) marker.getObject()).getTitle());
        }
        return titles;
    }

    private static void waitForMarkers(final AMap map, final String... titles) {
        // List.equals compares order as well as content, so the titles must be given in marker
        // order.
        Host.waitFor("markers " + String.join(", ", titles), () -> markers(map).equals(Arrays.asList(titles)));
    }

    @Test
    public void petrolStationsAreFoundAroundTheStartThenAroundTheFix() throws Exception {
        String petrol = Host.app().getString(R.string.life_petrol);
        // Riverside lies about 0.3 km from the start point, Park about 5.5 km away near the fix,
        // and Harbour beside the start but of another kind, so the first search should show
        // Riverside alone.
        BusScreens.amapData("csewallet.amap.places", "[" + place("Riverside", petrol, 28.1630, 113.0500) + ","
                + place("Park", petrol, 28.1975, 113.0090) + ","
                + place("Harbour", Host.app().getString(R.string.life_sa_keyword), 28.1615, 113.0470) + "]");
        AMap map = map(openFromTheLifeTab(R.id.petrolLinear, AMapPoiActivity.class));
        waitForMarkers(map, "Riverside");

        Host.pass(4000);
        // Around the fix, Park is near while Riverside is now about 5.5 km away, so only Park
        // remains.
        waitForMarkers(map, "Park");
        assertAt(28.1962, 113.0075, map.getCameraPosition().target);
    }

    @Test
    public void aTappedPlaceShowsItsDetailsDialsAndNavigatesToItsOwnPoint() throws Exception {
        String school = Host.app().getString(R.string.life_driver_school);
        BusScreens.amapData("csewallet.amap.places", "[" + place("Ace", school, 28.1630, 113.0500) + "]");
        AMapPoiActivity poi = (AMapPoiActivity) openFromTheLifeTab(R.id.drivingSchoolLinear, AMapPoiActivity.class);
        AMap map = map(poi);
        waitForMarkers(map, "Ace");
        View detail = poi.findViewById(R.id.poiDetail);
        assertEquals(View.GONE, detail.getVisibility());

        // The marker click is called directly on the activity rather than tapped on the map.
        poi.onMarkerClick(map.getMapScreenMarkers().get(0));
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Ace", ((TextView) poi.findViewById(R.id.nameTxt)).getText().toString());
        assertEquals("Ace Road 1", ((TextView) poi.findViewById(R.id.addressTxt)).getText().toString());
        assertEquals(View.VISIBLE, poi.findViewById(R.id.telBtn).getVisibility());

        // With CALL_PHONE granted, the button places the call at once instead of asking for
        // permission.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.tap(poi, R.id.telBtn);
        Intent call = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0731-555", call.getDataString());

        // A navigation app is installed so that the navigate button offers a choice, and pick(1)
        // takes the second option.
        Host.install("com.autonavi.minimap");
        Host.tap(poi, R.id.naviBtn);
        BusScreens.pick(1);
        String navigate = shadowOf(poi).getNextStartedActivity().getDataString();
        // The place's own coordinates are used, printed as Java doubles drop trailing zeros:
        // 28.1630 becomes 28.163 and 113.0500 becomes 113.05.
        assertTrue(navigate, navigate.contains("lat=28.163&lon=113.05&"));
    }

    @Test
    public void onlyACameraMoveOfOverOneKilometreSearchesAgain() throws Exception {
        String sa = Host.app().getString(R.string.life_sa_keyword);
        // Lake lies 5.3 km north of the fix: within 5 km of the centre once it has gone 0.5 km north.
        BusScreens.amapData("csewallet.amap.places", "[" + place("Central", sa, 28.1962, 113.0075) + ","
                + place("Lake", sa, 28.2439, 113.0075) + "]");
        AMap map = map(openFromTheLifeTab(R.id.saLinear, AMapPoiActivity.class));
        Host.pass(4000);
        waitForMarkers(map, "Central");

        // 28.2007 lies 0.0045 degrees, or about 0.5 km, north of the fix, which is under the
        // one-kilometre threshold, so no new search runs even though Lake would now be in range.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(28.2007, 113.0075), 15));
        BusScreens.settle(1000);
        assertEquals(Collections.singletonList("Central"), markers(map));

        // 28.2097 is about 1.5 km north of the fix, which triggers a new search; Lake is then
        // about 3.8 km away and appears after Central.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(28.2097, 113.0075), 15));
        Host.pass(1000);
        waitForMarkers(map, "Central", "Lake");
    }
}
