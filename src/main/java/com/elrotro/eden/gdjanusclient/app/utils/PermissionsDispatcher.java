/*
 * Checks and requests the camera, audio recording and external storage permissions as one group
 * for an IPermissionTarget, and routes the answer to its allow or deny callback. The activity must
 * forward its onRequestPermissionsResult here for a request to complete.
 */
package com.elrotro.eden.gdjanusclient.app.utils;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

public final class PermissionsDispatcher {
    private static final int REQUEST_ALLOWPERMISSION = 0;

    private static final String[] PERMISSION_ALLOWPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PermissionsDispatcher() {
    }

    /**
     * Reports allow at once when the group is already held; otherwise the answer arrives later
     * through onRequestPermissionsResult.
     */
    public static void allowPermissionWithCheck(IPermissionTarget target) {
        if (PermissionUtils.hasSelfPermissions(target.getTargetActivity(), PERMISSION_ALLOWPERMISSION)) {
            target.allowPermission();
        } else {
            // The only request code onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(target.getTargetActivity(), PERMISSION_ALLOWPERMISSION, REQUEST_ALLOWPERMISSION);
        }
    }

    public static void onRequestPermissionsResult(IPermissionTarget target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored, so neither callback runs.
        switch (requestCode) {
            case REQUEST_ALLOWPERMISSION:
                // For apps targeting below Android M, the held permissions are checked again, and
                // denial is reported if that check fails, before grantResults are consulted.
                if (PermissionUtils.getTargetSdkVersion(target.getTargetActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getTargetActivity(), PERMISSION_ALLOWPERMISSION)) {
                    target.deniedPermission();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.allowPermission();
                } else {
                    target.deniedPermission();
                }
                break;
        }
    }
}
