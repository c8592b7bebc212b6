/*
 * Requests Android runtime permissions for one activity and reports the outcome to an optional
 * PermissionCallback. requestPermissions asks only for the permissions not yet granted, or calls
 * onGranted at once when none are missing. The activity must forward its
 * onRequestPermissionsResult to this helper, which ignores results whose request code differs from
 * the stored one. On denial it shows a dialog with the stored message that offers to open the
 * app's system settings page, then calls onDenied. Set the callback before requesting, because the
 * already-granted case reports immediately.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.alronor.csewallet.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    public static final int REQUEST_CODE = 1;

    Activity activity;
    String deniedMessage = "";
    /**
     * Hold the request code and denied message from the latest three-argument call. The shorter
     * overloads reuse whatever is stored here.
     */
    int requestCode = REQUEST_CODE;
    PermissionCallback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions) {
        requestPermissions(permissions, requestCode, deniedMessage);
    }

    /**
     * The request code stays as stored by the previous call; it is REQUEST_CODE by default.
     */
    public void requestPermissions(String[] permissions, String deniedMessage) {
        requestPermissions(permissions, requestCode, deniedMessage);
    }

    public void requestPermissions(String[] permissions, int requestCode, String deniedMessage) {
        List<String> permissionsToRequest = new ArrayList<>();
        int count = permissions.length;

        this.requestCode = requestCode;
        this.deniedMessage = deniedMessage;

        for (int i = 0; i < count; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permissions[i]);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    requestCode);
        } else {
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Results with any other request code are ignored.
        if (requestCode != this.requestCode) {
            return;
        }

        boolean granted = false;

        // Only the first entry of grantResults decides the outcome. Since only missing permissions
        // were requested, that entry belongs to the first permission that was missing. An empty
        // result array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        }

        if (granted) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            // If no callback is set, a denial shows no dialog either.
            if (callback != null) {
                android.support.v7.app.AlertDialog alertDialog = new AlertDialog.
                        Builder(activity).setMessage(deniedMessage)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // Opens this app's details screen in the system settings, where
                                // the user can grant the permission by hand.
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.permission_denied, null)
                        .create();

                alertDialog.show();
                // Dialog buttons can be fetched only after show(), so their colours are set after
                // the call.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).
                        setTextColor(Color.parseColor("#0085fe"));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).
                        setTextColor(Color.parseColor("#0085fe"));

                // onDenied runs as soon as the dialog appears, without waiting for the user to
                // choose a button.
                callback.onDenied();
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }
}
