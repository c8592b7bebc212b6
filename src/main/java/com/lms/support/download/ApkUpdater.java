/*
 * Drives self-update downloads. checkAndDownload reads the download id saved in the default
 * SharedPreferences and leaves a pending, paused or running download alone. In every other case it
 * deletes the old APK, removes the old DownloadManager entry, enqueues a new download and saves
 * its id. DownloadManagerReceiver matches completion broadcasts against that same saved id, while
 * isNewerVersion and getArchiveInfo compare a downloaded APK with the installed package.
 */
package com.lms.support.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.lms.support.util.StorageDirs;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.FileUtils;

public class ApkUpdater {

    public static void checkAndDownload(Context context, String downloadUrl, String saveName) {
        // -1 means no download has been recorded yet.
        long downloadId = PreferenceManager.getDefaultSharedPreferences(context).getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        YiLogger.getInstance().debugMessage("begin check , downloadId:" + downloadId);
        if (downloadId != -1) {
            switch (DownloadHelper.getInstance(context).getStatus(downloadId)) {
                case DownloadManager.STATUS_PENDING:
                    YiLogger.getInstance().debugMessage("apk download status pending");
                    break;
                case DownloadManager.STATUS_PAUSED:
                    YiLogger.getInstance().debugMessage("apk download status paused");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    YiLogger.getInstance().debugMessage("apk download status running");
                    break;
                // A finished download is not reused: it is removed and downloaded again.
                case DownloadManager.STATUS_SUCCESSFUL:
                    YiLogger.getInstance().debugMessage("apk download status successful");
                    startDownload(context, downloadId, downloadUrl, saveName);
                    break;
                case DownloadManager.STATUS_FAILED:
                    YiLogger.getInstance().debugMessage("apk download status failed");
                    startDownload(context, downloadId, downloadUrl, saveName);
                    break;
                // Covers the -1 that getStatus returns when DownloadManager has no row for the
                // saved id.
                default:
                    startDownload(context, downloadId, downloadUrl, saveName);
                    break;
            }
        } else {
            startDownload(context, downloadId, downloadUrl, saveName);
        }
    }

    private static void startDownload(Context context, long downloadId, String downloadUrl, String saveName) {

        // The path is built by plain concatenation, so getSaveDir must end with a separator to
        // match DownloadHelper's destination; for example, "/sdcard/app/" and "update" give
        // "/sdcard/app/update.apk".
        String lastPath = StorageDirs.getInstance().getSaveDir() + saveName + ".apk";
        YiLogger.getInstance().infoFormat("lastPath:%s", lastPath);
        boolean deleteLastDownload = FileUtils.deleteFile(lastPath);
        YiLogger.getInstance().info("删除上一次下载的apk：" + deleteLastDownload);
        // 停止
        DownloadManager downloadManager = DownloadHelper.getInstance(context).getDownloadManager();
        // Drops the previous entry before enqueuing, so only the new id is tracked.
        downloadManager.remove(downloadId);
        // 下载
        downloadId = DownloadHelper.getInstance(context).enqueueDownload(downloadUrl, saveName);
        // commit writes synchronously, so once this returns the receiver's id check sees the new
        // id.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId).commit();
        YiLogger.getInstance().debugMessage("apk start download " + downloadId);
    }

    /**
     * 检查APK是否需要升级
     *
     * @param uriStr  apk保存地址
     * @return true if apk的versionCode大于系统当前安装程序的versionCode, otherwise return false.
     */
    public static boolean isNewerVersion(Context context, String uriStr) {
        // Stays false when the archive cannot be read, when it belongs to another package, or when
        // the installed package is not found.
        boolean needUpgrade = false;
        PackageInfo apkInfo = getArchiveInfo(context, uriStr);
        if (apkInfo == null) {
            YiLogger.getInstance().info("apkinfo is null");
        } else {
            String packageName = context.getPackageName();
            if (apkInfo.packageName.equals(packageName)) {
                try {
                    YiLogger.getInstance().info("apkinfo version code:" + apkInfo.versionCode);
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    // The test is strictly greater: archive 12 against installed 11 gives true,
                    // but 12 against 12 gives false.
                    if (apkInfo.versionCode > packageInfo.versionCode) {
                        needUpgrade = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return needUpgrade;
    }

    /**
     * 获取apk程序信息
     *
     * @param context Context
     * @param apkPath apk path
     */
    public static PackageInfo getArchiveInfo(Context context, String apkPath) {

        PackageManager pm = context.getPackageManager();
        // Returns null when the file is missing or cannot be parsed as a package.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);

        if (info != null) {
            return info;
        }

        return null;
    }
}
