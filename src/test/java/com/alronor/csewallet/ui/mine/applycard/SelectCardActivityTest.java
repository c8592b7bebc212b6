/*
 * Tests the special-card screen of the mine tab against a stub server: the card list, the
 * application form with its photos, the status view of an existing application, and the payment of
 * the insurance fee. Screens opened through open are kept in screens, and teardown pauses, stops
 * and destroys each of them in that order. After that, teardown resets the PayTask paid flag,
 * closes the database and stops the server. Some tests skip the form and create the application
 * directly through MaincardApi and OssManager, then move it to a state with the stub's review call
 * before the screen reads it.
 */
package com.alronor.csewallet.ui.mine.applycard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.util.OssManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.swagger.client.api.MaincardApi;
import io.swagger.client.model.ApplyCardModel;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The special card from the mine tab: the card list, the application form, the application's
 * status and its insurance fee.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCardActivityTest {

    private StubServer server;
    /** Screens that listen on the event bus, ended after the test. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        // The screens are ended before the server stops, so no bus listener outlives the test that
        // opened it.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The paid flag is static state that the payment test turns on, and it is reset here so
        // later tests start unpaid.
        PayTask.setPaid(false);
        DbManager.getInstance().close();
        server.stop();
    }

    /**
     * Every controller is recorded here so that teardown can end its lifecycle. Activities opened
     * through Host.open directly are not recorded.
     */
    private Activity open(Intent intent) {
        ActivityController<? extends Activity> screen = Host.open(intent);
        screens.add(screen);
        return screen.get();
    }

    /** From the mine tab to the special card screen. */
    private Activity selectCard(Activity main) {
        Host.tap(main, R.id.applyCardGridLayout);
        return open(Host.next(main, SelectCardActivity.class));
    }

    private static RecyclerView cards(Activity activity) {
        // The list loads asynchronously, so the wait is satisfied only once the recycler exists
        // and has at least one laid-out child.
        Host.waitFor("the card list", () -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap is written as a JPEG at quality 90 into the cache directory. Its
            // path is what the picker result carries back to the form.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps a photo entry of the form and picks a new photo in the picker. */
    private static void pickPhoto(Activity form, int id, String name) throws Exception {
        Host.tap(form, id);
        Intent pick = Host.next(form, PhotoPickerActivity.class);
        // The picker is never run. The test answers its intent directly with RESULT_OK and a
        // single path under KEY_SELECTED_PHOTOS, and then idles the looper so the form handles the
        // result.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo(form, name)))));
        ShadowLooper.idleMainLooper();
    }

    private static void chooseInDialog(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    /** Fills the form of the student card, with every photo but the ID's back when told so. */
    private static void fill(Activity form, boolean withBack) throws Exception {
        // The steps follow the form's order: avatar, gender item 1, ID type item 0, name, number,
        // the front photo, the back photo when withBack is true, and the in-hand photo. Passing
        // false leaves the back photo out on purpose.
        pickPhoto(form, R.id.avatarGridLayout, "avatar.jpg");
        Host.tap(form, R.id.genderGridLayout);
        chooseInDialog(1);
        Host.tap(form, R.id.idTypeLinear);
        chooseInDialog(0);
        Host.type(form, R.id.nameExt, "Han Mei");
        Host.type(form, R.id.numberExt, "110105200001010028");
        pickPhoto(form, R.id.idPositiveImg, "front.jpg");
        if (withBack) {
            pickPhoto(form, R.id.idNegativeImg, "back.jpg");
        }
        pickPhoto(form, R.id.idHanderedImg, "inhand.jpg");
    }

    /** The form of the list's first card, the student card. */
    private Activity studentForm(Activity select) {
        // The first row of the list is the student card, and clicking it starts
        // CardInfoEditActivity.
        cards(select).findViewHolderForAdapterPosition(0).itemView.performClick();
        return open(Host.next(select, CardInfoEditActivity.class));
    }

    /** An application for the student card of the seed's user, made as the form makes it. */
    private ApplyCardModel applied(Activity activity) throws Exception {
        OssManager oss = OssManager.getInstance();
        // Four photos are uploaded through OssManager, and their keys are sent with the same name,
        // ID type and number that fill uses. The server's view is then read back with
        // getApplyInfo.
        new MaincardApi().applyCard("Han Mei", oss.uploadImage(photo(activity, "a.jpg")), "ID card", "110105200001010028", 0,
                oss.uploadImage(photo(activity, "f.jpg")), oss.uploadImage(photo(activity, "b.jpg")), oss.uploadImage(photo(activity, "h.jpg")), 1, null);
        return new MaincardApi().getApplyInfo();
    }

    @Test
    public void appliesForALeafCardWithItsPhotosAndASecondApplicationShowsTheServersRefusal() throws Exception {
        Activity select = selectCard(Host.mineTabLoggedIn(server).get());
        // The seed offers two cards.
        assertEquals(2, cards(select).getAdapter().getItemCount());
        Activity form = studentForm(select);
        fill(form, true);
        // Gender item 1 shows "女" on the form, while the server later records gender 0, so the
        // shown text and the sent value use different codes.
        assertEquals("女", text(form, R.id.genderTxt));
        Host.tapOnScreen(form, R.id.personHanderedCorrectImg);
        Dialog example = ShadowDialog.getLatestDialog();
        // The example dialog's content view holds the ImageView as its first child. Its drawable
        // is checked to come from bg_id_correct, and the dialog is then dismissed before
        // submitting.
        ImageView shown = (ImageView) ((ViewGroup) example.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.mipmap.bg_id_correct, shadowOf(shown.getDrawable()).getCreatedFromResId());
        example.dismiss();
        Host.tap(form, R.id.titleRightBtn);
        Host.waitFor("the application to be sent", form::isFinishing);

        ApplyCardModel sent = new MaincardApi().getApplyInfo();
        // A new application has status 1, the same state that the cancel test reads as
        // audit_status1.
        assertEquals(Integer.valueOf(1), sent.getStatus());
        assertEquals("Student card", sent.getMaincardname());
        assertEquals("Han Mei", sent.getRealname());
        assertEquals("ID card", sent.getCardname());
        assertEquals(Integer.valueOf(0), sent.getGender());
        // Each of the four photo keys has to exist in the stub's object store, and the key itself
        // is used as the failure message.
        for (String key : new String[]{sent.getAvatar(), sent.getCardimga(), sent.getCardimgb(), sent.getInhandimg()}) {
            assertNotNull(key, server.oss.object(key));
        }

        Activity again = studentForm(select);
        fill(again, true);
        Host.tap(again, R.id.titleRightBtn);
        // The second application for the same user is refused by the server. Its message is shown
        // as a toast, and the form stays open.
        Host.waitFor("the server's refusal", () -> "an application of yours is under review or approved".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theFormRefusesAMissingPhotoOfTheIdsBack() throws Exception {
        Activity select = selectCard(Host.mineTabLoggedIn(server).get());
        Activity form = studentForm(select);
        fill(form, false);
        Host.tap(form, R.id.titleRightBtn);

        // A missing back photo is caught on the form. The toast appears, and even after 500 ms no
        // checkcard request has reached the stub.
        assertEquals(form.getString(R.string.card_apply_tip6), ShadowToast.getTextOfLatestToast());
        Host.pass(500);
        assertFalse(server.requests().contains("GET /api/maincard/checkcard"));
    }

    @Test
    public void aRejectedApplicationShowsItsReasonAndIsEditedAndSentAgain() throws Exception {
        Activity main = Host.mineTabLoggedIn(server).get();
        applied(main);
        // The stub sets this user's application to status 3 with a reason before the screen opens,
        // so the rejected layout is shown.
        server.maincard.review("13800000000", 3, "The photo of the ID is unclear");
        final Activity select = selectCard(main);
        // The status view exists only after the application has loaded, so the wait covers the
        // network answer.
        Host.waitFor("the status", () -> select.findViewById(R.id.statusTxt) != null);
        assertEquals(select.getString(R.string.audit_status3), text(select, R.id.statusTxt));
        assertEquals("Student card", text(select, R.id.cardTypeTxt));

        assertEquals("see reason", text(select, R.id.errorLookTxt));
        assertEquals("edit info", text(select, R.id.infoEditTxt));
        Host.tap(select, R.id.errorLookTxt);
        assertEquals("The photo of the ID is unclear",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        Host.tap(select, R.id.infoEditTxt);
        // Editing closes the select screen and opens the form already filled from the rejected
        // application.
        assertTrue(select.isFinishing());
        Activity form = open(Host.next(select, CardInfoEditActivity.class));
        assertEquals("Han Mei", text(form, R.id.nameExt));
        Host.type(form, R.id.nameExt, "Han Meimei");
        // Only the front photo is replaced. The server must then hold a stored object under the
        // new cardimga key, and the status returns to 1.
        pickPhoto(form, R.id.idPositiveImg, "front2.jpg");
        Host.tap(form, R.id.titleRightBtn);
        Host.waitFor("the application to be sent again", form::isFinishing);

        ApplyCardModel sent = new MaincardApi().getApplyInfo();
        assertEquals(Integer.valueOf(1), sent.getStatus());
        assertEquals("Han Meimei", sent.getRealname());
        assertNotNull(server.oss.object(sent.getCardimga()));
    }

    @Test
    public void aCancelledApplicationReturnsToTheCardList() throws Exception {
        Activity main = Host.mineTabLoggedIn(server).get();
        applied(main);
        final Activity select = selectCard(main);
        Host.waitFor("the status", () -> select.findViewById(R.id.statusTxt) != null);
        assertEquals(select.getString(R.string.audit_status1), text(select, R.id.statusTxt));

        assertEquals("cancel application", text(select, R.id.cancelApplyTxt));
        Host.tap(select, R.id.cancelApplyTxt);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor("the screen to close", select::isFinishing);
        assertEquals(select.getString(R.string.cancel_apply_success), ShadowToast.getTextOfLatestToast());

        assertEquals(2, cards(selectCard(main)).getAdapter().getItemCount());
    }

    @Test
    public void theInsuranceFeeIsPaidThroughTheChosenChannel() throws Exception {
        // The Alipay app's package is installed and PayTask is set to succeed, so choosing the
        // first pay way ends in a paid result.
        Host.install("com.eg.android.AlipayGphone");
        PayTask.setPaid(true);
        Activity main = Host.mineTabLoggedIn(server).get();
        applied(main);
        final Activity select = selectCard(main);
        Host.waitFor("the status", () -> select.findViewById(R.id.statusTxt) != null);
        Host.tap(select, R.id.patSeuTxt);
        ShadowLooper.idleMainLooper();
        // The title's back button leaves the fee view without finishing the activity. The fee view
        // is then opened a second time and shows 10.00.
        Host.tap(select, R.id.titleLeftbtn);
        ShadowLooper.idleMainLooper();
        assertFalse(select.isFinishing());
        Host.tap(select, R.id.patSeuTxt);
        ShadowLooper.idleMainLooper();
        assertEquals(select.getString(R.string.yuan, "10.00"), text(select, R.id.secureCostTxt));

        Host.tap(select, R.id.submitBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The last recorded controller is the select screen. It is paused while the pay way is
        // picked and resumed afterwards, as happens when another screen covers it.
        ActivityController<? extends Activity> selectScreen = screens.get(screens.size() - 1);
        selectScreen.pause();
        Host.pickPayWay(select, 0);
        selectScreen.resume();
        Host.pass(500);
        assertEquals("Alipay", text(select, R.id.payWayTxt));
        Host.tap(select, R.id.submitBtn);

        // The result view replaces the form only after the paid answer arrives, so the wait checks
        // both that the view exists and that its text has been set.
        Host.waitFor("the paid result", () -> select.findViewById(R.id.resultTipTxt) != null
                && text(select, R.id.resultTipTxt).equals(select.getString(R.string.recharge_success)));
        // The amount is the fee of 10.00 followed by "元".
        assertEquals("10.00元", text(select, R.id.resultMoneyTxt));
        assertEquals(select.getString(R.string.zhifubao), text(select, R.id.resultWayTxt));
        // The stub must have received the Alipay order request.
        assertTrue(server.requests().contains("POST /api/pay/alipay"));

        Host.tap(select, R.id.titleLeftbtn);
        Host.waitFor("the status again", () -> select.findViewById(R.id.statusTxt) != null);
        assertFalse(select.isFinishing());
        // After going back from the result, the root frame holds one child, so the status view
        // replaced the result instead of stacking on top of it.
        assertEquals(1, ((ViewGroup) select.findViewById(R.id.rootFrame)).getChildCount());
        assertEquals(select.getString(R.string.audit_status1), text(select, R.id.statusTxt));
    }
}
