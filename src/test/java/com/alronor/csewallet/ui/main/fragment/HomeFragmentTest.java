package com.alronor.csewallet.ui.main.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.db.DbManager;
import com.google.gson.JsonArray;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's data from the server: adverts, service, notices, the user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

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

    private static ViewPager bannerPager(Activity main) {
        Banner banner = (Banner) main.findViewById(R.id.home_banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("the banner has no pager");
    }

    @Test
    public void showsTheServersAdvertsNoticesAndTheLoggedInUser() {
        ActivityController<? extends Activity> main = Host.reachMain();
        final Activity activity = main.get();
        TextView name = (TextView) activity.findViewById(R.id.home_login_tips_text);
        assertEquals(activity.getString(R.string.login_not_yet), name.getText().toString());

        Host.waitFor("the adverts", () -> bannerPager(activity).getAdapter().getCount() == 2);
        Host.waitFor("the notice badge", () -> ((BGABadgeTextView) activity.findViewById(R.id.noticeIconTxt)).isShowBadge());
        Host.waitFor("the service", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        assertEquals("Demo City Transit", new ServiceDao().load().getServicename());

        Host.logIn(main, "13800000000", "123456");

        assertEquals("Demo", name.getText().toString());
        Host.waitFor("the user info", () -> server.requests().contains("GET /api/users/userinfo"));
    }

    @Test
    public void keepsItsOwnPictureWhenTheServerHasNoAdverts() {
        server.seed.add("adverts", new JsonArray());
        final Activity main = Host.reachMain().get();

        Host.waitFor("the adverts answer", () -> server.requests().contains("GET /api/advertisement"));
        Host.waitFor("the calls after it", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        ShadowLooper.idleMainLooper();

        assertEquals(1, bannerPager(main).getAdapter().getCount());
        assertTrue(main.findViewById(R.id.home_banner).isShown());
    }
}
