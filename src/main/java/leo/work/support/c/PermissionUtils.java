/*
 * Static helpers for runtime permissions: check whether any permission is denied, request a set,
 * and open the app's system settings screen so the user can grant them by hand.
 */
package leo.work.support.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * Returns true at the first denied permission and false for an empty list, so a true result
     * does not say which permission was denied.
     */
    public static boolean anyDenied(Context context, String... permissions) {
        boolean result = false;
        for (String permission : permissions) {
            if (isDenied(context, permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private static boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static void requestPermissions(Activity activity, int request, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, request);
    }

    public static void openAppSettings(Activity activity, String uriString) {
        // This settings action expects a "package:" URI naming the app. If no activity handles the
        // intent, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(uriString));
        activity.startActivity(intent);
    }
}
