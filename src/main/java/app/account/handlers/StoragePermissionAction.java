/*
 * AndPermission action for ShareActivity's storage request. In mode 0 (granted) it saves
 * shareBitmap as a PNG, inserts the file into the media store, toasts the path and broadcasts a
 * media-scanner intent for it. Any other mode (denied) only shows the no-permission tip.
 */
package app.account.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanbenex.ssfw.root.activity.user.grzx.ShareActivity;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.Action;

import app.util.UiUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class StoragePermissionAction implements Action {
    public final int mode;
    public final ShareActivity activity;

    public StoragePermissionAction(ShareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAction(Object it) {
        switch (mode) {
            case 0:
                String path = com.lanbenex.ssfw_commonlib.util.ImageUtils.saveImageByPng(activity.shareBitmap, activity.getString(R.string.share_download));
                // A null path means saving failed, so nothing is inserted or broadcast.
                if (path == null) {
                    UiUtils.showToast(activity.getString(R.string.save_fail));
                } else {
                    try {
                        // insertImage throws FileNotFoundException if the file at path is missing;
                        // the catch then shows save_fail and skips the success toast and the scan
                        // broadcast.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), path,
                                activity.getString(R.string.share_download), null);
                        UiUtils.showToast(activity.getString(R.string.share_download_success, path));
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                Uri.fromFile(new File(path))));
                    } catch (FileNotFoundException e) {
                        UiUtils.showToast(activity.getString(R.string.save_fail));
                        e.printStackTrace();
                    }
                }
                break;
            default:
                UiUtils.showToast(activity.getResources().getString(R.string.no_permission_cannot_use));
        }
    }
}
