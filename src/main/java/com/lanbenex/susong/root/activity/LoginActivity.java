/*
 * A login screen with party and lawyer tabs, a phone field, a password field and an image captcha.
 * validateInput and the two request builders are package-visible, so listener classes such as
 * LoginClickListener can call them. Each request encrypts the password with CryptoUtil and posts
 * through HttpClient to a callback that holds this activity and loadingDialog. The save methods
 * write a returned profile into the private susong SharedPreferences.
 */
package com.lanbenex.susong.root.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.susong.root.bean.LoginLsResponse;
import com.lanbenex.susong.root.bean.LoginSystemResponse;
import com.lanbenex.susong.sz.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;
import lib.common.core.util.ToastUtils;
import app.common.lib.util.PhoneUtils;
import app.common.lib.util.CryptoUtil;
import lib.core.common.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    TextView dsrTabText,lsTabText;
    ImageView dsrTabIcon,lsTabIcon;
    // 手机号
    EditText phoneInput;
    // 手机号输入框的清除按钮
    ImageView clearButton;
    // 密码输入框
    EditText idInput;
    // 验证码输入框
    EditText captchaInput;
    // 验证码图片
    ImageView captchaImage;
    // 验证码工具类
    CaptchaHelper captchaHelper;
    // 登录按钮
    private TextView loginButton;
    // 底部注册文字
    TextView registerText;

    /**
     * Package-visible and not assigned in this class. The tab listeners receive this activity and
     * can reach it.
     */
    boolean dsrSelected;

    /**
     * 验证输入框是否有效
     * @return
     */
    final boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, which shows a toast and
        // returns false: phone empty, phone format per PhoneUtils.isMobile, password empty,
        // captcha empty, captcha mismatch.
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.show("手机号不能为空");
            return false;
        } else if (!PhoneUtils.isMobile(phoneInput.getText().toString())) {
            ToastUtils.show("手机号格式不正确");
            return false;
        } else if (TextUtils.isEmpty(idInput.getText().toString())) {
            ToastUtils.show("密码不能为空！");
            return false;
        } else if (TextUtils.isEmpty(captchaInput.getText().toString())) {
            ToastUtils.show("验证码不能为空！");
            return false;
        } else if (!captchaHelper.getCode().equalsIgnoreCase(captchaInput.getText().toString())) {
            ToastUtils.show("验证码不正确！");
            captchaInput.setText("");
            captchaHelper.refresh();
            return false;
        }
        return true;
    }

    /**
     * 请求律师用户登录
     */
    final void requestLsLogin() {
        // The password goes into the body only in CryptoUtil-encrypted form. The callback gets
        // both this activity and the loading dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("", "");
        params.put("", "");
        params.put("type", "1");
        params.put("", phoneInput.getText().toString());
        params.put("", CryptoUtil.encrypt(idInput.getText().toString()));
        HttpClient.post("", params, new LsLoginCallback(this, loadingDialog));
    }

    /**
     * 请求系统用户登录
     */
    final void requestSystemLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("", "");
        params.put("", "");
        params.put("", "2");
        params.put("", "999999");
        // Same shape as requestLsLogin, but account carries the phone number and the result goes
        // to SystemLoginCallback.
        params.put("type", "1");
        params.put("account", phoneInput.getText().toString());
        params.put("", CryptoUtil.encrypt(idInput.getText().toString()));
        HttpClient.post("", params, new SystemLoginCallback(this, loadingDialog));
    }

    final void saveSystemLogin(LoginSystemResponse response) {
        // Writes to the private susong preferences file. commit writes synchronously, and its
        // boolean result is ignored.
        SharedPreferences.Editor editor = mContext.getSharedPreferences("susong", Context.MODE_PRIVATE).edit();
        editor.putString("", response.getYhm());
        editor.putString("", "");
        editor.putBoolean("", false);
        // The stored password is the encrypted form, not the typed text.
        editor.putString("", CryptoUtil.encrypt(idInput.getText().toString()));
        editor.putString("", response.getYhxm());
        editor.putString("", response.getZjhm());
        editor.putString("", response.getYhsjh());
        editor.putString("", response.getYhsjh());
        editor.putString("email", response.getEmail());
        editor.putString("", response.getYzbm());
        editor.putString("xinb", response.getXinbdm());
        editor.putString("", response.getSmrzzt());
        // isLogin is written in the same commit as the profile fields, so readers get them
        // together.
        editor.putBoolean("isLogin", true);
        editor.commit();
    }

    final void saveLsLogin(LoginLsResponse response) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("susong", Context.MODE_PRIVATE).edit();
        // Every lawyer field is read through getData().getGrxx(), so the response must carry both
        // levels.
        editor.putString("", response.getData().getGrxx().getXyyhdm());
        editor.putString("", response.getData().getGrxx().getDwdm());
        editor.putString("", response.getData().getGrxx().getDwdm());
        editor.putString("", response.getData().getGrxx().getXzqh());
        editor.putString("", response.getData().getGrxx().getYhdz());
        editor.putString("", response.getData().getGrxx().getZyzh());
        editor.putString("", "");
        editor.putBoolean("", true);
        editor.putString("", CryptoUtil.encrypt(idInput.getText().toString()));
        editor.putString("", response.getData().getGrxx().getYhxm());
        editor.putString("", response.getData().getGrxx().getZjhm());
        editor.putString("", response.getData().getGrxx().getYhdh());
        editor.putString("", response.getData().getGrxx().getYhsjh());
        editor.putString("email", response.getData().getGrxx().getEmail());
        editor.putString("", response.getData().getGrxx().getYzbm());
        editor.putString("xinb", response.getData().getGrxx().getXinb());
        editor.putBoolean("isLogin", true);
        editor.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ToastUtils.setImmersive(this, false);

        dsrTabText = (TextView) this.findViewById(R.id.tv_tab_dsr);
        lsTabText = (TextView) this.findViewById(R.id.tv_tab_ls);

        dsrTabIcon = (ImageView) this.findViewById(R.id.iv_tab_dsr);
        lsTabIcon = (ImageView) this.findViewById(R.id.iv_tab_ls);

        phoneInput = (EditText) this.findViewById(R.id.et_username);
        clearButton = (ImageView) this.findViewById(R.id.iv_clear);

        idInput = (EditText) this.findViewById(R.id.et_sfz);
        captchaInput = (EditText) this.findViewById(R.id.et_yzm);
        captchaImage = (ImageView) this.findViewById(R.id.img_yzm);

        loginButton = (TextView) this.findViewById(R.id.btn_login);
        registerText = (TextView) this.findViewById(R.id.tv_register);

        // loadingDialog is not declared here; it comes from the superclass.
        loadingDialog.setMessage("");

        captchaHelper = new CaptchaHelper(this, captchaImage, 4, 4, 20.0F);
    }

    @Override
    protected void initData() {

        // new Handler() binds to the current thread's Looper, so LoginInitRunnable runs on that
        // thread 500 ms later.
        new Handler().postDelayed(new LoginInitRunnable(this), 500);
        // Selects the party tab by default. performClick reaches DsrTabClickListener only if
        // initListener has already attached it.
        findViewById(R.id.fl_tab_dsr).performClick();
    }

    @Override
    protected void initListener() {
        // 诉讼当事人按钮
        findViewById(R.id.fl_tab_dsr).setOnClickListener(new DsrTabClickListener(this));

        // 律师按钮
        findViewById(R.id.fl_tab_ls).setOnClickListener(new LsTabClickListener(this));

        // 监听手机号输入
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

        captchaImage.setOnClickListener(new CaptchaClickListener(this));

        clearButton.setOnClickListener(new ClearClickListener(this));

        // 登录按钮
        loginButton.setOnClickListener(new LoginClickListener(this));

        // 注册按钮
        registerText.setOnClickListener(new RegisterClickListener(this));
    }
}
