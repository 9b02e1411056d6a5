/*
 * Runs the login screen. The user enters a phone number, an identity, an optional organization,
 * and either an SMS code or a password with a captcha, and the screen posts these to the login
 * endpoint. The flags isAgent, isOrganization and isSmsLogin decide what validateInputs checks and
 * what login sends. Listener and callback objects are built with this activity as their argument
 * and reach its package-visible fields and methods. A finished login is written to the UserInfo
 * preferences before the signature request that reads it back. An incomplete account goes through
 * NewRegisterActivity with request code 101, and the returned data re-enters saveLoginInfo through
 * onActivityResult.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import app.common.lib.util.CryptoUtil;
import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.signature.bean.DownloadSignRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.susong.root.config.AppSession;
import com.lanbenex.susong.root.newmain.bean.UserLoginResponse;
import com.lanbenex.susong.root.view.DxyzmView;
import com.lanbenex.susong.root.view.SingleInputView;
import com.lanbenex.susong.root.view.SingleSelectView;
import com.lanbenex.susong.root.view.SzyzmView;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLoginActivity extends BaseActivity {

    SingleInputView phoneInput;     // 输入手机号
    SingleInputView passwordInput;  // 输入密码
    SingleSelectView identitySelect;  // 身份选择
    SingleSelectView organizationSelect; //机构选择
    DxyzmView smsCodeView;  // 短信验证码输入
    SzyzmView captchaView; // 数字验证码输入

    private RadioGroup loginTypeGroup;//登录用户类型选择
    private TextView loginButton;//登录
    TextView changeTypeText;
    private TextView registerText;//注册
    private TextView forgotPasswordText;//忘记密码
    private TextView phoneLabel;
    ImageView personalIcon;   // 个人登录图标
    ImageView lawFirmIcon;    // 律师事务登录图标
    /**
     * All three flags start false, so the screen begins as a personal password login until
     * something flips them.
     */
    boolean isOrganization;     // 是否为机构登录
    boolean isAgent;            // 是否以代理人身份登录
    boolean isSmsLogin;         // 是否为短信登录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initData() {

        // Selects the personal user-type radio button as the default.
        loginTypeGroup.check(R.id.rb_select_gr);
        phoneLabel.setText(AppSession.contactPhone);

        // The codes set here are what login sends as statusType for non-agents. They are also the
        // values that saveLoginInfo and isBeanComplete compare. "dsr" has no branch of its own
        // there, so it falls into their final else case.
        List<TsdmResponse.DataBean> listSf = new ArrayList<>();
        TsdmResponse.DataBean dataBean1 = new TsdmResponse.DataBean();
        dataBean1.setMc("案件当事人");
        dataBean1.setCode("dsr");
        listSf.add(dataBean1);
        TsdmResponse.DataBean dataBean2 = new TsdmResponse.DataBean();
        dataBean2.setMc("案件代理人");
        dataBean2.setCode("dlr");
        listSf.add(dataBean2);
        TsdmResponse.DataBean dataBean3 = new TsdmResponse.DataBean();
        dataBean3.setMc("法律服务工作者");
        dataBean3.setCode("flgzz");
        listSf.add(dataBean3);
        TsdmResponse.DataBean dataBean4 = new TsdmResponse.DataBean();
        dataBean4.setMc("法人用户");
        dataBean4.setCode("fr");
        listSf.add(dataBean4);
        TsdmResponse.DataBean dataBean5 = new TsdmResponse.DataBean();
        dataBean5.setMc("其他代理人");
        dataBean5.setCode("qtdlr");
        listSf.add(dataBean5);
        identitySelect.setSelectList(listSf);
    }

    @Override
    protected void initListeners() {
        // Each listener receives this activity so it can read the form fields and flags declared
        // above.
        loginTypeGroup.setOnCheckedChangeListener(new UserTypeCheckedListener(this));

        phoneInput.setTextChangeListener(new PhoneTextChangeListener(this));

        changeTypeText.setOnClickListener(new ChangeTypeClickListener(this));

        // 注册
        registerText.setOnClickListener(new RegisterClickListener(this));

        // 登录
        loginButton.setOnClickListener(new LoginClickListener(this));

        // 忘记密码
        forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(this));

        identitySelect.setOnItemSelectFinishListener(new IdentitySelectFinishListener(this));

        organizationSelect.setOnViewClickListener(new OrganizationClickListener(this));
    }

    @Override
    protected void initView() {
        ToastUtils.setStatusBarMode(this, false);
        phoneInput = findViewById(R.id.input_sjh);
        passwordInput = findViewById(R.id.input_password);
        identitySelect = findViewById(R.id.select_sf);
        organizationSelect = findViewById(R.id.select_jg);
        smsCodeView = findViewById(R.id.input_dxyzm);
        captchaView = findViewById(R.id.input_szyzm);
        loginTypeGroup = findViewById(R.id.rg_login_yh);
        loginButton = findViewById(R.id.btn_login);
        changeTypeText = findViewById(R.id.tv_change_type);
        registerText = findViewById(R.id.tv_register);
        personalIcon = findViewById(R.id.iv_select_gr);
        lawFirmIcon = findViewById(R.id.iv_select_lstd);
        phoneLabel = findViewById(R.id.tv_lxdh);
        // The forgot-password link is looked up from the window's root view, so it is found
        // anywhere in the hierarchy.
        forgotPasswordText = passwordInput.getRootView().findViewById(R.id.tv_wjmm);
        // This sets the default dialog text; requestSignature and loadOrganizations replace it on
        // the same dialog.
        loadingDialog.setMessage("登录中...");
    }

    /**
     * 验证用户输入
     *
     * @return 验证结果
     */
    final boolean validateInputs() {
        // Checks run in screen order and stop at the first failure. Agents skip the identity check
        // because login sends "dlr" for them regardless of the selection. With isSmsLogin true,
        // only the SMS code is checked, and the password and captcha fields are ignored.
        if (!isAgent && !identitySelect.checkSelect()) {
            return false;
        }
        if (isOrganization && !organizationSelect.checkSelect()) {
            return false;
        }
        if (!phoneInput.checkInput()) {
            return false;
        }
        if (isSmsLogin) {
            if (!smsCodeView.checkInput()) {
                return false;
            }
        } else {
            if (!passwordInput.checkInput()) {
                return false;
            }
            if (!captchaView.checkInput()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 保存登录数据
     *
     * @param beanData 登录数据
     */
    final void saveLoginInfo(UserLoginResponse.DataBean beanData) {
        // Maps the server's login data into preference keys, branching on the statusType the
        // server returns.
        SharedPreferences sp = new UserInfo(context).getPreferences();
        SharedPreferences.Editor edit = sp.edit();
        if (!isSmsLogin) {
            // Strength is measured on the plain text still in the password field, and any level
            // other than 3 sets needXgmm. An SMS login never touches that key, so a value already
            // stored stays as it is.
            int loginType = PhoneUtils.getPasswordLevel(passwordInput.getInputText());
            if (loginType != 3) {
                edit.putBoolean("needXgmm", true);
            }
        }

        edit.putString("xyyhdm", beanData.getYhdm());
        edit.putString("personalType", beanData.getPersonalType());
        edit.putString("statusType", beanData.getStatusType());
        // "fr" stores organization fields and "dlr" stores law firm and licence number. Any other
        // code, including "dsr", reaches the final branch, which picks its display name by
        // checking for "qtdlr".
        if ("fr".equals(beanData.getStatusType())) {
            edit.putString("yhsf", "法人");
            edit.putBoolean("isLsLogin", false);
            edit.putString("dwmc", beanData.getOrganizationName());
            edit.putString("dwdm", beanData.getOrganizationCode());
            edit.putString("yhdz", beanData.getOrganizationAddress());
        } else if ("dlr".equals(beanData.getStatusType())) {
            edit.putString("yhsf", "律师");
            edit.putString("dwmc", beanData.getLawFirmName());
            edit.putString("zyzh", beanData.getLawyerNumber());
            edit.putBoolean("isLsLogin", true);
        } else if ("flgzz".equals(beanData.getStatusType())) {
            edit.putString("yhsf", "法律服务工作者");
            edit.putBoolean("isLsLogin", false);
            edit.putString("zyzh", beanData.getLawyerNumber());
            edit.putBoolean("isLsLogin", true);
        } else {
            edit.putString("yhsf", "qtdlr".equals(beanData.getStatusType()) ? "其他代理人" : "当事人");
            edit.putBoolean("isLsLogin", false);
        }
        // These fields are stored for every status type.
        edit.putString("yhkl", beanData.getPassword());
        edit.putString("yhxm", beanData.getUserName());
        edit.putString("zjhm", beanData.getIdNumber());
        edit.putString("yhdh", beanData.getPhone());
        edit.putString("yhsjh", beanData.getPhone());
        edit.putString("email", beanData.getEmail());
        edit.putString("yzbm", beanData.getPostcode());
        edit.putString("xinb", beanData.getGender());
        edit.putString("smrzzt", beanData.getCertification());
        edit.putBoolean("isLogin", true);
        edit.commit();
        // 202 is the result code NewMainActivity checks for after it opens this screen with
        // request 201.
        setResult(202);
        edit.putBoolean("isLogin", false);
        edit.commit();
        // This must follow the commits, because requestSignature reads the organization code,
        // phone and status type back out of UserInfo.
        requestSignature();
    }

    /**
     * 检查登录数据是否完整
     *
     * @return 是否完整
     */
    final boolean isBeanComplete(UserLoginResponse.DataBean dataBean) {
        // Each field is trimmed before it is tested, so these getters must return non-null. A
        // value made only of whitespace counts as missing, and the first missing field returns
        // false.
        if (TextUtils.isEmpty(dataBean.getUserName().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(dataBean.getIdNumber().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(dataBean.getIssueDateOfIdCard().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(dataBean.getEffectiveDateOfIdCard().trim())) {
            return false;
        }
        // "fr" also needs the three organization fields. "dlr" needs the firm name, licence number
        // and licence dates, and "flgzz" needs the same set without the firm name. Every other
        // type only needs personalType, which is tested without trimming.
        if ("fr".equals(dataBean.getStatusType())) {
            if (TextUtils.isEmpty(dataBean.getOrganizationName().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(dataBean.getOrganizationAddress().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(dataBean.getOrganizationCode().trim())) {
                return false;
            }
        } else if ("dlr".equals(dataBean.getStatusType())) {
            if (TextUtils.isEmpty(dataBean.getLawFirmName().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(dataBean.getLawyerNumber().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(dataBean.getIssueDateOfLawCard().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(dataBean.getEffectiveDateOfLawCard().trim())) {
                return false;
            }
        } else if ("flgzz".equals(dataBean.getStatusType())) {
            if (TextUtils.isEmpty(dataBean.getLawyerNumber().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(dataBean.getIssueDateOfLawCard().trim())) {
                return false;
            }
            if (TextUtils.isEmpty(dataBean.getEffectiveDateOfLawCard().trim())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(dataBean.getPersonalType())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 comes from startCompleteInfo, and result 101 is expected to carry the
        // completed data under "xxbqData". The data intent is read without a null check.
        if (requestCode == 101 && resultCode == 101) {
            UserLoginResponse.DataBean dataBean = (UserLoginResponse.DataBean) data.getSerializableExtra("xxbqData");
            saveLoginInfo(dataBean);
        }
    }


    // 账号信息不全时跳转信息补全
    final void startCompleteInfo(UserLoginResponse.DataBean loginData) {
        // The status type is overwritten with what this screen would send, "dlr" for agents or
        // else the selected identity code, so the completion form matches the login request.
        Intent intent = new Intent(context, NewRegisterActivity.class);
        intent.putExtra("isXxbq", true);
        loginData.setStatusType(isAgent ? "dlr" : identitySelect.getSelectCode());
        intent.putExtra("xxbqData", loginData);
        ToastUtils.show("您的账号信息不全，请进行信息补全后才可登录");
        startActivityForResult(intent, 101);
    }

    /***
     * 获取签名信息
     */
    private void requestSignature() {
        // The fields come from the preferences that saveLoginInfo has just committed, not from the
        // form.
        UserInfo userInfo = new UserInfo(context);
        DownloadSignRequest signRequest = new DownloadSignRequest();
        signRequest.setCid(AppConfig.cid);
        signRequest.setFydm(AppConfig.fydm);
        signRequest.setOrganizationCode(userInfo.getOrganizationCode());
        signRequest.setPhone(userInfo.getPhone());
        signRequest.setStatusType(userInfo.getStatusType());
        loadingDialog.setMessage("验证签名信息中...");
        HttpClient.post(AppConfig.serverUrl + "/app/getSignature",
                JSON.toJSONString(signRequest),
                new SignatureCallback(this, loadingDialog, userInfo));
    }

    /**
     * 登陆请求
     */
    final void login() {
        // The request is a form map. Agents send only "dlr" and never an organizationCode, even
        // when isOrganization is set.
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "C_JRSFW");
        params.put("fydm", "320500");
        String statusType;
        if (isAgent) {
            statusType = "dlr";
        } else {
            if (isOrganization) {
                params.put("organizationCode", organizationSelect.getSelectCode());
            }
            statusType = identitySelect.getSelectCode();
        }
        params.put("statusType", statusType);
        params.put("phone", phoneInput.getInputText());

        // loginType "2" sends the SMS code. Otherwise loginType "1" sends the password after it
        // passes through CryptoUtil.encrypt, and the captcha value is not included.
        if (isSmsLogin) {
            params.put("loginType", "2");
            params.put("yzm", smsCodeView.getInputYzm());
        } else {
            params.put("loginType", "1");
            params.put("password", CryptoUtil.encrypt(passwordInput.getInputText()));
        }
        // The message is reset because a previous requestSignature may have left its own text on
        // the same dialog.
        loadingDialog.setMessage("登录中...");
        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/appUserLogin",
                params,
                new LoginCallback(this, loadingDialog));
    }

    /**
     * 获取登陆机构
     */
    final void loadOrganizations() {
        // Organizations are looked up by whatever is in the phone field, and this method does not
        // validate that field first.
        Map<String, Object> params = new HashMap<>();
        params.put("cid", "C_JRSFW");
        params.put("fydm", "320500");
        params.put("phone", phoneInput.getInputText());
        loadingDialog.setMessage("加载中...");
        HttpClient.post(Constants.SERVICE_IP + "/ssfw/ssfw_app/app/getOrganizations",
                params,
                new OrganizationCallback(this, loadingDialog));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS code view's timer when the screen is destroyed.
        smsCodeView.cancelTimer();
    }
}
