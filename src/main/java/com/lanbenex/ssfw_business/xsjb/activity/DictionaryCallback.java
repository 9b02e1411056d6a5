/*
 * Fills the source picker from the code-list answer and opens it at once, so the tap that started
 * the loading ends with the picker shown. Success needs both code "0" and non-null data. Otherwise
 * the server's message is toasted and the picker stays closed.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The clue sources (code list 05042) into their picker, which then opens. */
class DictionaryCallback extends HttpClient.Callback {
    private final XsjbSzSqActivity activity;

    DictionaryCallback(XsjbSzSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        TsdmResponse response = JSON.parseObject(responseBodyString, TsdmResponse.class);
        if ("0".equals(response.getCode()) && response.getData() != null) {
            // The data is set before showSelector, so the picker opens with its choices already in
            // place.
            activity.selectSourceView.setSelectData(response.getData(), true);
            activity.selectSourceView.showSelector();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // The given msg is ignored, and a fixed text is shown instead.
        ToastUtils.show("获取线索来源失败");
    }
}
