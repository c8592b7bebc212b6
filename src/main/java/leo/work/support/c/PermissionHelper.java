/*
 * Wraps runtime-permission checks and requests around the compatibility library.
 * requestPermissions is static but anyDenied needs an instance.
 */
package leo.work.support.c;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    public static void requestPermissions(Activity activity, int request, String... permissions) {
        // The outcome arrives later in the activity's onRequestPermissionsResult, tagged with this
        // request code.
        ActivityCompat.requestPermissions(activity, permissions, request);
    }

    /**
     * Stops at the first denied permission. With no permissions passed, the loop never runs and
     * the result is false.
     */
    public boolean anyDenied(Context context, String... permissions) {
        boolean result = false;
        for (String permission : permissions) {
            if (isDenied(context, permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
