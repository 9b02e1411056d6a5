/*
 * Bundles an activity, a permission list, a results array and a manager; request() starts the
 * system permission dialog for the list, using the manager's requestCode.
 */
package permission;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 装一个申请权限所需的参数的对象。
 */
public class PermissionRequest implements PermissionManager.PermissionCallback {
    /**
     * The page whose requestPermissions call raises the dialog.
     */
    public final @NonNull
    Activity activity;

    /**
     * 请求的权限列表。
     */
    public final @NonNull
    String[] permissions;

    /**
     * 每个权限对应的结果列表。
     */
    public final @NonNull
    int[] grantResults;

    /**
     * 权限的申请管理器。
     */
    public final PermissionManager manager;

    /**
     * 以管理器的请求码发起权限申请请求。
     * <p>
     * 此方法会弹出系统窗口。
     */
    public void request() {
        // requestPermissions is an API 23 Activity method that answers asynchronously through
        // onRequestPermissionsResult with that code; this call does not fill grantResults on this
        // object.
        activity.requestPermissions(permissions, manager.requestCode);
    }

    /**
     * 生成一个封装权限申请参数的对象。
     *
     * @param manager     权限的申请管理器。
     * @param activity    权限申请的目前页面。
     * @param permissions 请求的权限列表。
     * @param grantResults  每个权限对应的结果列表。
     */
    public PermissionRequest(@NonNull PermissionManager manager,
                              @NonNull Activity activity,
                              @NonNull String[] permissions,
                              @NonNull int[] grantResults) {
        this.manager = manager;
        this.activity = activity;
        this.permissions = permissions;
        this.grantResults = grantResults;

    }
}
