/*
 * Shows the archive addresses of the chosen year in a single-choice SelectDialog kept in the
 * activity's selectDialog field; a pick writes its mc into addressView and its code into deptCode.
 * The loading dialog opens in onStart and closes in onFinish, and a network failure shows a fixed
 * text.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The archive addresses of the year (mc the address, code its department): the pick fills the
 * address and narrows the query to its department.
 */
class DaDzCallback extends HttpCallback<TsdmResponse> {
    private final DaSelectAhActivity activity;
    private final LoadingDialog dialog;

    DaDzCallback(DaSelectAhActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(TsdmResponse response) {
        // An empty list counts as a failure too, so no empty dialog opens; code "0" with an empty
        // data list shows the server's msg, or the fixed text when there is none.
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null || response.getData().isEmpty()) {
            ToastUtils.showShort(response == null || response.getMsg() == null ? "暂无档案地址" : response.getMsg());
            return;
        }
        // Stored on the activity, replacing any dialog held there before, such as the year picker
        // from YearClickListener.
        activity.selectDialog = new SelectDialog(activity, "档案地址", response.getData(), false, new OnSelectListener() {
            // Not used; the pick is handled in callbackWithDataBean.
            @Override
            public void callback(SelectTuple selectTuple) {
            }

            @Override
            public void callbackWithDataBean(List<TsdmResponse.DataBean> selected) {
                // Only the first selected entry is read; an empty list throws
                // IndexOutOfBoundsException at get(0).
                activity.addressView.setText(selected.get(0).getMc());
                activity.deptCode = selected.get(0).getCode();
            }
        });
        activity.selectDialog.show();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.showShort("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
