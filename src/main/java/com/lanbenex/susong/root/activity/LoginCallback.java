package com.lanbenex.susong.root.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.susong.root.newmain.bean.UserLoginResponse;

import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

/**
 * The start's login with the stored account: code "0" stores the account's current data; any
 * other answer means the stored account no longer holds, so the user is logged out.
 */
class LoginCallback extends HttpClient.Callback {

    private final WelcomeActivity activity;

    LoginCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        UserLoginResponse response = JSON.parseObject(body, UserLoginResponse.class);
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            activity.saveUserInfo(response.getData());
        } else {
            new UserInfo(activity).logout();
        }
    }

    @Override
    public void onFailed(String msg) {
        // offline: the stored login stays
    }
}
