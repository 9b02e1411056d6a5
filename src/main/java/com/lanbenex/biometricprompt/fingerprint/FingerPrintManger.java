/*
 * A thin front over FingerprintHelper. startFingerPrint runs one check and calls the callback only
 * on a success. Each failure message is shown as a toast instead, so the user can try again while
 * the reader still listens.
 */
package com.lanbenex.biometricprompt.fingerprint;

import android.content.Context;

import com.lanbenex.biometricprompt.helper.FingerprintHelper;

import lib.common.core.util.ToastUtils;

/** One fingerprint check through FingerprintHelper; only a success is handed on. */
public class FingerPrintManger {

    public interface OnFingerCheckSuccessCallback {
        void onFingerCheckSuccess();
    }

    private final FingerprintHelper helper;

    public FingerPrintManger(Context context) {
        helper = new FingerprintHelper(context);
    }

    public void startFingerPrint(final OnFingerCheckSuccessCallback callback) {
        helper.authenticate(new FingerprintHelper.Callback() {
            @Override
            public void onSucceeded() {
                // The callback must not be null, and it runs on every successful scan this helper
                // reports.
                callback.onFingerCheckSuccess();
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
