package com.lanbenex.susong.root.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.susong.root.data.Constants;

import lib.core.common.net.HttpClient;

/**
 * The court's notice (its contact numbers and the like): code "0" keeps data as the message the
 * home tab's banner shows in turn with the rules; otherwise the given default.
 */
class MessageCallback extends HttpClient.Callback {

    private final WelcomeActivity activity;
    private final String defaultMessage;

    MessageCallback(WelcomeActivity activity, String defaultMessage) {
        this.activity = activity;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject response = JSON.parseObject(body);
        if (response != null && "0".equals(response.getString("code")) && response.getString("data") != null) {
            Constants.LXDH_MESSAGE = response.getString("data");
        } else {
            Constants.LXDH_MESSAGE = defaultMessage;
        }
    }

    @Override
    public void onFailed(String msg) {
        Constants.LXDH_MESSAGE = defaultMessage;
    }
}
