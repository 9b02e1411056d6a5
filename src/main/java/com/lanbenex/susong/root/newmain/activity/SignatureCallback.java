package com.lanbenex.susong.root.newmain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

/**
 * The signature check after a login: a user with a signature on file is logged in and the
 * login screen closes; one without is sent to the signature notice first.
 */
class SignatureCallback extends HttpClient.Callback {

    private final NewLoginActivity activity;
    private final UserInfo userInfo;

    SignatureCallback(NewLoginActivity activity, Dialog loadingDialog, UserInfo userInfo) {
        super(loadingDialog);
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if (result.getBooleanValue("result") && !TextUtils.isEmpty(result.getString("data"))) {
            userInfo.setLogin(true);
            ToastUtils.show("登录成功");
            activity.finish();
        } else {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.lanbenex.susong.root.newmain.activity.SignatureTipActivity");
            intent.putExtra("isDlzc", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("签名信息验证失败");
    }
}
