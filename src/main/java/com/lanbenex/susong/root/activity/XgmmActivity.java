/*
 * Changes the logged-in user's password. The UserInfo loaded in initData supplies both the stored
 * password used to check the old entry and the statusType, organization code and phone sent with
 * the request. The submit button runs validateInput and, only on success, submitModify, which
 * posts the encrypted old and new passwords. savePassword writes the encrypted new password to the
 * "susong" preferences.
 */
package com.lanbenex.susong.root.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;
import lib.core.common.net.HttpClient;
import app.common.lib.util.CryptoUtil;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class XgmmActivity extends BaseActivity {

    private UserInfo userInfo;

    private SingleInputView oldPasswordView;
    private SingleInputView newPasswordView;
    private SingleInputView confirmPasswordView;
    private TextView submitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xgmm;
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(v -> XgmmActivity.this.finish());

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("修改密码");

        oldPasswordView = (SingleInputView)findViewById(R.id.input_ymm);
        newPasswordView = (SingleInputView)findViewById(R.id.input_xmm);
        confirmPasswordView = (SingleInputView)findViewById(R.id.input_qrmm);
        submitView = (TextView)findViewById(R.id.tv_xgmm);

        // The loading dialog text is set once here, ahead of any request that shows it.
        loadingDialog.setMessage("正在修改...");
    }

    @Override
    protected void initData() {
        // validateInput and submitModify both read userInfo, so this must have run before the
        // submit button is usable.
        userInfo = new UserInfo(this);
    }

    @Override
    protected void initListener() {
        submitView.setOnClickListener(v -> {
            if (validateInput()) {
                submitModify();
            }
        });
    }

    final boolean validateInput() {
        if (!oldPasswordView.validate()) {
            return false;
        }

        // The old password is checked on the device by encrypting the typed text and comparing it
        // with the stored value, so the stored password must be held in that same encrypted form.
        if (!userInfo.getPassword().equals(CryptoUtil.encrypt(oldPasswordView.getInputText()))) {
            ToastUtils.show("原密码错误");
            return false;
        }

        if (!newPasswordView.validate()) {
            return false;
        }

        // The new password must pass the same rules as the forgot-password screen: 8 to 18
        // characters, a strength score of at least 3, and a matching confirmation.
        if (newPasswordView.getInputText().length() < 8) {
            ToastUtils.show("密码长度不得小于8位");
            return false;
        }

        if (newPasswordView.getInputText().length() > 18) {
            ToastUtils.show("密码长度不得大于18位");
            return false;
        }

        if(PhoneUtils.passwordStrength(newPasswordView.getInputText()) < 3){
            ToastUtils.show("密码必须至少包含数字、大写字母、小写字母和特殊符号中的三种");
            return false;
        }

        if (!confirmPasswordView.validate()) {
            return false;
        }

        if (!newPasswordView.getInputText().equals(confirmPasswordView.getInputText())) {
            ToastUtils.show("两次输入密码不一致");
            return false;
        }

        return true;
    }

    final void submitModify() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "C_JRSFW");
        params.put("fydm", "320500");
        params.put("statusType", userInfo.getStatusType());
        params.put("organizationCode", userInfo.getOrganizationCode());
        params.put("phone", userInfo.getPhone());
        params.put("oldPassword", CryptoUtil.encrypt(oldPasswordView.getInputText()));
        params.put("newPassword", CryptoUtil.encrypt(newPasswordView.getInputText()));

        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/modifyPassword", params,
                new ModifyPasswordCallback(this, loadingDialog));
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns. It uses the same
     * encryption as the request, keeping the "yhkl" entry comparable with encrypted input.
     */
    final void savePassword() {
        SharedPreferences prefs = activity.getSharedPreferences("susong", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("yhkl", CryptoUtil.encrypt(newPasswordView.getInputText()));
        edit.commit();
    }
}
