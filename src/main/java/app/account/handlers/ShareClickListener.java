/*
 * One listener class serves several ShareActivity buttons, with the constructor's mode choosing
 * the action. 0 closes the screen, 1 and 2 call shareImageToWeChat with 0 and 1, and 3 copies a
 * fixed download-page address to the clipboard. Any other mode requests storage read/write
 * permission through AndPermission.
 */
package app.account.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.lanbenex.ssfw.root.activity.user.grzx.ShareActivity;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.AndPermission;

import app.util.UiUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.shareImageToWeChat(0);
                break;
            case 2:
                activity.shareImageToWeChat(1);
                break;
            case 3:
                // Any exception while getting the clipboard or setting the clip is caught and
                // shown as share_copy_url_fail.
                try {
                    ((ClipboardManager) activity.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("Label",
                                    "http://www.download-portal.example:8089/portal/pages/app/download.html"));
                    UiUtils.showToast(activity.getString(R.string.share_copy_url_success));
                } catch (Exception e) {
                    UiUtils.showToast(activity.getString(R.string.share_copy_url_fail));
                }
                break;
            default:
                // StoragePermissionAction mode 0 handles the granted case and mode 1 the denied
                // case.
                AndPermission.with(activity).runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new StoragePermissionAction(activity, 0))
                        .onDenied(new StoragePermissionAction(activity, 1))
                        .start();
        }
    }
}
