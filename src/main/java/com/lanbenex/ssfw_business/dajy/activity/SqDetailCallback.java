/*
 * Fills the application form from one saved application: onSuccess copies each text field, sets
 * the court and case selections by name and code, rebuilds DajyCache from the attachment list and
 * asks the activity to redraw the file list. onStart and onFinish wrap the request with the
 * loading dialog. The wjlsh given at construction reaches the activity only when the answer is
 * good.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_business.dajy.bean.DajyXqResponse;
import com.lanbenex.ssfw_business.dajy.data.DajyCache;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import java.util.ArrayList;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * An application's details fill the form (read only) and list its attachments by category, each
 * as "number||name".
 */
class SqDetailCallback extends HttpCallback<DajyXqResponse> {
    private final DajySqXqActivity activity;
    private final LoadingDialog dialog;
    private final String wjlsh;

    SqDetailCallback(DajySqXqActivity activity, LoadingDialog dialog, String wjlsh) {
        this.activity = activity;
        this.dialog = dialog;
        this.wjlsh = wjlsh;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(DajyXqResponse response) {
        // A null answer or a code other than "0" leaves the form as it was and shows the message.
        if (response == null || !"0".equals(response.getCode())) {
            ToastUtils.showShort(response == null ? "获取详情失败" : response.getMsg());
            return;
        }
        // Stored only here, so a failed load leaves the activity's earlier wjlsh untouched.
        activity.wjlsh = wjlsh;
        activity.idTypeInput.setInputText(response.getZJLX());
        activity.idNoInput.setInputText(response.getZJH());
        activity.phoneInput.setInputText(response.getLXDH());
        activity.workUnitInput.setInputText(response.getGZDW());
        activity.contentInput.setInputText(response.getCYNR());
        activity.partyTypeInput.setInputText(response.getYHLX());
        activity.partyNameInput.setInputText(response.getJYMD());
        activity.courtSelect.setSelectValue(response.getFYMC(), response.getFYDM());
        activity.caseSelect.setSelectValue(response.getAH(), response.getDHDM());
        // Cleared so categories of an earlier form do not mix in; unlike AttachTypeCallback, no
        // empty entries are put in front.
        DajyCache.clean();
        if (response.getFjclInfo() != null) {
            for (DajyXqResponse.FjclInfoBean file : response.getFjclInfo()) {
                // Categories are made in order of first appearance, without duplicates: files in
                // categories A, B, A give titles A and B, with two entries under A.
                if (!DajyCache.getPicMap().containsKey(file.getFJCLLB())) {
                    DajyCache.getPicTitle().add(file.getFJCLLB());
                    DajyCache.getPicMap().put(file.getFJCLLB(), new ArrayList<String>());
                }
                // An XH of 7 and an FJMC of a.pdf give the entry "7||a.pdf".
                DajyCache.getPicMap().get(file.getFJCLLB()).add(file.getXH() + "||" + file.getFJMC());
            }
        }
        activity.refreshFileList();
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
