/*
 * Runs once the permission request for WebWdtjActivity succeeds. It builds a GalleryPick config
 * for an uncropped pick with a camera option and the Wdtj image loader, opens it, and returns the
 * picture to the page's file chooser. The page may have asked through the single-Uri or the
 * Uri-array callback, so both are held and either may be null.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.util.List;

/** With camera and storage granted, picks a picture and hands it to the page's file field. */
class WdtjPermissionGrantedListener implements Action<List<String>> {

    private final WebWdtjActivity activity;
    private final ValueCallback<Uri> uploadFile;
    private final ValueCallback<Uri[]> uploadFiles;

    WdtjPermissionGrantedListener(WebWdtjActivity activity, ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles) {
        this.activity = activity;
        this.uploadFile = uploadFile;
        this.uploadFiles = uploadFiles;
    }

    @Override
    public void onAction(List<String> permissions) {
        GalleryConfig config = new GalleryConfig.Builder().imageLoader(activity.new WdtjGlideImageLoader())
                .iHandlerCallBack(new IHandlerCallBack() {
                    // onSuccess writes this and onFinish reads it. Cancel and error leave it null,
                    // which onFinish reports as no file.
                    private Uri picked;

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // Only the first returned path is taken, as a file Uri.
                        picked = Uri.fromFile(new File(photoList.get(0)));
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFinish() {
                        // the page waits for an answer, also when nothing was picked
                        if (uploadFiles != null) {
                            // The array callback receives a one-element array, or null in place of
                            // an empty array when nothing was picked.
                            uploadFiles.onReceiveValue(picked == null ? null : new Uri[]{picked});
                        }
                        if (uploadFile != null) {
                            uploadFile.onReceiveValue(picked);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                }).provider("com.lanbenex.provider").crop(false).isShowCamera(true)
                .filePath("/Gallery/Pictures").build();
        // The config is set on the shared GalleryPick singleton right before open, replacing
        // whatever config it held.
        GalleryPick.getInstance().setGalleryConfig(config).open(activity);
    }
}
