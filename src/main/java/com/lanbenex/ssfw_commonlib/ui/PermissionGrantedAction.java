/*
 * Once the permissions are granted, builds a gallery configuration from the view's image loader
 * and handlerCallBack, then opens the picker over the view's context so the picked image comes
 * back to that view.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.app.Activity;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * With the permissions granted, opens the picker for one picture, heard by the view's
 * handlerCallBack.
 */
class PermissionGrantedAction implements Action<List<String>> {

    private final SingleChooseImageView view;

    PermissionGrantedAction(SingleChooseImageView view) {
        this.view = view;
    }

    @Override
    public void onAction(List<String> permissions) {
        // A fresh configuration is built on every grant, with cropping off and the camera entry
        // shown; view.new GlideImageLoader() creates an inner-class loader bound to this view.
        GalleryConfig config = new GalleryConfig.Builder().imageLoader(view.new GlideImageLoader())
                .iHandlerCallBack(view.handlerCallBack).provider("com.lanbenex.provider").crop(false)
                .isShowCamera(true).filePath("/Gallery/Pictures").build();
        // The cast requires view.context to be an Activity; any other Context throws
        // ClassCastException here.
        GalleryPick.getInstance().setGalleryConfig(config).open((Activity) view.context);
    }
}
