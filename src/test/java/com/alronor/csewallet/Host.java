/*
 * Drives the app under Robolectric as a user would, for tests that follow a journey across
 * screens. Each step uses the same few moves: open builds a resumed activity from an intent, next
 * takes the intent an activity just started, and tap or tapOnScreen clicks a view and then drains
 * the main looper so its effects land before the next check. Time moves in two ways: pass advances
 * the looper clock for posted delays, while waitFor polls in real time for work on other threads.
 * The journeys chain these in the order the screens hand off, each starting from the state the one
 * before left, so reachMain comes before logIn, and logIn before any tab that needs a user.
 */
package com.alronor.csewallet;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alronor.csewallet.ui.login.LoginActivity;
import com.alronor.csewallet.ui.main.CardIdActivity;
import com.alronor.csewallet.ui.main.MainActivity;
import com.alronor.csewallet.ui.purse.PurseActivity;
import com.alronor.csewallet.ui.recharge.PayWayActivity;
import com.alronor.csewallet.ui.splash.GuideActivity;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone for the start tests and the start command: launches the app from the manifest's
 * launcher, opens the screens the app's own intents name, lets its delays pass and waits for its
 * background calls.
 */
public final class Host {

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The host grants the storage permissions the splash asks for. */
    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails here with a clear message when no activity declares the MAIN/LAUNCHER filter,
        // instead of failing with a null pointer inside open.
        assertNotNull("no launcher activity in the manifest", launcher);
        return open(launcher).get();
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            // The intent must name an explicit component, or getComponent is null. The class is
            // loaded by its name, so any activity the intent names can be built.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create, resume and visible in turn, so the controller
            // holds an activity whose views are attached.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            // Turned into an assertion failure, so callers need no checked exception.
            throw new AssertionError(e);
        }
    }

    /** The intent the activity started last, which must name the given class. */
    public static Intent next(Activity from, Class<? extends Activity> expected) {
        // Robolectric consumes the intent it returns, so a second call sees the intent started
        // before it, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        // The message is the class actually started, so a failure names it.
        assertTrue(next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** Lets the main thread's clock run on by the given time. */
    public static void pass(long millis) {
        // Runs every main-looper task that falls due as the clock moves forward, so postDelayed
        // work of up to millis fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds, while background work goes on (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Uses real time, not looper time, because the work being waited for runs on other
        // threads, which the looper clock does not drive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Drains tasks posted to the main thread, such as callbacks from finished background
            // calls, before the check, so the condition sees their effects.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep between polls gives the background threads time. The 10 s limit
                // allows at most about 500 polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * From the launcher to the main screen the way a user goes: past the splash, and on a first
     * launch through the guide to its last page's button.
     */
    public static ActivityController<? extends Activity> reachMain() {
        // Granted before launch, so the permissions are already held when the splash starts.
        grantStorage();
        Activity splash = launch();
        // Lets the splash's delayed hand-off fire. The next lines expect it to have started
        // something within this second.
        pass(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        // Only a first launch goes to the guide. Otherwise the splash's intent leads straight on
        // and is opened without a class check.
        if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            Activity guide = open(next).get();
            ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2);
            // Lets the page change settle, so the start button on the third page (index 2) is in
            // place before it is tapped.
            ShadowLooper.idleMainLooper();
            tap(guide, R.id.startAppTxt);
            next = next(guide, MainActivity.class);
        }
        return open(next);
    }

    /** The main screen once its start calls are answered (the last asks for the app version). */
    public static ActivityController<? extends Activity> reachMain(StubServer server) {
        ActivityController<? extends Activity> main = reachMain();
        // The server having seen this request means the start calls were made. It does not prove
        // the reply was handled.
        waitFor("the home calls", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        // One more drain, so reply callbacks posted by now run before the caller looks at the
        // screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Logs in through the home tab's login tip and the login screen; the login screen's return to
     * the main screen reaches the running one (it is single-task), as on a phone.
     */
    public static void logIn(ActivityController<? extends Activity> main, String phone, String password) {
        tap(main.get(), R.id.home_login_tips_text);
        Intent toLogin = next(main.get(), LoginActivity.class);
        // Moves the main screen to the back before the login screen resumes, as happens when one
        // activity covers another.
        main.pause().stop();
        Activity login = open(toLogin).get();
        ((TextView) login.findViewById(R.id.phoneExt)).setText(phone);
        ((TextView) login.findViewById(R.id.passwordExt)).setText(password);
        tap(login, R.id.loginBtn);
        final Activity loginScreen = login;
        // The login screen finishes itself after a successful login. Waiting on that in real time
        // lets the login request complete. A failed login times out here after 10 s.
        waitFor("the login to return to the main screen", () -> loginScreen.isFinishing());
        // Delivers the login's intent to the existing main controller, then restarts and resumes
        // it, instead of building a second main activity. Later steps keep using main.get().
        main.newIntent(next(login, MainActivity.class)).restart().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the login screen through the home tab's login tip, the main screen going to the back. */
    public static Activity openLogin(ActivityController<? extends Activity> main) {
        tap(main.get(), R.id.home_login_tips_text);
        Intent toLogin = next(main.get(), LoginActivity.class);
        // As in logIn, the main screen is stopped before the login screen comes up.
        main.pause().stop();
        return open(toLogin).get();
    }

    /** Types text into a text field. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** From the start to the mine tab's wallet entry, logged in as the seed's user: the intent to the wallet. */
    public static Intent reachPurse() {
        ActivityController<? extends Activity> main = reachMain();
        final Activity home = main.get();
        // The badge showing means the home's notice call has been answered, so the start calls are
        // through before login begins.
        waitFor("the home's notices", () -> ((BGABadgeTextView) home.findViewById(R.id.noticeIconTxt)).isShowBadge());
        logIn(main, "13800000000", "123456");
        // The mine tab first, then its wallet entry, which starts the purse screen.
        tap(main.get(), R.id.mimeTabBtn);
        tap(main.get(), R.id.tradingGridLayout);
        // Returned unopened, so the caller decides when to build the wallet screen.
        return next(main.get(), PurseActivity.class);
    }

    /** Makes the local clock read hour:minute now, through the default time zone that Calendar reads. */
    public static void clockAt(int hour, int minute) {
        long day = 24L * 3600 * 1000;
        // The wanted time of day minus the current UTC time of day, wrapped into one day. At 10:00
        // UTC, asking for 8:30 gives (30,600,000 − 36,000,000 + 86,400,000) % 86,400,000 =
        // 81,000,000 ms.
        long offset = ((hour * 60L + minute) * 60000 - System.currentTimeMillis() % day + day) % day;
        // Offsets over half a day are taken the other way round, so 81,000,000 becomes −5,400,000
        // (UTC−1:30). The clock reads hour:minute only at this moment and moves on normally.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "clock"));
    }

    /** Opens the logged-in user's ride QR account through its form (nothing in the app starts it). */
    public static void openQrAccount(Activity from) {
        // The form opens from an explicit intent on top of the given activity, and its two fields
        // are filled as a user would fill them.
        Activity form = open(new Intent(from, CardIdActivity.class)).get();
        ((TextView) form.findViewById(R.id.home_cardid_name_edit)).setText("Li Lei");
        ((TextView) form.findViewById(R.id.home_cardid_id_edit)).setText("11010519491231002X");
        tap(form, R.id.home_cardid_open_btn);
        // The form finishing marks the account call as answered. If it stays open, this times out
        // after 10 s.
        waitFor("the QR account", form::isFinishing);
    }

    /** Taps a view where a user reaches it: scrolled into sight where its screen scrolls. */
    public static void tapOnScreen(Activity activity, int id) {
        tapOnScreen(activity.getWindow().getDecorView(), id);
    }

    /** Taps a view under a root, a dialog's or a row's, where a user reaches it, as above. */
    public static void tapOnScreen(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        // Asks the scrolling ancestors to bring the whole view into sight at once, without
        // animation, so the check below sees the scrolled position.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        // Fails when no part of the view is visible after scrolling, something a plain tap would
        // not notice.
        assertTrue(root.getResources().getResourceEntryName(id) + " is off screen", view.getGlobalVisibleRect(new Rect()));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The views, laid out afresh as their window lays them out, are on screen in this order, each
     * below the one before it or right of it with a gap, so none runs into another.
     */
    public static void assertApart(View... views) {
        for (View view : views) {
            // Layout is requested so positions reflect the current texts and sizes, not an earlier
            // pass.
            view.requestLayout();
        }
        ShadowLooper.idleMainLooper();
        Rect before = null;
        for (View view : views) {
            Rect rect = new Rect();
            // Every view needs a resource id, since its entry name is looked up for the messages.
            String name = view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is off screen", view.getGlobalVisibleRect(rect));
            // Touching is allowed downward but not sideways. After a rect (0,0,100,50), a view
            // with top 50 passes, while one with top 10 must have left 101 or more.
            assertTrue(name + " runs into the view before it", before == null || rect.top >= before.bottom || rect.left > before.right);
            before = rect;
        }
    }

    /** The main screen, once the home tab has its answers, with the seed's user logged in and the mine tab open. */
    public static ActivityController<? extends Activity> mineTabLoggedIn(StubServer server) {
        final ActivityController<? extends Activity> main = reachMain();
        // Waits for both the app-version request and the notice badge, so the home tab's calls are
        // through before logging in.
        waitFor("the home tab's calls", () -> server.requests().contains("GET /api/appversion/checkappupdate")
                && ((BGABadgeTextView) main.get().findViewById(R.id.noticeIconTxt)).isShowBadge());
        logIn(main, "13800000000", "123456");
        tap(main.get(), R.id.mimeTabBtn);
        return main;
    }

    /** Taps a view. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the text views on screen under a view, in layout order. */
    public static void collectTexts(View view, List<String> into) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // A shown text view still counts only if part of it lies within the window, so rows
        // scrolled out of sight are left out.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are dropped.
            if (text != null && text.toString().trim().length() > 0) {
                into.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, with the parent before its children and the children in index order.
            // This is the order texts() returns.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), into);
            }
        }
    }

    /** The texts on screen in a window, in layout order. */
    public static List<String> texts(Window window) {
        List<String> texts = new ArrayList<String>();
        collectTexts(window.getDecorView(), texts);
        return texts;
    }

    /** The phone has this app installed, so the pay code finds it. */
    public static void install(String packageName) {
        // Registers a launcher activity under the package, so queries for its launch intent or for
        // MAIN/LAUNCHER activities find a match.
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        ComponentName launcher = new ComponentName(packageName, packageName + ".Launcher");
        // IfNotPresent keeps a second call from adding the activity twice.
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }

    /** In the pay way screen the activity started for its result, picks the row's channel and hands it back. */
    public static void pickPayWay(Activity from, final int row) {
        // Consumes the intent that from started for a result. The same intent is needed below to
        // match the result to its request.
        Intent toPicker = next(from, PayWayActivity.class);
        Activity picker = open(toPicker).get();
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.payWayRecycler);
        // row is an adapter position counted from 0. Waiting until its holder exists means the
        // list has loaded and laid out that row.
        waitFor("the pay ways", () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Feeds the picker's result code and data to from's onActivityResult, with the request
        // code recorded for toPicker, as when the picker returns.
        shadowOf(from).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
