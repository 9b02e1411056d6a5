/*
 * Shows a hearing's details on WdsxKtsxXqActivity. The loading dialog opens at onStart and closes
 * at onFinish. A successful answer writes five strings from its data object straight into the
 * activity's views.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/** The hearing's details (ssfw_app/ftsyXq): code "0" with the case number, court, room and times. */
class DetailResponseCallback extends HttpCallback<JSONObject> {

    private final WdsxKtsxXqActivity activity;
    private final LoadingDialog dialog;

    DetailResponseCallback(WdsxKtsxXqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(JSONObject response) {
        // A null response leaves data null, so the check below never reads the code of a null
        // response.
        JSONObject data = response == null ? null : response.getJSONObject("data");
        if (data != null && "0".equals(response.getString("code"))) {
            activity.caseNoView.setText(data.getString("ah"));
            activity.courtView.setText(data.getString("fymc"));
            activity.courtroomView.setText(data.getString("ftmc"));
            activity.openTimeView.setText(data.getString("kssj"));
            activity.endTimeView.setText(data.getString("jssj"));
        } else {
            // Reached for a null response, a missing data object or any code other than "0". Only
            // the null case uses the fixed message; the rest show the server's msg.
            ToastUtils.show(response == null ? "获取开庭信息失败" : response.getString("msg"));
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("获取开庭信息失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
