/*
 * Checks the notice list against a stub server: the home badge, the list filled from the server
 * and written through NoticeDao, a pull that brings a newer seeded notice to the top, and paging.
 * The paging test scrolls to a given position and then loads older pages until the no-more-data
 * toast appears. Extra notices are added to the server's seed JSON by copying its first notice, so
 * each copy keeps every other field of that template. Gestures are built from raw MotionEvents,
 * while the pull calls the SwipeRefreshLayout's listener directly through reflection, because no
 * spinner animation runs on the host.
 */
package com.alronor.csewallet.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.NoticeDao;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.db.DbManager;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The notice list from Home's notice entry: the server's notices, kept in the local cache, newer
 * ones on a pull, older pages at the list's end until the server has no more.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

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

    private void addNotice(int id, String creatat) {
        // deepCopy keeps the template notice itself unchanged; id and title are made unique,
        // ispopup is forced to 0 whatever the template holds, and creatat decides the sort place,
        // since the pull test expects the later one at position 0.
        JsonObject notice = server.seed.getAsJsonArray("notices").get(0).getAsJsonObject().deepCopy();
        notice.addProperty("id", id);
        notice.addProperty("title", "Notice " + id);
        notice.addProperty("ispopup", 0);
        notice.addProperty("creatat", creatat);
        server.seed.getAsJsonArray("notices").add(notice);
    }

    /** A finger drawn up over the view by dy pixels. */
    private static void dragUp(View view, float dy) {
        // Ten moves of dy/10 each, 20 ms apart, followed by the release at t+220 ms; starting 5 px
        // above the bottom keeps the touch inside the view, so for a dy of 600 the finger ends 600
        // px higher.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - dy, 0));
        // After the release, a second passes so the fling and any page load it starts can run
        // before the caller checks.
        Host.pass(1000);
    }

    /** A pull on the list's top; the host runs no view animation, so the spinner's end is the listener's call. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout; if it is renamed, getDeclaredField
        // throws NoSuchFieldException and the test fails at this step.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // positions on screen can be read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_Title)).getText().toString();
    }

    @Test
    public void homeEntryListsAndCachesTheNoticesClearsTheBadgeAndPullsNewerOnes() throws Exception {
        Activity main = Host.reachMain().get();
        BGABadgeTextView badge = (BGABadgeTextView) main.findViewById(R.id.noticeIconTxt);
        // The badge shows only once Home has fetched the notices, so it is awaited before the tap.
        Host.waitFor("the notice badge", badge::isShowBadge);

        Host.tapOnScreen(main, R.id.noticeIconTxt);
        // The badge is cleared at the tap itself, before the list screen is even opened.
        assertFalse(badge.isShowBadge());
        Activity notices = Host.open(Host.next(main, NoticeActivity.class)).get();
        final RecyclerView list = (RecyclerView) notices.findViewById(R.id.noticeRecycler);
        Host.waitFor("the notices", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Top-up offer", title(list, 0));
        // The cache holds the same three notices the list shows, which proves the list was stored
        // locally and not only displayed.
        assertEquals(3, new NoticeDao().queryByTag(10, null).size());

        addNotice(4, "2026-12-20 09:00:00");
        pull((SwipeRefreshLayout) notices.findViewById(R.id.refreshLayout));
        Host.waitFor("the newer notice", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Notice 4", title(list, 0));
        // The newer notice is added to the cache as well, raising the stored count from 3 to 4.
        assertEquals(4, new NoticeDao().queryByTag(10, null).size());

        Host.tap(main, R.id.busNoticeLinear);
        // Home's bus-notice entry must also start NoticeActivity; no second list is opened.
        Host.next(main, NoticeActivity.class);
    }

    @Test
    public void scrollsToThePositionAndLoadsOlderPagesUntilThereAreNoMore() {
        // Ids 10 to 18 add nine notices, making 12 with the three seeded ones; the waits below
        // read this as a first page of 10 and a second page of 2.
        for (int i = 10; i < 19; i++) {
            addNotice(i, "2026-10-" + i + " 08:00:00");
        }
        Host.reachMain();
        // The list is opened directly rather than from Home, so the test first waits for the
        // service record that Home stores.
        Host.waitFor("the service", () -> new ServiceDao().load() != null);
        // The pos extra asks the list to scroll to row 9 once its first page is loaded.
        Intent intent = new Intent(Host.app(), NoticeActivity.class).putExtra("pos", 9);
        Activity notices = Host.open(intent).get();
        final RecyclerView list = (RecyclerView) notices.findViewById(R.id.noticeRecycler);
        Host.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Idling runs the posted scroll, so the visible range reflects the requested position.
        ShadowLooper.idleMainLooper();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // A first visible position past 0 together with a last visible position of 9 shows that
        // the list really scrolled to the requested row, rather than just showing the top.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertEquals(9, layout.findLastVisibleItemPosition());

        dragUp(list, 600);
        // One drag past the end loads the remaining 2 notices: 10 + 2 = 12.
        Host.waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        Host.pass(1000);
        dragUp(list, 600);
        // The second drag finds nothing older, so the only sign is the toast, and the count stays
        // 12.
        Host.waitFor("the end", () -> notices.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
