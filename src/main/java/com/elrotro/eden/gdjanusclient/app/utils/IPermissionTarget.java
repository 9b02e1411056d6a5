package com.elrotro.eden.gdjanusclient.app.utils;

import android.app.Activity;

/**
 * Callbacks through which PermissionsDispatcher reaches the activity and reports whether
 * permissions were granted.
 */
public interface IPermissionTarget {
    Activity getTargetActivity();
    void allowPermission();
    void deniedPermission();
}
