/*
 * Robolectric tests of transit cards against a stub server: the card list, the bind dialog, the
 * detail screen with its SMS check, paged rides, annual checks and reporting a card lost. SMS
 * codes are not typed from a message but read from the stub via server.users.smsCode(PHONE, 7)
 * once a send is requested. The helpers chain: cardList logs in and opens the list, bind adds
 * CARD, detail opens it, verify passes the SMS dialog for one action, and rides opens the first
 * page.
 */
package com.alronor.csewallet.ui.card;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.db.DbManager;

import io.swagger.client.model.BindcardModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Cards;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Transit cards: the list, binding, the detail and its SMS step, rides, annual checks and loss.
 * Nothing in the app starts the card list, so it is opened through its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficCardTest {

    /**
     * The same number is used for logging in and for every SMS step.
     */
    private static final String PHONE = "13800000000";
    private static final String CARD = "31000000000001";

    private StubServer server;

    /**
     * A fresh stub for each test; the After closes the database before stopping it.
     */
    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        DbManager.getInstance().close();
        server.stop();
    }

    /** Logged in from the start once the home tab has its data; then the card list. */
    private Activity cardList() {
        // The log-in waits until the home tab's service data and its notice and update-check
        // requests have finished, so their responses do not arrive during the log-in.
        ActivityController<? extends Activity> main = Host.reachMain();
        Host.waitFor("the home tab's calls", () -> new ServiceDao().load() != null
                && server.requests().contains("GET /api/notice") && server.requests().contains("GET /api/appversion/checkappupdate"));
        Host.pass(100);
        Host.logIn(main, PHONE, "123456");
        return Host.open(new Intent(Host.app(), TrafficCardActivity.class)).get();
    }

    /**
     * Passes 100 ms so that adapter changes and layout settle before the caller reads children.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(id);
        Host.pass(100);
        return recycler;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf accepts numbers as well as strings.
     */
    private static void type(View root, int id, Object text) {
        ((TextView) root.findViewById(id)).setText(String.valueOf(text));
    }

    /**
     * Clicks the latest AlertDialog's positive button, then idles the main looper so the work
     * posted by that click runs.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The add button's dialog, filled with the card, the phone and the code the SMS brought. */
    private void bind(Activity cards, String cardno) {
        Host.tap(cards, R.id.titleRightBtn);
        View dialog = ((BindCardDialog) cards.getFragmentManager().findFragmentByTag("TAG")).getView();
        type(dialog, R.id.et_Card, cardno);
        type(dialog, R.id.et_PhoneNumber, PHONE);
        dialog.findViewById(R.id.tv_Send).performClick();
        Host.waitFor("the SMS", () -> server.users.smsCode(PHONE, 7) != null);
        type(dialog, R.id.et_Cord, server.users.smsCode(PHONE, 7));
        dialog.findViewById(R.id.btn_Bind).performClick();
        ShadowLooper.idleMainLooper();
        confirm();
        Host.waitFor("the bound card", () -> list(cards, R.id.recyclerView).getAdapter().getItemCount() == 1
                && list(cards, R.id.recyclerView).getChildAt(0).findViewById(R.id.cardNoTxt) != null);
    }

    /** The bound card's detail, opened from its row. */
    private Activity detail() {
        Activity cards = cardList();
        bind(cards, CARD);
        list(cards, R.id.recyclerView).getChildAt(0).performClick();
        return Host.open(Host.next(cards, TrafficCardDetailActivity.class)).get();
    }

    /** An action of the detail, through the SMS dialog with the code sent for the card. */
    private void verify(Activity detail, int action) {
        Host.tap(detail, action);
        DialogFragment sms = (DialogFragment) ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("smsDialogFragment");
        type(sms.getView(), R.id.phoneExt, PHONE);
        sms.getView().findViewById(R.id.verificationClickTxt).performClick();
        Host.waitFor("the SMS", () -> server.users.smsCode(PHONE, 7) != null);
        type(sms.getView(), R.id.verificationExt, server.users.smsCode(PHONE, 7));
        sms.getView().findViewById(R.id.nextBtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first page is expected to hold 10 rides.
     */
    private Activity rides() {
        Activity detail = detail();
        verify(detail, R.id.transactionsGridLayout);
        Activity rides = Host.open(Host.next(detail, TransactionActivity.class)).get();
        Host.waitFor("the first page", () -> list(rides, R.id.tradingRecycler).getAdapter().getItemCount() == 10);
        return rides;
    }

    private static void loadMore(Activity rides) {
        Host.pass(1000); // the last load's delayed end of refreshing
        RecyclerView recycler = list(rides, R.id.tradingRecycler);
        // Scrolling to the last item is what triggers loading the next page; the 2000 ms pass
        // gives that load time to finish.
        recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
        Host.pass(2000);
    }

    @Test
    public void listShowsAnAddRowUntilACardIsBoundThenTheCardsKeptOnThePhone() {
        Activity cards = cardList();
        RecyclerView recycler = list(cards, R.id.recyclerView);
        // With no card bound, the list holds a single TextView showing the add-card hint.
        assertEquals(1, recycler.getChildCount());
        TextView empty = (TextView) recycler.getChildAt(0);
        assertEquals(cards.getString(R.string.hint_add_iccard), empty.getText().toString());
        empty.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cards.getFragmentManager().findFragmentByTag("TAG") instanceof BindCardDialog);
        View dialog = ((BindCardDialog) cards.getFragmentManager().findFragmentByTag("TAG")).getView();
        View field = dialog.findViewById(R.id.et_Card);
        // The card field must be wider than half the screen's pixel width.
        assertTrue("card field " + field.getWidth() + " px", field.getWidth() * 2 > cards.getResources().getDisplayMetrics().widthPixels);
        Host.tapOnScreen(dialog, R.id.iv_Close);
        assertNull(cards.getFragmentManager().findFragmentByTag("TAG"));

        bind(cards, CARD);
        assertTrue(server.requests().contains("GET /api/card/getbindcardlist"));

        // Reopening the list must add no request, so the bound card is shown from the phone's
        // storage, formatted as "NO:" followed by the number.
        int calls = server.requests().size();
        Activity again = Host.open(new Intent(Host.app(), TrafficCardActivity.class)).get();
        assertEquals("NO:" + CARD, text(list(again, R.id.recyclerView).getChildAt(0), R.id.cardNoTxt));
        assertEquals(calls, server.requests().size());
    }

    @Test
    public void bindRefusesEmptyFieldsAndAWrongCodeThenBindsWithTheSmsCode() {
        Activity cards = cardList();
        Host.tap(cards, R.id.titleRightBtn);
        View dialog = ((BindCardDialog) cards.getFragmentManager().findFragmentByTag("TAG")).getView();
        // Bind and send with empty fields, then bind with card and phone but no code: none of
        // these sends an SMS request or shows an AlertDialog.
        dialog.findViewById(R.id.btn_Bind).performClick();
        dialog.findViewById(R.id.tv_Send).performClick();
        type(dialog, R.id.et_Card, CARD);
        type(dialog, R.id.et_PhoneNumber, PHONE);
        dialog.findViewById(R.id.btn_Bind).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(server.requests().contains("POST /api/users/sendsmscode"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The wrong code "1" gets as far as the confirm dialog. The stub then refuses it with the
        // toast, and no card list is fetched.
        type(dialog, R.id.et_Cord, "1");
        dialog.findViewById(R.id.btn_Bind).performClick();
        ShadowLooper.idleMainLooper();
        confirm();
        Host.waitFor("the refusal", () -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.requests().contains("GET /api/card/getbindcardlist"));

        bind(cards, CARD);
        assertEquals("NO:" + CARD, text(list(cards, R.id.recyclerView).getChildAt(0), R.id.cardNoTxt));
        assertEquals("Standard", text(list(cards, R.id.recyclerView).getChildAt(0), R.id.cardTypeTxt));
    }

    @Test
    public void theSendButtonCountsDownOnlyOnceACodeIsSent() throws Exception {
        Activity cards = cardList();
        Host.tap(cards, R.id.titleRightBtn);
        View dialog = ((BindCardDialog) cards.getFragmentManager().findFragmentByTag("TAG")).getView();
        String idle = text(dialog, R.id.tv_Send);
        // Real time passes for 1.5 s before the looper is idled, and the send label stays
        // unchanged because no code was requested.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(idle, text(dialog, R.id.tv_Send));

        type(dialog, R.id.et_Card, CARD);
        type(dialog, R.id.et_PhoneNumber, PHONE);
        dialog.findViewById(R.id.tv_Send).performClick();
        // After a send, the label counts down through two-digit values starting with 5, and the
        // button stops being clickable.
        Host.waitFor("the countdown", () -> text(dialog, R.id.tv_Send).matches("5[0-9]"));
        assertFalse(dialog.findViewById(R.id.tv_Send).isClickable());
    }

    @Test
    public void detailShowsTheCardAndAsksForAnSmsCodeOnce() {
        Activity detail = detail();
        assertEquals("Standard", text(detail.getWindow().getDecorView(), R.id.cardTypeTxt));
        assertEquals(CARD, text(detail.getWindow().getDecorView(), R.id.cardNoTxt));
        assertEquals("23.50", text(detail.getWindow().getDecorView(), R.id.balanceTxt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lossTxt).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cardTipTxt).getVisibility());

        Host.tap(detail, R.id.transactionsGridLayout);
        DialogFragment sms = (DialogFragment) ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("smsDialogFragment");
        // Submitting the SMS dialog with empty fields starts no screen.
        sms.getView().findViewById(R.id.nextBtn).performClick();
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
        sms.dismiss();
        ShadowLooper.idleMainLooper();

        // After one passed SMS check, the annual-check action opens its screen directly, with no
        // second dialog.
        verify(detail, R.id.transactionsGridLayout);
        Intent rides = Host.next(detail, TransactionActivity.class);
        assertEquals(CARD, ((BindcardModel) rides.getSerializableExtra("bindcardModel")).getCardno());
        Host.tap(detail, R.id.annualTrialGridLayout);
        Host.next(detail, AnnualTrialActivity.class);
    }

    @Test
    public void ridesComePagedWithADateHeaderOnTheFirstRideOfEachDay() {
        Activity rides = rides();
        RecyclerView recycler = list(rides, R.id.tradingRecycler);
        View newest = recycler.getChildAt(0);
        // Rides are listed newest first, and only the first ride of each day shows its date. Row 3
        // is the first ride of the day before.
        assertEquals("2026-12-04", text(newest, R.id.dateTxt));
        assertEquals("16:10", text(newest, R.id.timeTxt));
        assertEquals(View.GONE, recycler.getChildAt(1).findViewById(R.id.dateTxt).getVisibility());
        recycler.scrollToPosition(3);
        Host.pass(100);
        View dayBefore = recycler.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, dayBefore.findViewById(R.id.dateTxt).getVisibility());
        assertEquals("2026-12-03", text(dayBefore, R.id.dateTxt));

        loadMore(rides);
        // The second page brings the total from 10 to 12.
        Host.waitFor("the next page", () -> recycler.getAdapter().getItemCount() == 12);
    }

    @Test
    public void loadingMorePastTheLastRideKeepsTheRidesAndSaysSo() {
        Activity rides = rides();
        RecyclerView recycler = list(rides, R.id.tradingRecycler);
        loadMore(rides);
        Host.waitFor("the next page", () -> recycler.getAdapter().getItemCount() == 12);
        // A further load past the last ride shows "no more data" and keeps the 12 rides already
        // listed.
        loadMore(rides);
        Host.waitFor("the end", () -> "no more data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, recycler.getAdapter().getItemCount());
    }

    @Test
    public void annualChecksListNewestFirst() {
        Activity detail = detail();
        verify(detail, R.id.annualTrialGridLayout);
        Activity checks = Host.open(Host.next(detail, AnnualTrialActivity.class)).get();
        // Two checks, newest first: the Station Road one dated 2025-12-03 comes before the
        // University one.
        Host.waitFor("the checks", () -> list(checks, R.id.recyclerView).getAdapter().getItemCount() == 2);
        RecyclerView recycler = list(checks, R.id.recyclerView);
        assertEquals("Station Road Service Point", text(recycler.getChildAt(0), R.id.addressTxt));
        assertEquals("2025-12-03 10:20", text(recycler.getChildAt(0), R.id.timeTxt));
        assertEquals("University Service Point", text(recycler.getChildAt(1), R.id.addressTxt));
    }

    @Test
    public void lossIsReportedAfterTheSmsStepAndTakenBack() {
        Activity detail = detail();
        // The loss report passes the SMS step and then a confirm; the stub's card status becomes
        // LOST and the loss tip is shown.
        verify(detail, R.id.lossTxt);
        confirm();
        Host.waitFor("the loss", () -> detail.findViewById(R.id.cardTipTxt).getVisibility() == View.VISIBLE);
        assertEquals(Cards.LOST, server.cards.card(CARD).get("status").getAsInt());

        // A newly opened list and detail still show the loss tip. Taking the loss back needs only
        // the confirm, and it sets the stub's status to IN_USE.
        Activity cards = Host.open(new Intent(Host.app(), TrafficCardActivity.class)).get();
        list(cards, R.id.recyclerView).getChildAt(0).performClick();
        Activity kept = Host.open(Host.next(cards, TrafficCardDetailActivity.class)).get();
        assertEquals(View.VISIBLE, kept.findViewById(R.id.cardTipTxt).getVisibility());
        Host.tap(kept, R.id.lossTxt);
        confirm();
        Host.waitFor("the card back in use", () -> kept.findViewById(R.id.cardTipTxt).getVisibility() == View.GONE);
        assertEquals(Cards.IN_USE, server.cards.card(CARD).get("status").getAsInt());
    }
}
