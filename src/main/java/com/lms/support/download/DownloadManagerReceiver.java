/*
 * Handles DownloadManager completion broadcasts, but only for the download whose id ApkUpdater
 * saved. It re-queries that download's status, and on success it hands the downloaded file's path
 * to the system package installer. All other statuses are only logged.
 */
package com.lms.support.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.lms.support.util.YiLogger;
import com.lms.support.util2.PackageUtils;

public class DownloadManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // -1 when the broadcast carries no id.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            YiLogger.getInstance().info("id: " + downloadId);
            long expectedId = PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            // Ignores other downloads and older ids. With nothing saved, expectedId is -1, so any
            // real id fails the second test.
            if (downloadId == -1 || downloadId != expectedId) {
                return;
            }
            // The completion broadcast does not say whether the download succeeded or failed, so
            // the status is read from DownloadManager.
            int status = DownloadHelper.getInstance(context).getStatus(downloadId);
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    YiLogger.getInstance().info("下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    YiLogger.getInstance().info("等待下载");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    YiLogger.getInstance().info("正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    YiLogger.getInstance().info("下载成功");
                    String apkAbsolutePath = DownloadHelper.getInstance(context).getLocalPath(downloadId);
                    YiLogger.getInstance().infoFormat("apkAbsolutePath:%s", apkAbsolutePath);
                    // Starts the installer from the receiver's context; installApkFile adds
                    // FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs.
                    PackageUtils.installApkPath(context, apkAbsolutePath);
                    break;
                case DownloadManager.STATUS_FAILED:
                    YiLogger.getInstance().info("下载失败");
                    break;
                default:
                    break;
            }
        }
    }
}
