/*
 * Toasts the outcome of marking a document received: success text for code "0", the server's
 * message for any other code, and a fixed failure text for a null response or a failed request.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/** The document marked received (code "0"), or the server's message why not. */
class ReceiveStatusCallback extends HttpCallback<CommonResponse> {

    private final LqwsDetailActivity activity;

    ReceiveStatusCallback(LqwsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CommonResponse response) {
        // The code "0" check comes first; the null check then guards getMsg, so getMsg is only
        // called on a response that exists.
        ToastUtils.show(response != null && "0".equals(response.getCode()) ? "文书已签收"
                : response == null ? "文书签收失败" : response.getMsg());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("文书签收失败");
    }
}
