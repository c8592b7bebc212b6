package com.alronor.csewallet.ui.bus.transfer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.TransferNoteDao;
import com.alronor.csewallet.dao3.TransferSearchDao;
import com.alronor.csewallet.dao3.TransferTipDao;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.model.TransferSearchModel;
import com.alronor.csewallet.ui.bus.BusScreens;
import com.alronor.csewallet.ui.bus.main.adapter.TransferAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Route planning: saved places and past searches, picking addresses from the AMap tips or the
 * user's location, and the bus route between them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferSearchActivityTest {

    private BusScreens phone;

    @Before
    public void start() throws Exception {
        phone = new BusScreens();
        BusScreens.amapData("csewallet.amap.places", "[{\"title\": \"Harbour Market\", \"type\": \"market\","
                + " \"city\": \"Demo City\", \"lat\": 28.1895, \"lng\": 113.0082}]");
        BusScreens.amapData("csewallet.amap.buslines", "[{\"name\": \"2路\", \"city\": \"Demo City\", \"stops\": ["
                + "{\"name\": \"Stadium\", \"lat\": 28.2020, \"lng\": 113.0080},"
                + "{\"name\": \"Central Park\", \"lat\": 28.1960, \"lng\": 113.0080},"
                + "{\"name\": \"Harbour\", \"lat\": 28.1900, \"lng\": 113.0080}]}]");
    }

    @After
    public void stop() {
        phone.close();
    }

    private Activity search(String extra, java.io.Serializable model) {
        Intent intent = new Intent(Host.app(), TransferSearchActivity.class);
        intent.putExtra(extra, model);
        return phone.open(intent).get();
    }

    /** Types into the search box and taps the first tip. */
    private static void pickTip(Activity search, String typed) {
        ((TextView) search.findViewById(R.id.searchExt)).setText(typed);
        final RecyclerView tips = (RecyclerView) search.findViewById(R.id.resultRecycler);
        // The wait needs both a non-empty list and the place's name in row 0, so the tap lands on
        // the tip and not on whatever the list held before the search answered.
        Host.waitFor("the tips", () -> tips.getAdapter().getItemCount() > 0
                && "Harbour Market".equals(((TextView) BusScreens.row(tips, 0).findViewById(R.id.historyTxt)).getText().toString()));
        Host.assertApart(search.findViewById(R.id.cancelTxt), search.findViewById(R.id.locationLinear), search.findViewById(R.id.mapSelectLinear),
                search.findViewById(R.id.pointsLinear), search.findViewById(R.id.searchExt), search.findViewById(R.id.searchTxt), tips);
        BusScreens.row(tips, 0).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theEndPickedFromTheTipsOpensTheBusRouteFromTheStart() {
        TransferSearchModel route = new TransferSearchModel();
        route.setType(1);
        Activity from = search("transferSearchModel", route);
        Host.tap(from, R.id.locationLinear);
        // Picking the location ends the search screen, and the saved tip is the address property
        // without its city prefix: "Demo City市1 Park Road" is stored as "1 Park Road".
        Host.waitFor("my location picked", from::isFinishing);
        assertEquals("1 Park Road", new TransferTipDao().findAll().get(0).getName());

        // The same model is reused with its start filled in and type 2, so the next pick is the
        // end.
        route.setStartadr("Stadium Gate");
        route.setStartLat(28.2025);
        route.setStartLon(113.0081);
        route.setType(2);
        Activity to = search("transferSearchModel", route);
        pickTip(to, "Harbour");
        // Picking the end starts the route result and finishes the search, which by then has saved
        // a search record ending at the picked place.
        Activity result = phone.follow(to, RouteResultActivity.class);
        assertTrue(to.isFinishing());
        assertEquals("Harbour Market", new TransferSearchDao().findAll().get(0).getEndadr());

        final RecyclerView steps = (RecyclerView) result.findViewById(R.id.recyclerView);
        Host.waitFor("the route", () -> steps.getAdapter().getItemCount() == 5);
        assertEquals("我的位置", text(BusScreens.row(steps, 0), R.id.startTxt));
        assertTrue(text(BusScreens.row(steps, 1), R.id.tipTxt).startsWith("步行"));
        assertEquals("2路（往Harbour方向）", text(BusScreens.row(steps, 2), R.id.stepTxt));
        assertEquals("its stops shown", 3, ((ViewGroup) BusScreens.row(steps, 2).findViewById(R.id.expandLinear)).getChildCount());
        assertEquals("到达终点", text(BusScreens.row(steps, 4), R.id.startTxt));
    }

    @Test
    public void savedPlacesAndPastSearchesListedForRoutePlanning() {
        List<TransferNoteModel> notes = new ArrayList<>();
        List<TransferSearchModel> searches = new ArrayList<>();
        // A bare FragmentActivity hosts TransferAdapter on its own. With both lists empty, row 0
        // opens the search screen.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new TransferAdapter(home, notes, searches));
        home.setContentView(list);

        // The tip picked from this entry is saved as a note, a saved place, ending at Harbour
        // Market.
        BusScreens.row(list, 0).performClick();
        pickTip(phone.follow(home, TransferSearchActivity.class), "Harbour");
        TransferNoteModel note = new TransferNoteDao().findAll().get(0);
        assertEquals("Harbour Market", note.getEndadr());

        TransferSearchModel route = new TransferSearchModel();
        route.setStartadr("Stadium Gate");
        route.setType(2);
        Activity search = search("transferSearchModel", route);
        // pointsLinear shows the saved notes; tapping the first with the Stadium Gate start opens
        // the route result, which records a past search.
        Host.tap(search, R.id.pointsLinear);
        BusScreens.row((RecyclerView) search.findViewById(R.id.noteRecycler), 0).performClick();
        phone.follow(search, RouteResultActivity.class);

        // The lists handed to the adapter are filled from the DAOs after the fact, and
        // notifyDataSetChanged makes the list redraw them.
        notes.addAll(new TransferNoteDao().findAll());
        searches.addAll(new TransferSearchDao().findAll());
        list.getAdapter().notifyDataSetChanged();
        // One note and one search give four rows: row 0 shows the note, row 2 the past search, and
        // row 3 holds the clear-history control.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Harbour Market", text(BusScreens.row(list, 0), R.id.titleTxt));
        BusScreens.row(list, 2).performClick();
        assertEquals("Harbour Market", ((TransferSearchModel) Host.next(home, RouteResultActivity.class)
                .getSerializableExtra("transferSearchModel")).getEndadr());

        BusScreens.row(list, 3).findViewById(R.id.clearHistoryTxt).performClick();
        BusScreens.confirm();
        // The DAOs return null, not an empty list, once their table is empty.
        assertNull(new TransferSearchDao().findAll());
        // The note row's more menu deletes the note at entry 2.
        BusScreens.row(list, 0).findViewById(R.id.moreTxt).performClick();
        BusScreens.pick(2);
        assertNull(new TransferNoteDao().findAll());
    }
}
