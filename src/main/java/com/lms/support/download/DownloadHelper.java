/*
 * A lazily created singleton around the system DownloadManager. It enqueues APK downloads into the
 * StorageDirs save directory and looks up a download's status or local path by id. Lookups return
 * null or -1 when the id has no row.
 */
package com.lms.support.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alronor.csewallet.R;
import com.lms.support.util.StorageDirs;

import java.io.File;

public class DownloadHelper {

    /**
     * Created without locking; the context passed by the first caller is the one used.
     */
    private static DownloadHelper instance;
    private Context appContext;
    private DownloadManager downloadManager;

    private DownloadHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Keeps the application context rather than the argument, so the singleton holds no
        // reference to a caller's Activity.
        appContext = context.getApplicationContext();
    }

    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    public long enqueueDownload(String uriStr, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uriStr));
        // Shows a system notification while the download runs.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        request.setTitle(appContext.getString(R.string.app_name));
        request.setDescription("正在下载，请稍等...");
        // The destination is saveDir/fileName.apk, the same file ApkUpdater deletes before each
        // new download.
        request.setDestinationUri(Uri.fromFile(new File(StorageDirs.getInstance().getSaveDir(), fileName + ".apk")));
        return downloadManager.enqueue(request);
    }

    public String getLocalPath(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        String path = null;

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    public Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public int getStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // -1 matches none of DownloadManager's STATUS constants, so callers fall into their
        // default branch.
        int statusInt = -1;

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    statusInt = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }

        return statusInt;
    }
}
