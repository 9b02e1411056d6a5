/*
 * Dialog button handler that sends the user to this app's system details page through
 * PermissionManager.openAppSettings, passing the stored activity and request code.
 */
package permission;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 打开应用设置页面的按钮事件。
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * 权限申请管理器。
     */
    public final PermissionManager manager;

    /**
     * 权限申请的目前页面。
     */
    public final Activity activity;

    /**
     * 请求的编码。
     */
    public final int requestCode;

    /**
     * 生成一个监听器。
     *
     * @param manager     权限申请管理器。
     * @param activity    权限申请的目前页面。
     * @param requestCode 请求的编码。
     */
    public SettingsClickListener(PermissionManager manager,
                                 Activity activity,
                                 int requestCode) {
        this.manager = manager;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * 打开当前应用的详情设置页面，方便用户手动设置权限。
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button opens settings; the request code comes back
        // in the activity's onActivityResult when the user returns.
        manager.openAppSettings(activity, requestCode);
    }
}
