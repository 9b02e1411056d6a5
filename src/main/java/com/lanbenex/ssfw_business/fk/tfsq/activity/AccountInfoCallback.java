/*
 * Prepares the account step of the refund form from one response. The bank list from "yhlist"
 * always fills bankSelect. When the response also carries "dsrzhxx", that stored account prefills
 * the bank choice, bankAccountInput, accountNameInput and bankBranchInput. A non-"0" code only
 * shows the server's message.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The banks to choose from and the party's account as the court has it, if any, into step two. */
class AccountInfoCallback extends HttpClient.Callback {
    private final TfSqSqActivity activity;

    AccountInfoCallback(TfSqSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        if (!"0".equals(response.getString("code"))) {
            ToastUtils.show(response.getString("msg"));
            return;
        }
        // The bank select is only filled here, not opened, unlike the case select, which opens
        // once its list arrives.
        activity.bankSelect.setSelectData(response.getJSONArray("yhlist").toJavaList(TsdmResponse.DataBean.class), true);
        JSONObject account = response.getJSONObject("dsrzhxx");
        // Without "dsrzhxx" the inputs keep what they already held, so the user enters the account
        // by hand.
        if (account != null) {
            activity.bankSelect.setSelectValue(account.getString("khyhmc"), account.getString("khyh"));
            activity.bankAccountInput.setInputText(account.getString("khzh"));
            activity.accountNameInput.setInputText(account.getString("khmc"));
            activity.bankBranchInput.setInputText(account.getString("lhh"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取账户信息失败");
    }
}
