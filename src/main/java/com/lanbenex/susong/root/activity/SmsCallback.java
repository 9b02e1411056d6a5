/*
 * Handles the SMS code request from the registration screen, which has already made the send
 * button unclickable. On success the button stays unclickable while the countdown runnable counts
 * it down and turns it back on at zero.
 */
package com.lanbenex.susong.root.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The SMS request's answer: code "0" starts the countdown and keeps any code the answer holds. */
class SmsCallback extends HttpClient.Callback {

    private final RegisterActivity activity;

    SmsCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if ("0".equals(result.getString("code"))) {
            // The code is kept only when the answer carries data; otherwise any earlier expected
            // code stays.
            if (result.getString("data") != null) {
                activity.expectedSmsCode = result.getString("data");
            }
            ToastUtils.show("验证码已发送");
            activity.handler.post(activity.countdownRunnable);
        } else {
            ToastUtils.show(result.getString("msg"));
            // Errors turn the button back on at once so the user can ask again, and no countdown
            // starts.
            activity.smsCodeButton.setClickable(true);
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("验证码发送失败");
        activity.smsCodeButton.setClickable(true);
    }
}
