/*
 * Writes the screen's QR bitmap as a PNG to the public pictures folder once storage permission is
 * granted, and reports the saved path or the failure by toast.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Storage granted on the QR code screen: the shown code is saved as a PNG in the pictures folder,
 * named after the qrCodeName extra.
 */
class PermissionGrantedListener implements Action<List<String>> {

    private final BaseShowZxingqrCodeActivity activity;

    PermissionGrantedListener(BaseShowZxingqrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        // Without a bitmap nothing is written and no toast shows.
        if (activity.qrBitmap == null) {
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked; if the folder is missing, opening the stream throws
        // and the failure toast shows.
        dir.mkdirs();
        // A null name falls back to "qrcode"; saving again under the same name overwrites the
        // earlier file.
        String name = activity.qrCodeName == null ? "qrcode" : activity.qrCodeName;
        File file = new File(dir, name + ".png");
        // savePath is set before writing, so it holds the path even when the write then fails.
        activity.savePath = file.getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            activity.qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            UiUtils.showToastShort("二维码已保存到" + activity.savePath);
        } catch (IOException e) {
            UiUtils.showToastShort("二维码保存失败");
        }
    }
}
