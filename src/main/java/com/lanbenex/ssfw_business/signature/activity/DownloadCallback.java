/*
 * Handles the reply of the stored-signature fetch for MySignatureActivity. The body is parsed as
 * JSON. A true result with non-empty data is Base64-decoded into cacheKey.png under getFilesDir(),
 * then decoded into signatureBitmap and shown in mySignImage. Any other answer reveals the drawing
 * pad instead.
 */
package com.lanbenex.ssfw_business.signature.activity;

import android.app.Dialog;
import android.util.Base64;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The stored signature (data: the picture in Base64) is kept as cacheKey.png in the app's files
 * and shown; without one the pad is offered.
 */
class DownloadCallback extends HttpClient.Callback {

    private final MySignatureActivity activity;

    DownloadCallback(MySignatureActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject answer = JSON.parseObject(body);
        String image = answer == null ? null : answer.getString("data");
        // getBooleanValue gives false when result is absent, so a missing flag, a false flag,
        // missing data or empty data all lead to the pad.
        if (answer == null || !answer.getBooleanValue("result") || image == null || image.isEmpty()) {
            ToastUtils.show("暂无签名，请签名");
            showPad();
            return;
        }
        // SaveClickListener writes the same file name, so a downloaded signature and a drawn one
        // overwrite each other for the same cacheKey.
        File file = new File(activity.getFilesDir(), activity.cacheKey + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(image, Base64.DEFAULT));
        } catch (IOException e) {
            ToastUtils.show("签名加载失败");
            return;
        }
        activity.savedPath = file.getPath();
        activity.signatureBitmap = MySignatureActivity.decodeBitmap(activity.savedPath);
        activity.mySignImage.setImageBitmap(activity.signatureBitmap);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("签名加载失败");
    }

    /**
     * Unlike EditClickListener, this does not clear the pad or reset hasSignature.
     */
    private void showPad() {
        activity.mySignImage.setVisibility(View.GONE);
        activity.signatureView.setVisibility(View.VISIBLE);
        activity.signatureRangeImage.setVisibility(View.VISIBLE);
    }
}
