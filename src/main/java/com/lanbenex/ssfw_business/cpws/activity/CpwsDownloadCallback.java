/*
 * Handles the reply to asking for a judgement document's file. The body is parsed as a generic
 * JSON object. On code "0" with a non-null data.url, the list screen offers that address for
 * download under the file name given at construction.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The answer of /ssfw_app/jxfj/cpwsxz: code "0" with the document's address in data.url, which the screen offers
 * to download.
 */
class CpwsDownloadCallback extends HttpClient.Callback {
    private final CpwsListActivity activity;
    private final String fileName;

    CpwsDownloadCallback(CpwsListActivity activity, Dialog dialog, String fileName) {
        super(dialog);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        // data is read first so a missing data object leads to the failure path instead of being
        // dereferenced.
        JSONObject data = response == null ? null : response.getJSONObject("data");
        if (data != null && "0".equals(response.getString("code")) && data.getString("url") != null) {
            activity.showDownloadDialog(data.getString("url"), fileName);
        } else {
            // Reached on a null body, a non-"0" code, a missing data or a missing url. The
            // server's msg is used when the body exists.
            onFailed(response == null ? null : response.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        // A null msg shows a fixed text saying the document could not be fetched.
        ToastUtils.show(activity, msg == null ? "文书获取失败" : msg);
    }
}
