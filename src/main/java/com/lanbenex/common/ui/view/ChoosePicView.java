/*
 * Picture chooser view that, on a click, requests camera and external storage permissions, routing
 * the outcome to two PermissionAction handlers. setSelectPic shows an image from a path with
 * center crop through Glide, and the caller stores a request code through setRequestCode.
 */
package com.lanbenex.common.ui.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.permission2.PermissionAction;

import com.bumptech.glide.Glide;
import com.lanbenex.fast_ui.item_view.choose_pic.BaseChoosePicView;
import com.yanzhenjie.permission.AndPermission;

public class ChoosePicView extends BaseChoosePicView {
    public final static int DEFAULT_REQUEST_CODE = 0;
    public final Context context;
    /**
     * Holds the value given to setRequestCode and stays 0 until that is called.
     */
    public int requestCode;


    public ChoosePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onChoosePicClick() {
        // action 0 handles the granted case, action 1 the denied case
        AndPermission.with(context).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new PermissionAction(this, 0)).onDenied(new PermissionAction(this, 1)).start();
    }


    public void setSelectPic(String selectPicPath) {
        // When getIv() returns null, nothing is loaded and the scale type is left unchanged.
        if (getIv() != null) {
            getIv().setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads the path asynchronously into the image view, tied to the context passed
            // to the constructor.
            Glide.with(context).load(selectPicPath).into(getIv());
        }
    }

    public void setRequestCode(int code) {
        this.requestCode = code;
    }
}
