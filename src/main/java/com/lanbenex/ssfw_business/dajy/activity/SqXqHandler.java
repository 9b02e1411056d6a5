package com.lanbenex.ssfw_business.dajy.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import lib.common.core.util.ToastUtils;

/**
 * The end of the attachments' upload: what 1 carries the files' serial number (wjlsh) and sends
 * the application; what 0 tells why the upload failed.
 */
class SqXqHandler extends Handler {
    private final DajySqXqActivity activity;

    SqXqHandler(DajySqXqActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.wjlsh = (String) msg.obj;
            activity.submitApplication();
        } else {
            activity.loadingDialog.dismiss();
            ToastUtils.showShort(msg.obj == null ? "上传失败" : String.valueOf(msg.obj));
        }
    }
}
