package com.lanbenex.ssfw_commonlib.ui;

import android.view.View;

/**
 * A tap on a SingleChooseImageView's picture asks for the camera and storage, then opens the picker.
 */
class ImageClickListener implements View.OnClickListener {

    private final SingleChooseImageView view;

    ImageClickListener(SingleChooseImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.requestPermission();
    }
}
