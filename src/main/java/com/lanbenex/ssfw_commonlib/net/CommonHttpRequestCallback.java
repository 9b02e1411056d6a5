/*
 * Base callback for CommonHttp requests that adds UI handling to OkHttpFinal's lifecycle. An
 * optional CustomProgressDialog is shown in onStart and dismissed in onFinish. Failures are logged
 * and may raise a toast, and results are forwarded to the two abstract hooks that subclasses
 * implement.
 */
package com.lanbenex.ssfw_commonlib.net;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

public abstract class CommonHttpRequestCallback<T> extends BaseHttpRequestCallback<T> {
    private static final String TAG = "HttpTask";
    private String httpErrTip;
    private CustomProgressDialog mDialog;

    public CommonHttpRequestCallback() {
        this(null, null);
    }

    public CommonHttpRequestCallback(String httpErrTip) {
        this(null, httpErrTip);
    }

    public CommonHttpRequestCallback(CustomProgressDialog dialog) {
        this(dialog, null);
    }

    /**
     * Both arguments may be null; the shorter constructors pass null for whichever one they omit.
     */
    public CommonHttpRequestCallback(CustomProgressDialog dialog, String httpErrTip) {
        this.mDialog = dialog;
        this.httpErrTip = httpErrTip;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isShowing checks keep a repeated start or finish from showing or dismissing the
        // dialog twice.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onSuccess(T t) {
        super.onSuccess(t);
        onHttpSuccess(t);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        Log.e(TAG, "errorCode = " + errorCode + " msg = " + msg);
        // Code 1003 with the message "http exception" skips every toast but still reaches
        // onHttpFail.
        if (errorCode == 1003 && "http exception".equals(msg)) {//http exception 时不提示，直接回调失败
            onHttpFail(errorCode, msg);
            return;
        }

        // httpErrTip selects the toast: null shows a generic message with the error code, an empty
        // string shows nothing, and any other text is shown as is.
        if (httpErrTip == null) {
            UiUtils.showToastShort("服务异常，错误码：" + errorCode);
        } else {
            if (!"".equals(httpErrTip)) {
                UiUtils.showToastShort(httpErrTip);
            }
        }

        onHttpFail(errorCode, msg);
    }

    public abstract void onHttpSuccess(T t);

    public abstract void onHttpFail(int errorCode, String msg);


}
