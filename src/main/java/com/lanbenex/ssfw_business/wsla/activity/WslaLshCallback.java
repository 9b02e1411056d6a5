/*
 * Loads a stored filing by its lsh for WslaActivity to edit. The body is parsed as JSON. On code
 * "0" with data, the data becomes a WslaXqResponse, which is kept in activity.xqResponse and then
 * pushed into each fragment that already has a view, chosen by fragment type. The dialog goes to
 * HttpClient.Callback's constructor.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wsla.bean.WslaXqResponse;
import com.lanbenex.ssfw_business.wsla.fragment.WslaDsrDlrFragment;
import com.lanbenex.ssfw_business.wsla.fragment.WslaSqrxxFragment;
import com.lanbenex.ssfw_business.wsla.fragment.WslaSsclFragment;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A stored filing (code "0", data) to edit: the steps built so far show it, the later ones are
 * built with it, and sending goes to wslabj with its lsh.
 */
class WslaLshCallback extends HttpClient.Callback {

    private final WslaActivity activity;
    private final String lsh;

    WslaLshCallback(WslaActivity activity, Dialog dialog, String lsh) {
        super(dialog);
        this.activity = activity;
        this.lsh = lsh;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject answer = JSON.parseObject(body);
        // A body that does not parse, a code other than "0" or a missing data object leaves
        // xqResponse and the fragments untouched. Only an unparsed body gets the fixed 加载失败 text.
        if (answer == null || !"0".equals(answer.getString("code")) || answer.getJSONObject("data") == null) {
            ToastUtils.show(answer == null ? "加载失败" : answer.getString("msg"));
            return;
        }
        WslaXqResponse response = answer.getJSONObject("data").toJavaObject(WslaXqResponse.class);
        // A data object without its own lsh takes the one that was requested, so the kept response
        // still names the filing.
        if (response.getLsh() == null) {
            response.setLsh(lsh);
        }
        // Set before the fragment loop, so the response is held even for fragments that are
        // skipped below.
        activity.xqResponse = response;
        for (Fragment fragment : activity.fragments.values()) {
            // A fragment with no view yet is skipped, so setSaveData only reaches screens that are
            // built.
            if (fragment.getView() == null) {
                continue;
            }
            if (fragment instanceof WslaSqrxxFragment) {
                ((WslaSqrxxFragment) fragment).setSaveData(response);
            } else if (fragment instanceof WslaDsrDlrFragment) {
                ((WslaDsrDlrFragment) fragment).setSaveData(response);
            } else if (fragment instanceof WslaSsclFragment) {
                ((WslaSsclFragment) fragment).setSaveData(response);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("加载失败");
    }
}
