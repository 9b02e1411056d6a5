/*
 * Dialog button handler that reports denial through PermissionManager.onPermissionDenied, using
 * the manager's grantResults.
 */
package permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * 对话框按钮事件，通知权限未被授予。
 */
public class PermissionClickListener implements DialogInterface.OnClickListener {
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
    public PermissionClickListener(PermissionManager manager, Activity activity, @NonNull String[] permissions) {
        this.manager = manager;
        this.permissions = permissions;
    }

    /**
     * 通知权限未被授予。
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button this listener is attached to reports
        // denial; results are read from the manager at click time.
        manager.onPermissionDenied(permissions, manager.grantResults);
    }
}
