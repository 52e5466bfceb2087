// Stand-in for PermissionsDispatcher's PermissionUtils (permissions.dispatcher), over the support library's
// permission API. The project calls it both by the full names and by the library's short names:
// a(Context, ...) hasSelfPermissions, a(Activity, ...) shouldShowRequestPermissionRationale, a(int...)
// verifyPermissions.
package permissions.dispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when every result is PERMISSION_GRANTED (and there is at least one). */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the context already holds every permission. */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the system advises explaining at least one of the permissions before asking again. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean a(int... grantResults) {
        return verifyPermissions(grantResults);
    }

    public static boolean a(Context context, String... permissions) {
        return hasSelfPermissions(context, permissions);
    }

    public static boolean a(Activity activity, String... permissions) {
        return shouldShowRequestPermissionRationale(activity, permissions);
    }
}
