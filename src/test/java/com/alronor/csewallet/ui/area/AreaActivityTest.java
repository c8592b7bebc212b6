/*
 * Runs the area screens against the stub server through Host helpers. pick waits for a row with a
 * given text to appear and taps it, and openArea starts AreaActivity in a given OpenMode. The
 * first test logs in and confirms a city and company. It then switches area from the mine tab
 * through the agreement, the dialog and the SMS steps, and checks both the server's user and the
 * local session. The second opens the area screen from the bus screen, where picking a city alone
 * finishes it.
 */
package com.alronor.csewallet.ui.area;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.bus.BusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's area: the open cities and their companies from the server, the confirmed choice,
 * the switch up to its SMS step, and the city chosen from the bus screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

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

    /** Taps the row of the list on screen that shows the text. */
    private static void pick(Activity area, String text) {
        // Rows arrive asynchronously, so the search repeats until a matching row exists. The
        // looper is idled after the click so its handlers run before pick returns.
        Host.waitFor("the row " + text, () -> {
            RecyclerView list = (RecyclerView) area.findViewById(R.id.recyclerView);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView row = (TextView) list.getChildAt(i).findViewById(R.id.areaTxt);
                if (text.equals(row.getText().toString())) {
                    list.getChildAt(i).performClick();
                    ShadowLooper.idleMainLooper();
                    return true;
                }
            }
            return false;
        });
    }

    private static Activity openArea(AreaActivity.OpenMode mode) {
        return Host.open(new Intent(Host.app(), AreaActivity.class).putExtra("type", mode)).get();
    }

    @Test
    public void confirmsACityAndCompanyThenSwitchesAreaFromTheMineTab() {
        ActivityController<? extends Activity> main = Host.reachMain(server);
        Host.logIn(main, "13800000000", "123456");

        Activity area = openArea(AreaActivity.OpenMode.CARD_COMPANY);
        pick(area, "Demo City");
        pick(area, "Demo Metro");
        assertEquals("Demo Metro", ((TextView) area.findViewById(R.id.companyTxt)).getText().toString());
        Host.tap(area, R.id.loginBtn);
        Host.waitFor("the confirmed area", area::isFinishing);
        assertEquals("Demo City", UserSession.getInstance().getCityName());
        // The session takes the confirmed city's id, 100 for the stub's Demo City.
        assertEquals(100, UserSession.getInstance().getCityId().intValue());

        Host.tap(main.get(), R.id.mimeTabBtn);
        Host.tap(main.get(), R.id.switchAreaGridLayout);
        // The switch tile starts the area screen from main; the test opens it from the started
        // intent.
        Activity again = Host.open(Host.next(main.get(), AreaActivity.class)).get();
        pick(again, "Harbor Town");
        pick(again, "Harbor Bus");
        ((CheckBox) again.findViewById(R.id.dealCheckBox)).setChecked(true);
        Host.tap(again, R.id.switchBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor("the SMS step", () -> again.findViewById(R.id.verificationClickTxt) != null);
        // The server must have been asked to check the switch before the SMS step appears.
        assertTrue(server.requests().contains("POST /api/users/checkswitcharea"));
        Host.tap(again, R.id.verificationClickTxt);
        // The code is read back from the stub once it has been sent, then typed as a user would.
        Host.waitFor("the SMS code", () -> server.users.smsCode("13800000000", 7) != null);
        Host.type(again, R.id.verificationExt, String.valueOf(server.users.smsCode("13800000000", 7)));
        Host.tap(again, R.id.nextBtn);
        Host.waitFor("the switched area", again::isFinishing);

        assertEquals("Harbor Town", server.users.byPhone("13800000000").cityname);
        assertEquals("Harbor Bus", server.users.byPhone("13800000000").cname);
        assertEquals("Harbor Town", UserSession.getInstance().getCityName());
        // The session's city id equals the server's city code for the user, so local and server
        // state agree after the switch.
        assertEquals(server.users.byPhone("13800000000").citycode, UserSession.getInstance().getCityId());
        Activity bus = Host.open(new Intent(Host.app(), BusActivity.class)).get();
        assertEquals("Harbor Town" + bus.getString(R.string.icon_xiajiantou),
                ((TextView) bus.findViewById(R.id.titleRightBtn)).getText().toString());
    }

    @Test
    public void theBusScreensCityButtonPicksTheCity() {
        // Location is granted so the bus screen stays open; the bus tests show a denial closes it.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity bus = Host.open(new Intent(Host.app(), BusActivity.class)).get();
        Host.tap(bus, R.id.titleRightBtn);

        Activity area = Host.open(Host.next(bus, AreaActivity.class)).get();
        pick(area, "Harbor Town");

        // Picking the city alone closes the area screen at once, with no company step, and the bus
        // title then shows the new city.
        assertTrue(area.isFinishing());
        assertEquals("Harbor Town" + bus.getString(R.string.icon_xiajiantou),
                ((TextView) bus.findViewById(R.id.titleRightBtn)).getText().toString());
    }
}
