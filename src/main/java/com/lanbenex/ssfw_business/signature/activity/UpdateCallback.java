package com.lanbenex.ssfw_business.signature.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The signature recorded (result true): the saved picture replaces the pad, and a screen that
 * required the signature may be left now; signing for a form (wsqs), the file goes back to it as
 * "signpath", result 101.
 */
class UpdateCallback extends HttpClient.Callback {

    private final MySignatureActivity activity;

    UpdateCallback(MySignatureActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject answer = JSON.parseObject(body);
        if (answer != null && answer.getBooleanValue("result")) {
            ToastUtils.show("签名保存成功");
            activity.isLocked = false;
            activity.mySignImage.setImageBitmap(activity.signatureBitmap);
            activity.mySignImage.setVisibility(View.VISIBLE);
            activity.signatureView.setVisibility(View.GONE);
            activity.signatureRangeImage.setVisibility(View.GONE);
            if (activity.isUnsigned) {
                activity.setResult(101, new Intent().putExtra("signpath", activity.savedPath));
                activity.finish();
            }
        } else {
            ToastUtils.show(answer == null ? "签名保存失败" : answer.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("签名保存失败");
    }
}
