package com.lanbenex.biometricprompt.faceverify.ui;

import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * The verify button: with a name and a valid id number, asks the server for the face parameters
 * (faceType 1 through the MMP address, any other through the user centre), else says what is
 * wrong.
 */
class SubmitClickListener implements View.OnClickListener {

    private final FaceVerifyActivity activity;

    SubmitClickListener(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isInputValid()) {
            ToastUtils.showMessage("姓名或证件号码为空或证件号码填写错误");
            return;
        }
        if (activity.faceType == 1) {
            activity.requestFaceId();
        } else {
            activity.verifyByYhzx();
        }
    }
}
