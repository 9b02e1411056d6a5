/*
 * Reads a case's detail answer for JzcySqActivity. With code "0" and data present, the whole
 * response goes to showParties; otherwise the server's msg is shown.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The picked case's parties become the party choices. */
class CaseDetailCallback extends HttpClient.Callback {
    private final JzcySqActivity activity;

    CaseDetailCallback(JzcySqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        WdajDetailsResponse response = JSON.parseObject(responseBodyString, WdajDetailsResponse.class);
        // Both a code other than "0" and a missing data block end here, so showParties never
        // receives null data.
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        activity.showParties(response);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取当事人失败");
    }
}
