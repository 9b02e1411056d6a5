/*
 * Static helpers for runtime permissions: they check whether permissions are granted now, read the
 * app's target SDK, and check the results of a request.
 */
package com.elrotro.eden.gdjanusclient.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks of PermissionsDispatcher: granted now, the app's target SDK, all results
 * granted.
 */
final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Stops at the first permission that is not granted. Called with no permissions, it returns
     * true.
     */
    static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * An empty results array counts as not granted, since an interrupted request delivers no
     * results. Otherwise every result must equal PERMISSION_GRANTED.
     */
    static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
