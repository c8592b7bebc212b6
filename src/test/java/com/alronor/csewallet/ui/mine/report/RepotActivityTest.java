/*
 * Tests the complaint screens against a stub server: the list with its paging and pull to refresh,
 * a new complaint with up to three photos, and a complaint's detail. Complaints are created either
 * through the form or directly through ComplaintsApi, with photos stored through OssManager. row
 * reads a list position by binding a fresh view holder, so positions that are not on screen can
 * still be checked.
 */
package com.alronor.csewallet.ui.mine.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.util.OssManager;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.swagger.client.api.ComplaintsApi;
import io.swagger.client.model.ComplaintsModel;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The complaint list, a new complaint with photos, and a complaint's detail with its photos.
 */
@RunWith(RobolectricTestRunner.class)
public class RepotActivityTest {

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

    private Activity complaints() {
        return complaints(Host.mineTabLoggedIn(server).get());
    }

    /**
     * This overload lets a test create data from the main screen before the complaint list is
     * opened.
     */
    private static Activity complaints(Activity main) {
        Host.tap(main, R.id.reportGridLayout);
        return Host.open(Host.next(main, RepotActivity.class)).get();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /** The texts of a row as the list's adapter binds it: content, status, type. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.contentTxt, R.id.statusTxt, R.id.typeTxt}) {
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts.toString();
    }

    private static String photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void pagesByCountRefreshesOnPullAndShowsStatusAndType() throws Exception {
        final Activity activity = complaints();
        final RecyclerView list = list(activity);
        // The seed holds two complaints, listed newest first.
        Host.waitFor("the seed's complaints", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("[Charged twice for one ride., " + activity.getString(R.string.report_status_ing) + ", Fare]", row(list, 0));
        assertEquals("[The bus left before the time on the board., " + activity.getString(R.string.report_status_ed) + ", Driving]", row(list, 1));

        // Eleven type-6 complaints are added directly, which makes 13 in all.
        for (int i = 1; i <= 11; i++) {
            new ComplaintsApi().addComplaints("complaint " + i, 6, null, null, null, null, null, null);
        }
        View refresh = activity.findViewById(R.id.refreshLayout);
        // The gesture presses at y 10, drags to 400 and then 900, and releases at 900, a pull long
        // enough to start the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 100, 900, 0));
        // The host runs the spinner's animation but not the end that hands the pull to the list.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Calling onAnimationEnd on the spinner's circle view lets the layout start the refresh it
        // would start at the end of the real animation.
        animationEnd.invoke(circle.get(refresh));
        // A refresh loads only the first page of 10 out of the 13, and the newest complaint,
        // number 11, is at the top with the type "Other".
        Host.waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("[complaint 11, " + activity.getString(R.string.report_status_be) + ", Other]", row(list, 0));

        Host.pass(1000); // the spinner stops a moment after the answer
        // Scrolling to the last loaded row asks for the next page. The 3 remaining complaints
        // bring the count from 10 to 13, with the oldest seeded complaint at position 12.
        list.smoothScrollToPosition(9);
        Host.waitFor("the next page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("[The bus left before the time on the board., " + activity.getString(R.string.report_status_ed) + ", Driving]", row(list, 12));
    }

    @Test
    public void sendsTheComplaintWithUpToThreePhotosAndTheListShowsIt() throws Exception {
        final Activity activity = complaints();
        Host.waitFor("the list", () -> list(activity).getAdapter() != null);
        Host.tap(activity, R.id.titleRightBtn);
        final Activity add = Host.open(Host.next(activity, RepotAddActivity.class)).get();
        ((TextView) add.findViewById(R.id.contentExt)).setText("The driver skipped my stop");
        ((TextView) add.findViewById(R.id.phoneExt)).setText("13800000002");
        Host.tap(add, R.id.typeGridLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(add.getString(R.string.report_type02), ((TextView) add.findViewById(R.id.typeTxt)).getText().toString());

        RecyclerView images = (RecyclerView) add.findViewById(R.id.imagesRecyclerView);
        // Position 0 of the image list is the add tile, and it opens the picker with MAX_COUNT set
        // to 3.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = Host.next(add, PhotoPickerActivity.class);
        assertEquals(3, pick.getIntExtra("MAX_COUNT", 0));
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            paths.add(photo(add, name));
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        ShadowLooper.idleMainLooper();
        // Three picked photos plus the add tile make four items. The wait then lasts until the
        // last thumbnail has been loaded by Glide.
        assertEquals(4, images.getAdapter().getItemCount());
        Host.waitFor("the picked photos' thumbnails", () -> images.getChildCount() == 4
                && ((ImageView) images.getChildAt(3).findViewById(R.id.imageView)).getDrawable() instanceof GlideBitmapDrawable);

        // With three photos already picked, the add tile starts no picker and shows a toast
        // instead.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals("最多选择三张图片", ShadowToast.getTextOfLatestToast());
        // Tapping a photo opens a preview dialog.
        images.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        photo.dismiss();
        // Deleting the photo at position 3 leaves the add tile and two photos, so the server gets
        // enclosurea and enclosureb and no enclosurec.
        Host.tapOnScreen(images.findViewHolderForAdapterPosition(3).itemView, R.id.deleteImageView);
        assertEquals(3, images.getAdapter().getItemCount());

        Host.tap(add, R.id.submitBtn);
        Host.waitFor("the complaint to be sent", add::isFinishing);
        // The first item of the first page is the complaint that was just sent.
        ComplaintsModel sent = new ComplaintsApi().getComplaintsList(1, 0).get(0);
        assertEquals("The driver skipped my stop", sent.getContent());
        assertEquals("13800000002", sent.getPhoneno());
        assertEquals(Integer.valueOf(2), sent.getTypeid());
        for (String key : new String[]{sent.getEnclosurea(), sent.getEnclosureb()}) {
            assertNotNull(key, server.oss.object(key));
        }
        assertNull(sent.getEnclosurec());
        // The list reloads after the add screen closes, and the new complaint is at the top with
        // the report_status_be status.
        Host.waitFor("the list to show it", () -> list(activity).getAdapter().getItemCount() == 3);
        assertEquals("[The driver skipped my stop, " + activity.getString(R.string.report_status_be) + ", Driving]", row(list(activity), 0));
    }

    @Test
    public void detailShowsTheContentAndItsPhotoFromTheStore() throws Exception {
        Activity main = Host.mineTabLoggedIn(server).get();
        // A photo is uploaded and its key is sent as the only photo of a type-3 complaint, which
        // the detail screen shows as "Vehicle".
        String key = OssManager.getInstance().uploadImage(photo(main, "d.jpg"));
        new ComplaintsApi().addComplaints("Broken seat", 3, null, key, null, null, null, null);
        final Activity activity = complaints(main);
        Host.waitFor("the list", () -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 3);
        // Position 0 is the complaint just added, because the list shows the newest first.
        list(activity).getLayoutManager().findViewByPosition(0).performClick();

        Activity detail = Host.open(Host.next(activity, RepotDetailActivity.class)).get();
        assertEquals("Broken seat", ((TextView) detail.findViewById(R.id.contentTxt)).getText().toString());
        assertEquals("Vehicle", ((TextView) detail.findViewById(R.id.typeTxt)).getText().toString());
        assertEquals(detail.getString(R.string.report_status_be), ((TextView) detail.findViewById(R.id.statusTxt)).getText().toString());
        final RecyclerView images = (RecyclerView) detail.findViewById(R.id.imagesRecyclerView);
        assertEquals(1, images.getAdapter().getItemCount());
        // A GlideBitmapDrawable in the single image view shows that the photo was fetched from the
        // store by its key and decoded.
        Host.waitFor("the photo from the store", () -> images.getChildCount() == 1
                && ((ImageView) images.getChildAt(0).findViewById(R.id.imageView)).getDrawable() instanceof GlideBitmapDrawable);
    }
}
