/*
 * Parses the notice detail with fastjson. Code "0" with both data levels present goes to
 * SdggXqActivity.showDetail; anything else goes to onFailed.
 */
package com.lanbenex.ssfw_business.sdgg.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.sdgg.bean.SdggXqResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The notice's detail: fills the screen, or says why it can't.
 */
class SdggXqCallback extends HttpClient.Callback {
    private final SdggXqActivity activity;

    SdggXqCallback(SdggXqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        SdggXqResponse response = JSON.parseObject(responseBodyString, SdggXqResponse.class);
        // Both data and data.data are checked, so showDetail never receives null.
        if (response != null && "0".equals(response.getCode()) && response.getData() != null
                && response.getData().getData() != null) {
            SdggXqActivity.showDetail(activity, response.getData().getData());
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // A null msg, as when the body parses to null, shows the default text.
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
