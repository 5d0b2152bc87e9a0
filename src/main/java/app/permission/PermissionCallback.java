package app.permission;

/**
 * The outcome of a runtime permission request made through PermissionHelper.
 */
public interface PermissionCallback {
    void onPermissionsGranted(int requestCode);

    void onPermissionsDenied();
}
