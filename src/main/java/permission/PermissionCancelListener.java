/*
 * Dialog cancel handler that forwards to PermissionManager.onPermissionDenied with the stored
 * permission list and whatever grantResults the manager holds at cancel time.
 */
package permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * 对话框被取消时的事件。
 */
public class PermissionCancelListener implements DialogInterface.OnCancelListener {
    /**
     * 权限申请管理器。
     */
    public final PermissionManager manager;

    /**
     * 请求项。
     */
    public final String[] permissions;

    /**
     * 生成一个监听器。
     *
     * @param manager     权限申请管理器。
     * @param activity    权限申请的目前页面。
     * @param permissions 请求项。
     */
    public PermissionCancelListener(PermissionManager manager,
                                    Activity activity,
                                    @NonNull String[] permissions) {
        this.manager = manager;
        this.permissions = permissions;
    }

    /**
     * 通知权限未被授予。
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Results come from the manager, not from this listener, so they must be set on the
        // manager beforehand; null or empty results end the call after its log line.
        manager.onPermissionDenied(permissions, manager.grantResults);
    }
}
