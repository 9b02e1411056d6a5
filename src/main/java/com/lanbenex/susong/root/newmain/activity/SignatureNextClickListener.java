/*
 * Handles the continue button of SignatureTipActivity. It checks the agreement box, stores a read
 * flag, and then replaces the tip with MySignatureActivity.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.signature.activity.MySignatureActivity;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

import lib.common.core.util.ToastUtils;

/** With the tip read and agreed to, remembers that and goes on to the user's signature. */
class SignatureNextClickListener implements View.OnClickListener {

    private final SignatureTipActivity activity;

    SignatureNextClickListener(SignatureTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An unchecked box stops here with a toast; nothing is stored and the tip stays open.
        if (!activity.gzsView.isChecked()) {
            ToastUtils.show("请阅读提示并勾选同意");
            return;
        }
        // commit() writes synchronously, before the next screen starts.
        new SharedPreferencesService(activity).getSharedPreferences().edit()
                .putBoolean("isReadSignature", true).commit();
        Intent intent = new Intent(activity, MySignatureActivity.class);
        // isDlzc comes from the tip's own intent and is false when absent, so the login-time flag
        // reaches the signature screen.
        intent.putExtra("isDlzc", activity.getIntent().getBooleanExtra("isDlzc", false));
        activity.startActivity(intent);
        activity.finish();
    }
}
