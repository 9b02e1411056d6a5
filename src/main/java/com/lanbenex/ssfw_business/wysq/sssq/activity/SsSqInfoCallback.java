/*
 * Fills the appeal form when an existing appeal is being changed. The answer must parse, carry
 * code "0" and contain both data and data.appealedApplyDTO. Otherwise onFailed shows the server's
 * msg or a default message, and the form stays as it was. The fields go to fillAppealInfo first,
 * then the materials list, when present, goes to addAttachments.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsHtDataResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The appeal being changed: its fields and its materials fill the form.
 */
class SsSqInfoCallback extends HttpClient.Callback {
    private final SsSqActivity activity;

    SsSqInfoCallback(SsSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        SsHtDataResponse response = JSON.parseObject(responseBodyString, SsHtDataResponse.class);
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null
                || response.getData().getAppealedApplyDTO() == null) {
            onFailed(response == null ? null : response.getMsg());
            return;
        }
        activity.fillAppealInfo(response.getData().getAppealedApplyDTO());
        // A missing materials list only skips adding attachments; the fields already filled
        // remain.
        if (response.getData().getAppealAppendiceDTOList() != null) {
            activity.addAttachments(response.getData().getAppealAppendiceDTOList());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(activity, msg == null ? "获取数据失败" : msg);
    }
}
