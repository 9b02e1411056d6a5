/*
 * Handles the answer to the document-type lookup started by the registration screen. A good answer
 * is parsed into a code list, stored on the activity and shown in a single-choice dialog. Picking
 * an item writes its label into the type field and keeps its key as that field's tag.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The document types (code list 00015), offered in a choice whose pick fills the type field. */
class CertTypesCallback extends HttpClient.Callback {

    private final RegisterActivity activity;

    CertTypesCallback(RegisterActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        TsdmResponse response = JSON.parseObject(body, TsdmResponse.class);
        // A code other than "0", or a missing list, shows the server's message and opens no
        // dialog.
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        activity.certTypes = response.getData();
        // The choice dialog is stored in the activity's loadingDialog field, replacing the dialog
        // it held before.
        activity.loadingDialog = new SelectDialog(activity, "请选择证件类型", activity.certTypes, false, new OnSelectListener() {
            @Override
            public void callback(SelectTuple selectTuple) {
                activity.certTypeText.setText(selectTuple.selectValue);
                activity.certTypeText.setTag(selectTuple.selectKey);
            }

            @Override
            public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
            }
        });
        activity.loadingDialog.show();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
