/*
 * Builds an update prompt from one AppVersionModel and, on confirm, starts the download of its URL
 * for this app's package. Nothing here checks whether the version is really newer; the caller
 * decides when to show the dialog.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.content.Context;

import com.alronor.csewallet.R;
import com.lms.support.widget.DialogHelper;

import io.swagger.client.model.AppVersionModel;

/**
 * Offers a newer version of the app: a dialog with the version and its date, whose confirm hands
 * the download to the system's download manager (DownloadManagerReceiver installs it when done).
 */
public class ApkUpdater {

    private final Context context;
    private final Activity activity;
    private final AppVersionModel appVersion;

    public ApkUpdater(Context context, Activity activity, AppVersionModel appVersion) {
        this.context = context;
        this.activity = activity;
        this.appVersion = appVersion;
    }

    public void showUpdateDialog() {
        // The message joins the version text resources with the version number and its creation
        // date. A date that can't be read appears exactly as sent.
        String message = context.getString(R.string.current_version) + context.getString(R.string.new_version)
                + appVersion.getVersion() + context.getString(R.string.update_time)
                + DateFormatter.formatDate(appVersion.getCreatat());
        DialogHelper.showMessage(activity, context.getString(R.string.version_update), message,
                new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        com.lms.support.download.ApkUpdater.checkAndDownload(context, appVersion.getUrl(),
                                context.getPackageName());
                    }

                    @Override
                    public void onNegative() {
                    }
                });
    }
}
