/*
 * Handles the first step of opening a document: the loading dialog is shown on start and dismissed
 * on finish. A code "0" response that carries wxxx stores clid and wsgs on the activity, then
 * calls requestFileUrl. Any other response toasts its message or a fallback text.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import com.lanbenex.ssfw_business.lqws.bean.LqwsDetailBean;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/** The document's details (code "0"): its file id and format, then the file's address is asked for. */
class DocumentDetailCallback extends HttpCallback<LqwsDetailBean> {

    private final LqwsDetailActivity activity;
    private final LoadingDialog dialog;

    DocumentDetailCallback(LqwsDetailActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(LqwsDetailBean response) {
        if (response != null && "0".equals(response.getCode()) && response.getData() != null
                && response.getData().getWxxx() != null) {
            // Both fields are set before requestFileUrl is called, because FileUrlCallback later
            // reads fileSuffix to choose between showing an image and downloading.
            activity.clientId = response.getData().getWxxx().getClid();
            activity.fileSuffix = response.getData().getWxxx().getWsgs();
            activity.requestFileUrl();
        } else {
            ToastUtils.show(response == null ? "获取文书详情失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // A failed request always shows the same fixed text; the msg passed in is not used.
        ToastUtils.show("获取文书详情失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
