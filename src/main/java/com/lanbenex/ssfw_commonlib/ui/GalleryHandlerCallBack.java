package com.lanbenex.ssfw_commonlib.ui;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.List;

/**
 * Shows the first picked picture on its SingleChooseImageView with the file's name and format
 * (its extension), then tells the view's OnChooseImgListener.
 */
class GalleryHandlerCallBack implements IHandlerCallBack {

    private final SingleChooseImageView view;

    GalleryHandlerCallBack(SingleChooseImageView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<String> photoList) {
        String path = photoList.get(0);
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        view.setImageInfo(path, name, dot < 0 ? "" : name.substring(dot + 1));
        if (view.chooseImgCallback != null) {
            view.chooseImgCallback.onChoose();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
    }
}
