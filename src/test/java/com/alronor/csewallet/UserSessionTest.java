/*
 * Checks which UserSession values come back after they are written to shared preferences and the
 * in-memory session is reset and read again. It also checks which values clear() keeps. Both tests
 * work on the one shared instance, so freshSession resets it before each. Anything asserted after
 * saveAndLoadFresh must have come through the stored preferences.
 */
package com.alronor.csewallet;

import android.content.Context;

import com.lms.support.util.SharedPrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final UserSession session = UserSession.getInstance();

    @Before
    public void freshSession() {
        session.reset();
    }

    private void saveAndLoadFresh() {
        SharedPrefsHelper.writePrefs(context, session);
        // The reset sits between write and read, so any value writePrefs did not store comes back
        // empty.
        session.reset();
        SharedPrefsHelper.readPrefs(context, session);
    }

    @Test
    public void loginSurvivesSaveAndFreshLoadUnderEveryReaderName() {
        session.setLogin(true);
        session.setUno("10001");
        session.setPhoneNo("13800000001");
        session.setTinyPwd("5f4dcc3b");
        session.setCityCode(5510);
        session.setCityName("Hefei");
        session.setFirstLaunch(false);
        saveAndLoadFresh();

        // Each value is read back through every getter that names it. uno 10001 comes back as
        // getUserNo and as the number 10001 from getUserId and getUid. cityCode 5510 comes back
        // through both getCityId and getAreaId.
        assertTrue(session.isLoggedIn());
        assertTrue(session.isLogin());
        assertEquals("10001", session.getUserNo());
        assertEquals(10001, session.getUserId());
        assertEquals(10001, session.getUid());
        assertEquals("13800000001", session.getPhone());
        assertEquals("5f4dcc3b", session.getPassword());
        assertEquals(5510, session.getCityId().intValue());
        assertEquals(5510, session.getAreaId().intValue());
        assertEquals("Hefei", session.getCity());
        assertFalse(session.isFirstLaunch());
    }

    @Test
    public void logoutDropsTheUserButKeepsLoginNameAndCity() {
        session.setLogin(true);
        session.setUno("10001");
        session.setLoginName("13800000001");
        session.setCardApproved(true);
        session.setCityName("Hefei");
        session.setFirstLaunch(false);
        // clear() runs before the save, so the reload shows exactly what a logout leaves in the
        // stored preferences.
        session.clear();
        saveAndLoadFresh();

        assertFalse(session.isLoggedIn());
        assertNull(session.getUno());
        // With uno gone, getUserId gives 0.
        assertEquals(0, session.getUserId());
        // setCardApproved(true) above is read back through isApplied, which clear() turns false.
        assertFalse(session.isApplied());
        // The login name, city name and first-launch flag outlive clear().
        assertEquals("13800000001", session.getLoginName());
        assertEquals("Hefei", session.getCityName());
        assertFalse(session.isFirstLaunch());
    }
}
