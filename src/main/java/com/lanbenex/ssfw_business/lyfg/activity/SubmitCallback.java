/*
 * Parses the CommonResponse to a sent message. Code "0" toasts success and finishes the form, any
 * other code toasts the server's message, and a failed request toasts a fixed failure text. The
 * dialog passed in goes to the base callback.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The answer to a sent message: code "0" closes the form, else its message shows. */
class SubmitCallback extends HttpClient.Callback {
    private final LyfgSqActivity activity;

    SubmitCallback(LyfgSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        CommonResponse response = JSON.parseObject(responseBodyString, CommonResponse.class);
        // The form closes only on code "0", so after an error what was typed stays on screen.
        if ("0".equals(response.getCode())) {
            ToastUtils.show("留言提交成功");
            activity.finish();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("留言提交失败");
    }
}
