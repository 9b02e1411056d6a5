/*
 * Changes the logged-in user's phone number. initData fills the old-number field from UserInfo.
 * Every edit of the new-number field passes its current text to the SMS code view's sendCode. On
 * submit, the inputs are validated in order and then posted together with the stored statusType
 * and organization code. savePhone writes the new number to the "susong" preferences, and
 * onDestroy releases the SMS code view.
 */
package com.lanbenex.susong.root.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.susong.root.view.DxyzmView;
import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;
import lib.core.common.net.HttpClient;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class XgsjhActivity extends BaseActivity {

    private UserInfo userInfo;

    private SingleInputView oldPhoneView;
    private SingleInputView newPhoneView;
    private SingleInputView confirmPhoneView;
    DxyzmView smsCodeView;
    private TextView submitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xgsjh;
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(v -> XgsjhActivity.this.finish());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("修改手机号");

        submitView = (TextView) findViewById(R.id.tv_xgsjh);

        loadingDialog.setMessage("正在修改...");
        oldPhoneView = (SingleInputView)findViewById(R.id.input_ysjh);
        newPhoneView = (SingleInputView)findViewById(R.id.input_xsjh);
        confirmPhoneView = (SingleInputView)findViewById(R.id.input_qrxsjh);
        smsCodeView = (DxyzmView)findViewById(R.id.input_dxyzm);
    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(this);
        // The old number is prefilled from the stored profile; submitPhone still sends
        // userInfo.getPhone() as oldPhone, not this field's text.
        oldPhoneView.setInputText(userInfo.getPhone());
    }

    @Override
    protected void initListener() {
        // Fires on every text change, so sendCode receives partial numbers as the user types.
        newPhoneView.setTextChangeListener(() -> smsCodeView.sendCode(newPhoneView.getInputText()));

        submitView.setOnClickListener(v -> {
            if (validateInput()) {
                submitPhone();
            }
        });
    }

    /**
     * Checks stop at the first failure. Beyond each field's own validate, the new number must pass
     * PhoneUtils.isValidPhone and match the confirmation exactly.
     */
    final boolean validateInput() {
        if (!oldPhoneView.validate()) {
            return false;
        }

        if (!smsCodeView.validate()) {
            return false;
        }

        if (!newPhoneView.validate()) {
            return false;
        }

        if (!PhoneUtils.isValidPhone(newPhoneView.getInputText())) {
            ToastUtils.show("手机号格式不对");
            return false;
        }

        if (!confirmPhoneView.validate()) {
            return false;
        }

        if (!newPhoneView.getInputText().equals(confirmPhoneView.getInputText())) {
            ToastUtils.show("两次输入的手机号不一致");
            return false;
        }

        return true;
    }


    /**
     * commit writes synchronously under the "yhsjh" key in the "susong" preferences file.
     */
    final void savePhone() {
        SharedPreferences prefs = activity.getSharedPreferences("susong", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("yhsjh", newPhoneView.getInputText());
        edit.commit();
    }

    final void submitPhone() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "C_JRSFW");
        params.put("fydm", "320500");
        params.put("statusType", userInfo.getStatusType());
        params.put("oldPhone", userInfo.getPhone());
        params.put("newPhone", newPhoneView.getInputText());
        params.put("yzm", smsCodeView.getInputYzm());
        params.put("organizationCode", userInfo.getOrganizationCode());

        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/updateUserPhoneNumber", params,
                new UpdatePhoneCallback(this, loadingDialog));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SMS code view after the base teardown; this must stay the last step.
        smsCodeView.release();
    }
}
