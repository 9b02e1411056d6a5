/*
 * Saves the drawn signature for MySignatureActivity. Without a stroke it stops with a toast.
 * Otherwise it renders signatureView onto a white bitmap, writes it as cacheKey.png, records
 * signatureBitmap and savedPath, and then either uploads the file or returns its path.
 */
package com.lanbenex.ssfw_business.signature.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.common.core.util.ToastUtils;

/**
 * "保存": draws the pad into a PNG in the app's files (cacheKey.png); uploads it when the screen
 * was asked to (sfsc), else hands the file's path back to the caller.
 */
class SaveClickListener implements View.OnClickListener {

    private final MySignatureActivity activity;

    SaveClickListener(MySignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.hasSignature) {
            ToastUtils.show("请先签名");
            return;
        }
        // The size comes from the view at click time; a view not yet laid out has zero width or
        // height, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(activity.signatureView.getWidth(),
                activity.signatureView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting white first gives the PNG an opaque background instead of transparent blank
        // areas.
        canvas.drawColor(Color.WHITE);
        activity.signatureView.draw(canvas);
        File file = new File(activity.getFilesDir(), activity.cacheKey + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.show("签名保存失败");
            return;
        }
        // Both fields are set only after a successful write, so the upload or the result never
        // sees a failed file.
        activity.signatureBitmap = bitmap;
        activity.savedPath = file.getPath();
        if (activity.isSaveEnabled) {
            activity.uploadImage(activity.savedPath);
        } else {
            activity.setResult(101, new Intent().putExtra("signpath", activity.savedPath));
            activity.finish();
        }
    }
}
