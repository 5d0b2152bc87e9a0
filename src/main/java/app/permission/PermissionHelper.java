/*
 * Wraps Android runtime permissions. hasPermissions checks each one with ContextCompat, and
 * requestPermissions asks through the fragment. onRequestPermissionsResult takes the system's
 * answer that the fragment passes on and calls either the granted or the denied callback.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions: check, request from a fragment, and hand the result to a callback.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // The first missing permission ends the check; an empty list of permissions counts
                // as granted.
                return false;
            }
        }
        return true;
    }

    /** The result comes back to the fragment's onRequestPermissionsResult. */
    public static void requestPermissions(Fragment host, String rationale, int requestCode, String... permissions) {
        host.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        // An empty result array counts as denied; otherwise every entry must be
        // PERMISSION_GRANTED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionsGranted(requestCode);
        } else {
            callback.onPermissionsDenied();
        }
    }
}
