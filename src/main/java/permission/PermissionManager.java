/*
 * Checks runtime permissions, opens the app settings page and reports denied permissions to a face
 * verification activity. checkPermissions returns one result per requested permission: write
 * settings, overlay and install-packages are tested through their own settings queries, and the
 * rest through Activity.checkPermission. The dialog listeners and PermissionRequest share one
 * manager and read its public requestCode and grantResults. onPermissionDenied requires callback
 * to be a MultiTypeHolder whose target is a FaceVerifyActivity.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.webank.facelight.ui.FaceVerifyActivity;

import app.faceverify.report.MultiTypeHolder;

import logging.Logger;

import java.util.Objects;

/**
 * 管理Android 6.0以上系统的动态权限。
 */
public class PermissionManager {

    /**
     * Declares no methods; onPermissionDenied casts the stored callback to MultiTypeHolder, so
     * that is the type it must actually hold.
     */
    public interface PermissionDialogCallback {
    }


    /**
     * 权限申请管理器的回调函数。
     */
    public interface PermissionCallback {
    }

    /**
     * 弹出窗口中的文本。
     */
    public static class PermissionDialogText {
        /**
         * 提示用户需要申请权限的文本。
         */
        public String rationaleMessage = "您需要申请权限以继续";

        /**
         * 引导用户去设置页面开启权限的文本。
         */
        public String settingsMessage = "需要打开设置页面去申请授权";
    }

    /**
     * 本次申请权限的页码。
     */
    public int requestCode;

    /**
     * 每个权限对应的结果列表。
     */
    public int[] grantResults;

    /**
     * 请求项。
     */
    public String[] permissions;

    /**
     * 权限申请管理器的回调函数。
     */
    public PermissionDialogCallback callback;

    /**
     * 申请缺省权限时弹出窗口的文本。
     */
    public PermissionDialogText dialogText;

    /**
     * 初始化权限申请管理器。
     */
    public PermissionManager() {
        // Only the dialog text gets a default; requestCode stays zero, and grantResults,
        // permissions and callback stay null until assigned.
        dialogText = new PermissionDialogText();
    }

    /**
     * 获得当前应用是否有所需权限。
     *
     * @param activity    权限申请的当前页面。
     * @param permissions 需要检查的权限列表。
     * @return 应用的权限检查结果。每个权限对应返回值数组的同样位置。
     */
    public int[] checkPermissions(@NonNull Activity activity,
                                  @NonNull String[] permissions) {
        // Null or empty input is rejected before the version branch, so callers below API 23 also
        // get the exception.
        if (null == permissions || permissions.length == 0) {
            throw new IllegalArgumentException("请至少申请一个权限");
        }

        final int size = permissions.length;
        final int[] permissionsGranted = new int[size];

        // Before API 23 permissions are granted at install time, so every entry is reported as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) // 低于安卓6.0系统，常规方式，不用动态申请
        {
            for (int i = 0; i < size; ++i) {
                permissionsGranted[i] = PackageManager.PERMISSION_GRANTED;
            }
        } else {
            // The separate counter keeps each result at the index of its permission; for example,
            // {CAMERA, WRITE_SETTINGS} yields checkPermission's result at 0 and the canWrite
            // result at 1.
            int i = 0;
            for (String permission : permissions) {
                // The three special permissions are tested through settings queries;
                // Settings.System.canWrite and Settings.canDrawOverlays exist from API 23, which
                // this branch guarantees.
                if (isWriteSettingsPermission(permission)) {
                    permissionsGranted[i] = canWriteSettings(activity)
                        ? PackageManager.PERMISSION_GRANTED
                        : PackageManager.PERMISSION_DENIED;
                } else if (isAlertWindowPermission(permission)) {
                    permissionsGranted[i] = canDrawOverlays(activity)
                        ? PackageManager.PERMISSION_GRANTED
                        : PackageManager.PERMISSION_DENIED;
                } else if (isInstallPermission(permission)) {
                    permissionsGranted[i] = canRequestInstall(activity)
                        ? PackageManager.PERMISSION_GRANTED
                        : PackageManager.PERMISSION_DENIED;
                } else {
                    // Checks against this process's pid and uid, returning PERMISSION_GRANTED or
                    // PERMISSION_DENIED.
                    permissionsGranted[i] = activity.checkPermission(permission,
                        Process.myPid(),
                        Process.myUid());
                }

                ++i;
            }
        }

        return permissionsGranted;
    }


    /**
     * 判断用户没有授权的需要权限，并通知人脸验证页面。
     *
     * @param permissions  请求项。
     * @param grantResults 每个权限对应的结果列表。
     */
    public final void onPermissionDenied(String[] permissions,
                                         int[] grantResults) {
        // Throws ClassCastException unless callback is a MultiTypeHolder whose target is a
        // FaceVerifyActivity; a null callback or a null target throws NullPointerException.
        FaceVerifyActivity faceVerifyActivity = (FaceVerifyActivity) ((MultiTypeHolder) callback).target;
        Objects.requireNonNull(faceVerifyActivity);
        // Logged on every call, even when the results below are absent.
        Logger.log(TAG,"Didn't get permission!");
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        // At most one message is sent. Index 0 is checked first and index 1 only when index 0 was
        // not denied, so {DENIED, DENIED} reports only the first and {GRANTED, DENIED} reports the
        // second.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {//相机权限
            Logger.log(TAG,"Didn't get camera permission!");
            faceVerifyActivity.b("用户没有授权相机权限");
        } else if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_DENIED) {//读取手机状态
            Logger.log(TAG,"Didn't get read_phone permission!");
            faceVerifyActivity.b("用户没有授权读取手机状态权限");
        }
    }


    // ----------------------------------------------------------------
    //           应用权限相关函数
    // ----------------------------------------------------------------

    /**
     * 打开当前应用的详情页面。
     *
     * @param activity    需要设置的Activity。
     * @param requestCode 申请权限的请求码。
     */
    public void openAppSettings(@NonNull Activity activity,
                                int requestCode) {
        // A package: URI naming this app makes the settings action open this app's own details
        // page.
        final Uri uri = Uri.fromParts("package",
            activity.getPackageName(),
            null);
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            uri);
        // The outcome returns through onActivityResult with the given requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 判断一个权限是否是特殊权限。
     *
     * @param permission 需要检查的权限。
     * @return 特殊权限则返回 true，否则返回 false。
     */
    public boolean isSpecialPermission(String permission) {
        // These are the three permissions that checkPermissions does not pass to
        // Activity.checkPermission.
        return isAlertWindowPermission(permission) ||
            isWriteSettingsPermission(permission) ||
            isInstallPermission(permission);
    }

    /**
     * 判断应用在系统权限中是否有修改系统设置权限。
     */
    public final boolean canWriteSettings(@NonNull Activity activity) {
        return Settings.System.canWrite(activity.getApplicationContext());
    }

    /**
     * 判断一个权限是否是修改系统设置权限。
     *
     * @param permission 需要检查的权限。
     * @return 修改系统设置权限则返回 true，否则返回 false。
     */
    public final boolean isWriteSettingsPermission(String permission) {
        return Manifest.permission.WRITE_SETTINGS.equals(permission);
    }

    /**
     * 判断应用在系统权限中是否有悬浮窗口权能。
     */
    public final boolean canDrawOverlays(@NonNull Activity activity) {
        return Settings.canDrawOverlays(activity.getApplicationContext());
    }

    /**
     * 判断一个权限是否是悬浮窗权限。
     *
     * @param permission 需要检查的权限。
     * @return 悬浮窗权限相关则返回 true，否则返回 false。
     */
    public final boolean isAlertWindowPermission(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission);
    }

    /**
     * 判断应用的安装权限。
     */
    public final boolean canRequestInstall(@NonNull Activity activity) {
        // Below API 26 this query is unavailable, and installs are reported as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return activity.getPackageManager().canRequestPackageInstalls();
        }

        return true;
    }

    /**
     * 判断一个权限是否是安装权限。
     *
     * @param permission 需要检查的权限。
     * @return 安装权限相关则返回 true，否则返回 false。
     */
    public final boolean isInstallPermission(String permission) {
        return Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    private final static String TAG = "FaceVerifyActivity";

    /**
     * 判断权限是否全部被授予。
     *
     * @param grantResults 每个权限对应的结果列表。
     * @return 全部授予则返回 true，否则返回 false。
     */
    public final boolean allGranted(int[] grantResults) {
        // An empty array returns true; the first entry that is not granted returns false at once.
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

}
