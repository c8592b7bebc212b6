/*
 * Follows a nickname change through the profile screens against a stub server. The test opens
 * MyActivity from the mine tab and then PersonInfoActivity, builds NameEditActivity directly to
 * save a new nickname, and checks the server and the screens that are still alive.
 */
package com.alronor.csewallet.ui.mine.edit;

import android.app.Activity;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.main.MyActivity;
import com.alronor.csewallet.ui.mine.PersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.swagger.client.api.UsersApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The profile: the person row of MyActivity, and a new nickname shown where the user is.
 */
@RunWith(RobolectricTestRunner.class)
public class NameEditActivityTest {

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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheMineTabAndMyActivity() throws Exception {
        Activity main = Host.mineTabLoggedIn(server).get();
        Host.tap(main, R.id.home_avatar_img);
        Activity my = Host.open(Host.next(main, MyActivity.class)).get();
        Host.tap(my, R.id.personArrrowLayout);
        Activity person = Host.open(Host.next(my, PersonInfoActivity.class)).get();
        // The seed user's nickname and phone are shown on the person screen.
        assertEquals("Demo", text(person, R.id.nameTxt));
        assertEquals("13800000000", text(person, R.id.phoneTxt));

        // The edit screen is built directly rather than opened from the person screen, and it
        // starts filled with the current nickname.
        final Activity edit = Robolectric.buildActivity(NameEditActivity.class).setup().get();
        assertEquals("Demo", text(edit, R.id.editText));
        ((TextView) edit.findViewById(R.id.editText)).setText("Rider");
        Host.tap(edit, R.id.submitBtn);
        // The screen finishes once the save has been answered, so waiting on isFinishing covers
        // the network call.
        Host.waitFor("the nickname to be saved", edit::isFinishing);

        assertEquals(edit.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Rider", new UsersApi().getUserInfo().getNickname());
        // MyActivity and the main tab were not rebuilt, yet both show the new nickname, so the
        // change reaches screens that are already open.
        assertEquals("Rider", text(my, R.id.nameTxt));
        assertEquals("Rider", text(main, R.id.nameTxt));
    }
}
