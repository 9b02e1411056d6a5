/*
 * Writes a downloaded file to app storage and reports where it went. A code other than "0" shows
 * msg and writes nothing, while decoding and writing errors go through onFailed.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.jzcy.bean.JzcyDetailsResponse;

import java.io.File;
import java.io.FileOutputStream;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** A granted file (its content in data, Base64) saved under the app's download folder by its title. */
class DownloadCallback extends HttpClient.Callback {
    private final JzcyDetailActivity activity;
    private final JzcyDetailsResponse.ClxxBean file;

    DownloadCallback(JzcyDetailActivity activity, Dialog dialog, JzcyDetailsResponse.ClxxBean file) {
        super(dialog);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject json = JSON.parseObject(responseBodyString);
        if (!"0".equals(json.getString("code"))) {
            ToastUtils.show(json.getString("msg"));
            return;
        }
        // bt is used unchanged as the name; FileOutputStream truncates an existing file, so a
        // second file with the same bt replaces the first.
        File saved = new File(activity.getExternalFilesDir("Download"), file.getBt());
        // Creates the Download folder if it is missing; the result is ignored, so a failure shows
        // up as an exception from the stream below.
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A malformed Base64 string throws IllegalArgumentException, which is caught below in
            // the same way as a write error.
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
