/*
 * Collects the attachment paths from DajyCache, uploads them with HttpClient.upload together with
 * the chosen court's code, and reports the outcome to the activity's mHandler: what 1 with the
 * serial number, or what 0 with a message. The handler carries the result to the main thread,
 * where SqXqHandler sends the application or shows the error.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.dajy.data.DajyCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.core.common.net.HttpClient;

/**
 * Sends the picked attachments, each category's files under its name, in one upload; the court
 * answers with their serial number (wjlsh). Without attachments the application goes at once.
 */
class UploadRunnable implements Runnable {
    private final DajySqXqActivity activity;

    UploadRunnable(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Map<String, List<String>> files = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : DajyCache.getPicMap().entrySet()) {
            // Empty paths, such as the entry AttachTypeCallback puts first, are dropped; a
            // category left with none is not sent at all.
            List<String> paths = new ArrayList<>();
            for (String path : entry.getValue()) {
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            }
            if (!paths.isEmpty()) {
                files.put(entry.getKey(), paths);
            }
        }
        // When every category holds only its empty entry, no upload runs and what 1 goes out with
        // an empty serial number.
        if (files.isEmpty()) {
            activity.mHandler.obtainMessage(1, "").sendToTarget();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fydm", activity.courtSelect.getSelectCode());
        // The court code is read from the selection at the moment of upload.
        HttpClient.upload(AppConfig.DAJY_URL + "/dajy/GetFile", files, params, new HttpClient.Callback() {
            @Override
            public void onSuccess(String responseBodyString) {
                JSONObject json = JSON.parseObject(responseBodyString);
                // Only code "0" counts as success; any other code reuses onFailed, so both failure
                // paths send what 0.
                if ("0".equals(json.getString("code"))) {
                    activity.mHandler.obtainMessage(1, json.getString("wjlsh")).sendToTarget();
                } else {
                    onFailed(json.getString("msg"));
                }
            }

            @Override
            public void onFailed(String msg) {
                activity.mHandler.obtainMessage(0, msg).sendToTarget();
            }
        });
    }
}
