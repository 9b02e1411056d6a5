/*
 * Registers a new account from a form. The register, SMS and certificate-type buttons hand this
 * activity to listener classes. validateInput checks the form, and the submit, SMS and
 * certificate-type requests post to the server with callbacks that also receive this activity.
 * smsRequired keeps its initial false, so initView hides the SMS row and validateInput skips the
 * code checks. A Handler drives CountdownRunnable, and onDestroy removes it so it cannot run after
 * the screen is gone.
 */
package com.lanbenex.susong.root.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    private EditText usernameInput, passwordInput, confirmPasswordInput, realNameInput, idNumberInput, smsCodeInput;
    EditText phoneInput;
    private TextView registerButton;
    TextView certTypeText, smsCodeButton;
    private LinearLayout smsCodeLayout;
    private boolean smsRequired = false;

    /**
     * Starts empty, so before any code is stored, a non-empty entry always fails as a wrong code.
     */
    String expectedSmsCode = "";
    List<TsdmResponse.DataBean> certTypes;

    SelectDialog loadingDialog;

    /**
     * Checks fields in a fixed order and toasts only the first failure. For example, a form whose
     * two passwords differ reports the mismatch even if the real name is also empty. On success it
     * returns true without a toast.
     */
    final boolean validateInput() {
        String message = null;
        if (TextUtils.isEmpty(usernameInput.getText().toString())) {
            message = "用戶名不能为空";
        } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            message = "密码不能为空";
        } else if (TextUtils.isEmpty(confirmPasswordInput.getText().toString())) {
            message = "确认密码不能为空";
        } else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            message = "输入密码不一致请重新输入";
        } else if (TextUtils.isEmpty(realNameInput.getText().toString())) {
            message = "真实姓名不能为空";
        } else if (TextUtils.isEmpty(idNumberInput.getText().toString())) {
            message = "身份证号不能为空";
        } else if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            message = "手机号码不能为空";
        } else if (!PhoneUtils.isMobile(phoneInput.getText().toString())) {
            message = "手机号码格式不对";
        } else {
            // With SMS off, a valid phone number is the last check.
            if (!smsRequired) {
                return true;
            }
            if (TextUtils.isEmpty(smsCodeInput.getText().toString())) {
                message = "短信验证码不能为空";
            } else if (!smsCodeInput.getText().toString().equals(expectedSmsCode)) {
                message = "短信验证码错误";
            } else if (countdownSeconds != 60) {
                return true;
            } else {
                // The countdown has been reset, so the code is no longer valid
                message = "短信验证码已过期";
            }
        }

        ToastUtils.showToast(message);
        return false;
    }

    final void sendSmsCode() {
        Map<String, Object> param = new HashMap<>();
        // The client and court codes are fixed here and in the other requests; only the phone
        // number varies.
        param.put("cid", "YOUR_CLIENT_ID");
        param.put("fydm", "320500");
        param.put("sjhm", phoneInput.getText().toString());

        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/dxyz", param, new SmsCallback(this));
    }

    final void loadCertTypes() {
        Map<String, Object> param = new HashMap<>();
        param.put("cid", "YOUR_CLIENT_ID");
        param.put("fydm", "320500");
        param.put("kind", "00015");

        // The dialog is shown before posting and passed to CertTypesCallback together with this
        // activity.
        progressDialog.show("加载中...");
        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/bzdm", param,
                new CertTypesCallback(this, progressDialog));
    }

    /**
     * Sends the form values as typed, plus a fixed certificate-type code and a fixed role. It does
     * not call validateInput, so validation is left to the caller.
     */
    final void submitRegister() {
        Map<String, Object> param = new HashMap<>();
        param.put("cid", "YOUR_CLIENT_ID");
        param.put("fydm", "320500");
        param.put("yhm", usernameInput.getText().toString());
        param.put("yhxm", realNameInput.getText().toString());
        param.put("zjhm", idNumberInput.getText().toString());
        param.put("yhsjh", phoneInput.getText().toString());
        param.put("yhkl", passwordInput.getText().toString());
        param.put("zjzl", "09_00015-1");
        param.put("yhsf", "当事人");
        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/zcyhzc", param,
                new RegisterCallback(this, progressDialog));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new RegisterBackClickListener(this));
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText("注册");

        progressDialog.setMessage("正在申请...");

        registerButton = (TextView) findViewById(R.id.regBtn);
        usernameInput = (EditText) findViewById(R.id.yhsymble);
        passwordInput = (EditText) findViewById(R.id.yhmm);
        confirmPasswordInput = (EditText) findViewById(R.id.yhmm_confirm);
        realNameInput = (EditText) findViewById(R.id.yhxm);
        idNumberInput = (EditText) findViewById(R.id.zjhm);
        phoneInput = (EditText) findViewById(R.id.sjhm);
        smsCodeInput = (EditText) findViewById(R.id.yzm);
        certTypeText = (TextView) findViewById(R.id.zjzl);
        smsCodeButton = (TextView) findViewById(R.id.yzm_btn);
        smsCodeLayout = (LinearLayout) findViewById(R.id.ll_dxyzm);
        smsCodeLayout.setVisibility(smsRequired ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts at 60; validateInput reads this value to tell a running countdown from an expired or
     * unstarted one.
     */
    int countdownSeconds = 60;
    /**
     * Created along with the activity, on the thread that builds it, so it posts to that thread's
     * looper.
     */
    Handler handler = new Handler();
    Runnable countdownRunnable = new CountdownRunnable(this);

    @Override
    protected void initListener() {
        certTypeText.setOnClickListener(new CertTypeClickListener(this));

        smsCodeButton.setOnClickListener(new SmsClickListener(this));

        registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownRunnable);
    }
}
