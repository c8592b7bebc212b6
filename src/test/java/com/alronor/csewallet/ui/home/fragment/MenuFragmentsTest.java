/*
 * Places the fixed menu grid and the server-driven menu grid each in a bare FragmentActivity and
 * taps their cells, checking the intent each cell starts. host adds the fragment with commitNow
 * and idles the main looper, so the RecyclerView's rows exist before
 * findViewHolderForAdapterPosition is used. tapCell then reads the next started activity that
 * Robolectric's shadow of the application recorded. The fixed grid is checked after logging in,
 * with earlier started activities cleared, so the first intent read is the first cell's.
 */
package com.alronor.csewallet.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.nfc.NFCActivity;
import com.alronor.csewallet.ui.bus.BusActivity;
import com.alronor.csewallet.ui.purse.PurseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import io.swagger.client.model.AppMenuModel;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed and the server's menu grids, each shown in a host screen as the home would show it;
 * every cell opens its target.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentsTest {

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

    private static RecyclerView host(Fragment menu) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view synchronously, so menu.getView() is not null on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        ShadowLooper.idleMainLooper();
        return (RecyclerView) menu.getView().findViewById(R.id.menuRecyclerView);
    }

    private static Intent tapCell(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so consecutive taps each read
        // their own intent.
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    @Test
    public void fixedCellsOpenBusNfcTopUpRoutePlanningAndWallet() {
        ActivityController<? extends Activity> main = Host.reachMain();
        Host.waitFor("home's calls", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        Host.logIn(main, "13800000000", "123456");
        // Login and Home have already started activities of their own; clearing them keeps those
        // intents from being taken for a cell's intent.
        shadowOf(Host.app()).clearNextStartedActivities();
        RecyclerView grid = host(new FixMenuFragment());
        assertEquals(4, grid.getAdapter().getItemCount());

        assertEquals(BusActivity.class.getName(), tapCell(grid, 0).getComponent().getClassName());
        assertEquals(NFCActivity.class.getName(), tapCell(grid, 1).getComponent().getClassName());
        Intent route = tapCell(grid, 2);
        assertEquals(CommonWebActivity.WebPageType.DY_MENU, route.getSerializableExtra("type"));
        // The route-planning page lives at the server root rather than under the API path, so the
        // expected prefix is basePath with StubServer.API removed.
        assertTrue(route.getStringExtra("url"), route.getStringExtra("url").startsWith(
                server.basePath().replace(StubServer.API, "") + "/v-mARRze-zh_CN-/transit/index.w?"));
        assertEquals(PurseActivity.class.getName(), tapCell(grid, 3).getComponent().getClassName());
    }

    @Test
    public void serverMenuCellsShowTheirNamesAndOpenTheirPages() {
        Host.reachMain();
        ArrayList<AppMenuModel> menus = new ArrayList<AppMenuModel>();
        for (String name : new String[]{"Timetable", "Lost and found"}) {
            AppMenuModel menu = new AppMenuModel();
            menu.setMenuname(name);
            // menus.size() is read before add, giving 0 and then 1, so the second cell's page is
            // /pages/1.html.
            menu.setUrl(server.basePath() + "/pages/" + menus.size() + ".html");
            menus.add(menu);
        }
        Bundle args = new Bundle();
        // The fragment reads its menu list from this argument key; with another key the grid would
        // have no cells.
        args.putSerializable("subAppMenuModels", menus);
        Fragment fragment = new DynamicMenuFragment();
        fragment.setArguments(args);
        RecyclerView grid = host(fragment);

        TextView name = (TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nameTxt);
        assertEquals("Lost and found", name.getText().toString());
        Intent page = tapCell(grid, 1);
        assertEquals(CommonWebActivity.WebPageType.DY_MENU, page.getSerializableExtra("type"));
        // The page URL is passed to CommonWebActivity unchanged, with no prefix added.
        assertEquals(server.basePath() + "/pages/1.html", page.getStringExtra("url"));
    }
}
