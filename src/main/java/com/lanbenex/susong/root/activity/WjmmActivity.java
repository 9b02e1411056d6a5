/*
 * Drives the forgot-password screen, where a user resets the password either as an individual or
 * for an organization. The isFr flag holds the current mode, and it decides which selector is
 * shown, which fields validateInput checks and which statusType submitReset sends. The mode is set
 * first from the launching intent in initData, then again whenever the radio group changes.
 * Tapping the organization selector calls loadOrganizations with the typed phone number. The
 * submit button runs validateInput and posts the reset only if every check passes.
 */
package com.lanbenex.susong.root.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.susong.root.view.DxyzmView;
import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.root.view.SingleSelectView;
import com.lanbenex.susong.root.view.SzyzmView;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;
import lib.core.common.net.HttpClient;
import app.common.lib.util.CryptoUtil;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WjmmActivity extends BaseActivity {

    SingleInputView phoneView;
    SingleSelectView identityView;
    private SingleInputView passwordView;
    private SingleInputView confirmPasswordView;
    private SzyzmView captchaView;
    DxyzmView smsCodeView;
    private RadioGroup radioGroup;
    SingleSelectView organizationView;
    TextView passwordErrorView;
    View strengthView1;
    View strengthView2;
    View strengthView3;
    private TextView submitView;

    /**
     * True in organization mode: the identity selector is hidden, the organization selector is
     * shown and checked, and statusType is sent as "fr".
     */
    boolean isFr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wjmm;
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(v -> WjmmActivity.this.finish());

        TextView title = (TextView) findViewById(R.id.title);
        // The caller can pass a title extra; a null or empty value falls back to the default
        // heading.
        String titleStr = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(titleStr) ? "忘记密码" : titleStr);

        identityView = (SingleSelectView) findViewById(R.id.select_sf);
        organizationView = (SingleSelectView) findViewById(R.id.select_jg);

        phoneView = (SingleInputView) findViewById(R.id.input_sjh);

        passwordView = (SingleInputView) findViewById(R.id.input_xmm);
        confirmPasswordView = (SingleInputView) findViewById(R.id.input_qrmm);

        captchaView = (SzyzmView) findViewById(R.id.input_szyzm);
        smsCodeView = (DxyzmView) findViewById(R.id.input_dxyzm);

        radioGroup = (RadioGroup) findViewById(R.id.rg_wjmm_top);
        submitView = (TextView) findViewById(R.id.tv_qd);

        passwordErrorView = (TextView)findViewById(R.id.tv_mm_err);
        strengthView1 = findViewById(R.id.password_lv_1);
        strengthView2 = findViewById(R.id.password_lv_2);
        strengthView3 = findViewById(R.id.password_lv_3);
    }

    @Override
    protected void initData() {
        // Individual mode is the default; the isFr branch below switches the radio to rb_fr when
        // the intent asks for it.
        radioGroup.check(R.id.rb_gr);
        // Each option pairs a display name (setMc) with a code (setCode); submitReset sends the
        // selected code as statusType, so picking the second option sends "dlr".
        ArrayList<TsdmResponse.DataBean> list = new ArrayList<>();
        TsdmResponse.DataBean item = new TsdmResponse.DataBean();
        item.setMc("案件当事人");
        item.setCode("dsr");
        list.add(item);

        item = new TsdmResponse.DataBean();
        item.setMc("执业律师");
        item.setCode("dlr");
        list.add(item);

        item = new TsdmResponse.DataBean();
        item.setMc("法律服务工作者");
        item.setCode("flgzz");
        list.add(item);

        item = new TsdmResponse.DataBean();
        item.setMc("其他代理人");
        item.setCode("qtdlr");
        list.add(item);
        identityView.setSelectList(list);

        isFr = getIntent().getBooleanExtra("isFr", false);
        // Visibility and isFr are set here directly rather than left to the radio listener, so the
        // screen matches the intent mode whether or not that listener is registered yet.
        if (isFr) {
            radioGroup.check(R.id.rb_fr);
            identityView.setVisibility(View.GONE);
            organizationView.setVisibility(View.VISIBLE);
            isFr = true;
        } else {
            identityView.setVisibility(View.VISIBLE);
            organizationView.setVisibility(View.GONE);
            isFr = false;
        }
    }

    @Override
    protected void initListener() {
        // Keeps isFr and selector visibility in step with the radio choice; validateInput and
        // submitReset read isFr, so the two must not drift.
        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rb_gr) {
                identityView.setVisibility(View.VISIBLE);
                organizationView.setVisibility(View.GONE);
                isFr = false;
            } else if (id == R.id.rb_fr) {
                identityView.setVisibility(View.GONE);
                organizationView.setVisibility(View.VISIBLE);
                isFr = true;
            }
        });

        // Submit is enabled in individual mode, or in organization mode once an organization name
        // is chosen; typing a phone number with no organization picked leaves it disabled.
        phoneView.setTextChangeListener(() -> submitView.setEnabled(identityView.getVisibility() == View.VISIBLE
                || !TextUtils.isEmpty(organizationView.getSelectName())));

        // The organization list is requested on demand, using whatever phone number is in the
        // field at that moment.
        organizationView.setOnViewClickListener(this::loadOrganizations);

        passwordView.setTextChangeListener(() -> {
            String text = passwordView.getInputText();
            // Only lengths 1 to 18 are rated; an empty or over-long entry just clears the
            // indicator.
            if (!text.isEmpty() && text.length() <=18) {
                int strength = PhoneUtils.passwordStrength(text);
                // All three bars are reset before any are lit, so a weaker new entry cannot leave
                // bars lit from an earlier, stronger one.
                strengthView1.setBackgroundResource(R.drawable.shape_oval_background_tdhk);
                strengthView2.setBackgroundResource(R.drawable.shape_oval_background_tdhk);
                strengthView3.setBackgroundResource(R.drawable.shape_oval_background_tdhk);
                // The strength value lights that many bars from the left, capped at three:
                // strength 2 lights bars 1 and 2, and 0 lights none.
                if (strength > 0 ) {
                    strengthView1.setBackgroundColor(getResources().getColor(R.color.high_light));
                }
                if (strength > 1) {
                    strengthView2.setBackgroundColor(getResources().getColor(R.color.high_light));
                }
                if (strength > 2) {
                    strengthView3.setBackgroundColor(getResources().getColor(R.color.high_light));
                }
            }else {
                strengthView1.setBackgroundResource(R.drawable.shape_oval_background_tdhk);
                strengthView2.setBackgroundResource(R.drawable.shape_oval_background_tdhk);
                strengthView3.setBackgroundResource(R.drawable.shape_oval_background_tdhk);
            }
        });

        submitView.setOnClickListener(v -> {
            if (validateInput()){
                submitReset();
            }
        });
    }

    /**
     * Checks run in screen order and stop at the first failure, so the user sees one problem at a
     * time. Password length must be 8 to 18 inclusive: 7 characters is rejected and 18 is
     * accepted. The strength score must be at least 3, and the confirmation must match exactly.
     */
    final boolean validateInput() {
        // The identity selector is required only in individual mode, and the organization selector
        // only in organization mode.
        if (!isFr && !identityView.validateWithMessage("请选择您的身份")) {
            return false;
        }

        if (!phoneView.validate()) {
            return false;
        }

        if (isFr && !organizationView.validate()) {
            return false;
        }

        if (!captchaView.validate()) {
            return false;
        }

        if (!smsCodeView.validate()) {
            return false;
        }

        if (!passwordView.validate()) {
            return false;
        }

        if (passwordView.getInputText().length() < 8) {
            ToastUtils.show("密码长度不得小于8位");
            return false;
        }

        if (passwordView.getInputText().length() > 18) {
            ToastUtils.show("密码长度不得大于18位");
            return false;
        }

        if(PhoneUtils.passwordStrength(passwordView.getInputText()) < 3){
            ToastUtils.show("密码必须至少包含数字、大写字母、小写字母和特殊符号中的三种");
            return false;
        }

        if (!confirmPasswordView.validate()) {
            return false;
        }

        if (!passwordView.getInputText().equals(confirmPasswordView.getInputText())) {
            ToastUtils.show("两次输入密码不一致");
            return false;
        }

        return true;
    }

    /**
     * In organization mode statusType is the literal "fr" and an organizationCode is added;
     * otherwise statusType is the chosen identity code. The password is sent only as
     * CryptoUtil.encrypt output, never as plain text.
     */
    final void submitReset() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "C_JRSFW");
        params.put("fydm", "320500");

        String statusType;
        if (isFr) {
            params.put("organizationCode", organizationView.getSelectCode());
            statusType = "fr";
        } else {
            statusType = identityView.getSelectCode();
        }
        params.put("statusType", statusType);
        params.put("phone", phoneView.getInputText());
        params.put("yzm", smsCodeView.getInputYzm());
        params.put("newPassword", CryptoUtil.encrypt(passwordView.getInputText()));

        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/forgetPassword", params,
                new ForgetPasswordCallback(this, loadingDialog));
    }

    /**
     * The loading dialog is shown before the request is posted, and the same dialog is passed to
     * OrganizationsCallback.
     */
    final void loadOrganizations() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "C_JRSFW");
        params.put("fydm", "320500");
        params.put("phone", phoneView.getInputText());

        loadingDialog.showMessage("加载中...");

        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/getOrganizations", params,
                new OrganizationsCallback(this, loadingDialog));
    }
}
