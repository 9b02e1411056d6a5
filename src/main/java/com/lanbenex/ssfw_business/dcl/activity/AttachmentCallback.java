/*
 * Handles the raw reply of an order's material download on the detail screen. The body is parsed
 * as JSON. A code other than "0" shows the server's msg. Otherwise the Base64 data is decoded and
 * written under the app's external Download folder. Write or decode errors go through onFailed,
 * which shows one fixed toast whatever message it gets.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * An order's material: the file (data, Base64) under its name (wjmc) is saved to the downloads.
 */
class AttachmentCallback extends HttpClient.Callback {
    private final DclDetailActivity activity;

    AttachmentCallback(DclDetailActivity activity) {
        // The superclass is given the detail screen's loading dialog.
        super(activity.loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject json = JSON.parseObject(responseBodyString);
        if (!"0".equals(json.getString("code"))) {
            ToastUtils.show(json.getString("msg"));
            return;
        }
        File saved = new File(activity.getExternalFilesDir("Download"), json.getString("wjmc"));
        saved.getParentFile().mkdirs();
        // try-with-resources closes the stream even when decoding or writing throws.
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(android.util.Base64.decode(json.getString("data"), android.util.Base64.DEFAULT));
            ToastUtils.show("已下载至" + saved.getPath());
        } catch (Exception e) {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("下载失败");
    }
}
