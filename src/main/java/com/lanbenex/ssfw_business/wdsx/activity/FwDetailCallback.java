/*
 * Loads a service matter's progress steps into WdsxFwsxXqActivity's list, showing the loading
 * dialog while the request runs.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import com.lanbenex.ssfw_business.wdsx.bean.WdsxDetailsResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/** The service matter's progress: its steps fill the list. */
class FwDetailCallback extends HttpCallback<WdsxDetailsResponse> {

    private final WdsxFwsxXqActivity activity;
    private final LoadingDialog dialog;

    FwDetailCallback(WdsxFwsxXqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(WdsxDetailsResponse response) {
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            // The activity's items list is cleared and refilled in place, so the adapter bound to
            // it shows the new steps after the notify and no steps from an earlier load remain.
            activity.items.clear();
            activity.items.addAll(response.getData());
            activity.adapter.notifyDataSetChanged();
        } else {
            // A code "0" answer without data also lands here and shows msg.
            ToastUtils.show(response == null ? "获取办理进度失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("获取办理进度失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
