package com.lanbenex.susong.root.newmain.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.susong.root.newmain.bean.UserLoginResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The login's answer: code "0" keeps the account, or first asks for the info it lacks; any
 * other code shows the server's message.
 */
class LoginCallback extends HttpClient.Callback {

    private final NewLoginActivity activity;

    LoginCallback(NewLoginActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        UserLoginResponse response = JSON.parseObject(body, UserLoginResponse.class);
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
        } else if (activity.isBeanComplete(response.getData())) {
            activity.saveLoginInfo(response.getData());
        } else {
            activity.startCompleteInfo(response.getData());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
