/*
 * Tests the mine tab's share, clear-cache and avatar entries, each starting from
 * Host.mineTabLoggedIn. The share test edits the stub's share configs between taps. The cache test
 * uploads a picture to the stub's OSS and counts how often the stub serves it. It fetches the
 * picture through Glide before and after clearing to show that the disk cache was emptied. The
 * avatar test opens the large photo dialog.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.OssGlideUrl;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.util.OssManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.JsonElement;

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

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's share, clear-cache and avatar entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabEntriesTest {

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

    @Test
    public void sharesTheServersLinkOrSaysWhyNot() {
        final Activity main = Host.mineTabLoggedIn(server).get();
        // Removing the first share config, the one for type 1, makes the share call fail with the
        // stub's message; the same element is added back afterwards.
        JsonElement mineShare = server.seed.getAsJsonArray("shareconfigs").remove(0);
        Host.tap(main, R.id.shareGridLayout);
        Host.waitFor("the refusal", () -> "nothing to share for type 1".equals(ShadowToast.getTextOfLatestToast()));

        server.seed.getAsJsonArray("shareconfigs").add(mineShare);
        Host.tap(main, R.id.shareGridLayout);
        // The share sheet opens only after the server answers, so the test waits for a started
        // activity.
        Host.waitFor("the share sheet", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("CSE Wallet", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the server's message followed by the share link resolved against the stub's
        // root.
        assertEquals("Ride and pay with your phone. " + server.basePath().replace(StubServer.API, "") + "/pages/share.html",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Has Glide fetch the picture as the app's image loader does (it keeps it on disk), and waits for it. */
    private static void fetch(final Context context, String url) {
        // downloadOnly gives a future for the cached file, going through the same disk cache the
        // app uses.
        final FutureTarget<File> target = Glide.with(context).load(new OssGlideUrl(url)).downloadOnly(40, 30);
        // A one-element array lets the lambda set the flag.
        final boolean[] done = new boolean[1];
        // Glide's blocking get is not allowed on the main thread, so it runs on its own thread
        // while the test waits.
        new Thread(() -> {
            try {
                target.get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                // Setting the flag in finally ends the wait even when the fetch fails; the
                // exception is thrown on the worker thread, not in the test.
                done[0] = true;
            }
        }).start();
        Host.waitFor("the picture", () -> done[0]);
    }

    @Test
    public void clearsTheImageCacheOnConfirm() throws Exception {
        final Activity main = Host.mineTabLoggedIn(server).get();
        File file = new File(main.getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 JPEG in the cache directory is uploaded through OssManager, which returns
            // the key the stub counts reads by.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final String key = OssManager.getInstance().uploadImage(file.getPath());
        final String url = OssManager.getInstance().getOriginalUrl(key);
        fetch(main, url);
        fetch(main, url);
        // Two fetches and only one read from the stub: the second was served from Glide's disk
        // cache.
        assertEquals(1, server.oss.reads(key));

        Host.tap(main, R.id.clearCacheGridLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clear is confirmed through the dialog's positive button, and idling the looper lets
        // the success toast appear.
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());

        // The clear may finish after the toast, so each poll fetches again until the stub has
        // served the picture a second time.
        Host.waitFor("the picture to be fetched again", () -> {
            fetch(main, url);
            return server.oss.reads(key) == 2;
        });
    }

    @Test
    public void showsTheAvatarLarge() {
        Activity main = Host.mineTabLoggedIn(server).get();
        Host.tap(main, R.id.avatarImg);
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        // The photo dialog's content holds a single ImageView as its first child.
        ImageView avatar = (ImageView) ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0);
        // The large view shows the default avatar resource.
        assertEquals(R.mipmap.icon_default_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
