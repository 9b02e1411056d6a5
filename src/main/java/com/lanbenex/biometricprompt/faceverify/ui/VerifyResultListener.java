package com.lanbenex.biometricprompt.faceverify.ui;

import android.content.Intent;
import android.text.TextUtils;

import lib.common.core.util.ToastUtils;

/**
 * The SDK's verdict. A pass whose similarity parses to at least 85 returns result 100 with the
 * name ("xm") and id number ("sfzHm") and closes the screen; a lower score, a failure or a
 * cancellation says so and sets result 101, leaving the screen open for another try.
 */
class VerifyResultListener implements b.e.b.e.f.Listener {

    private final FaceVerifyActivity activity;

    VerifyResultListener(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(b.e.b.e.f.Result result) {
        if (result.success) {
            try {
                if (!TextUtils.isEmpty(result.similarity) && Float.parseFloat(result.similarity) >= 85.0F) {
                    ToastUtils.showMessage("人脸验证成功");
                    Intent intent = new Intent();
                    intent.putExtra("xm", activity.nameEdit.getText().toString());
                    intent.putExtra("sfzHm", activity.idEdit.getText().toString());
                    activity.setResult(100, intent);
                    activity.finish();
                    return;
                }
                ToastUtils.showMessage("人脸验证失败，相似度过低");
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("人脸验证失败");
            }
        } else {
            ToastUtils.showMessage(TextUtils.isEmpty(result.message) ? "人脸验证失败" : "人脸验证失败：" + result.message);
        }
        activity.setResult(101);
    }
}
