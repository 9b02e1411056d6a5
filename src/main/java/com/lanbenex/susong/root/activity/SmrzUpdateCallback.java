/*
 * Handles the real-name status update sent from the user info screen. On code "0" the session is
 * marked as verified first. Then the status text turns blue and the verify link is hidden, so
 * verification cannot be started again from this screen.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The real-name state's answer: code "0" marks the user as verified, here and on screen. */
class SmrzUpdateCallback extends HttpClient.Callback {

    private final YhxxActivity activity;

    SmrzUpdateCallback(YhxxActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if ("0".equals(result.getString("code"))) {
            activity.userSession.setSmrzSuccess();
            activity.tv_smrz_zt.setText("已认证");
            activity.tv_smrz_zt.setTextColor(Color.parseColor("#0085CF"));
            activity.tv_ljrz.setVisibility(View.GONE);
        } else {
            ToastUtils.show(result.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
