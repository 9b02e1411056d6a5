package com.lanbenex.common.model;

import android.text.TextUtils;

import app.util.UiUtils;

import com.valratix.androidb.mvvm.model.net.response.JsonResponse;

/**
 * The envelope of the ssfw version's answers: code "0" means success, msg tells why not. A
 * JsonResponse, so the app's converter hands it to Gson.
 */
public class CommonResponse extends JsonResponse {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccessful() {
        return "0".equals(code);
    }

    /**
     * Shows the answer's message, or the given text when there is no answer or no message.
     */
    public static void dealErrTip(CommonResponse response, String defaultTip) {
        UiUtils.showToast(response != null && !TextUtils.isEmpty(response.getMsg()) ? response.getMsg() : defaultTip);
    }
}
