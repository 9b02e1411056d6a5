/*
 * Opens the gallery picker once camera and storage are granted, and answers the web page's file
 * chooser with the result. The picker's callback reduces every outcome to one Uri or null, and
 * deliver hands it to whichever chooser callbacks were given.
 */
package com.lanbenex.ssfw_business.ssbq.activity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.util.List;

/**
 * Camera and storage granted: the picture picker opens, and the page's file chooser gets the
 * picked picture (or nothing, when the pick is cancelled).
 */
class CameraPermissionGrantedAction implements Action<List<String>> {
    private final SsbqWebActivity activity;
    private final ValueCallback<Uri> uploadFile;
    private final ValueCallback<Uri[]> filePathCallback;

    CameraPermissionGrantedAction(SsbqWebActivity activity, ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> filePathCallback) {
        this.activity = activity;
        this.uploadFile = uploadFile;
        this.filePathCallback = filePathCallback;
    }

    /**
     * Feeds both callback forms, a single Uri and a Uri array; either may be null. A null pick
     * reaches the array form as null rather than as an empty array.
     */
    private void deliver(Uri picked) {
        if (uploadFile != null) {
            uploadFile.onReceiveValue(picked);
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
        }
    }

    @Override
    public void onAction(List<String> permissions) {
        // GlideImageLoader is an inner class of the activity, so it is created through
        // activity.new.
        GalleryConfig config = new GalleryConfig.Builder().imageLoader(activity.new GlideImageLoader())
                .iHandlerCallBack(new IHandlerCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // Only the first picked path is used; an empty list counts as no pick.
                        deliver(photoList.isEmpty() ? null : Uri.fromFile(new File(photoList.get(0))));
                    }

                    @Override
                    public void onCancel() {
                        deliver(null);
                    }

                    @Override
                    public void onFinish() {
                    }

                    // An error answers the chooser with null, as a cancel does, so the page is not
                    // left waiting.
                    @Override
                    public void onError() {
                        deliver(null);
                    }
                }).provider("com.lanbenex.provider").crop(false).isShowCamera(true).filePath("/Gallery/Pictures").build();
        GalleryPick.getInstance().setGalleryConfig(config).open(activity);
    }
}
